/*
 * Extension helpers for data-binding observables. The two list overloads delegate to the
 * three-argument transferTo and treat two items as the same when their serials match.
 * observeWithPrevious wraps observeAndGetCurrent so that each callback gets both the previous and
 * the new value.
 */
package com.briletec.artquiz.core.presentation.utils

import androidx.databinding.ObservableField
import com.briletec.artquiz.core.presentation.models.BaseViewModel
import com.briletec.artquiz.core.presentation.models.Identifiable
import com.briletec.artquiz.utils.observeAndGetCurrent
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.value
import kotlinx.coroutines.CoroutineScope

fun <T : Identifiable> ObservableMutableList<T>.transferTo(newItems: List<T>, onChange: (T, T) -> Unit) =
    transferTo(newItems, { firstItem, secondItem -> firstItem.serial == secondItem.serial }, onChange)

/**
 * Matched view models are updated in place through changeToBase rather than being replaced.
 */
fun <T : BaseViewModel<*>> ObservableMutableList<T>.transferTo(newItems: List<T>) =
    transferTo(
        newItems,
        { firstItem, secondItem -> firstItem.serial == secondItem.serial },
        { firstItem, secondItem -> firstItem.changeToBase(secondItem) }
    )

inline fun <T> ObservableField<T>.observeWithPrevious(scope: CoroutineScope, crossinline onChanged: (T, T) -> Unit) {
    // old starts as the value seen at subscription and is overwritten after each callback, so
    // onChanged always receives a (previous, new) pair.
    var old = value
    observeAndGetCurrent(scope) {
        onChanged(old, it)
        old = it
    }
}
