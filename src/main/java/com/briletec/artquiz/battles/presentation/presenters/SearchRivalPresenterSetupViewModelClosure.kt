/*
 * Empty setup callback whose invocation does nothing.
 */
package com.briletec.artquiz.battles.presentation.presenters

internal object SearchRivalPresenterSetupViewModelClosure : () -> Unit {
    override fun invoke() = Unit
}
