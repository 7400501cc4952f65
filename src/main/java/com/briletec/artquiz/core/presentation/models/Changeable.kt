/*
 * changeToBase hands an untyped value to changeToImpl after a safe cast to T, returning early when
 * the cast yields null.
 */
package com.briletec.artquiz.core.presentation.models

interface Changeable<T> {

    @Suppress("UNCHECKED_CAST")
    fun changeToBase(model: Any?) {
        changeToImpl(model as? T ?: return)
    }

    fun changeToImpl(model: T)
}
