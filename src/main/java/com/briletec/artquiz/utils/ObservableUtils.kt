/*
 * Calls onChanged once with the field's current value, then again for each change that is observed
 * within the given scope.
 */
package com.briletec.artquiz.utils

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.getValue
import com.briletec.databinding.observable.observe
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
fun <T> ObservableField<T>.observeAndGetCurrent(scope: CoroutineScope, onChanged: (T) -> Unit) {
    onChanged(getValue() as T)
    observe(scope) { onChanged(it as T) }
}
