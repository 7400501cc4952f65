/*
 * Connects a data binding ObservableField to a coroutine scope. observe adds a change callback,
 * then returns a job that waits until the scope is cancelled, and the callback is removed when
 * that job completes. observeAndGetCurrent passes the current value to onChanged before it
 * subscribes.
 */
package com.briletec.databinding.observable

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.briletec.utils.launchUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation

fun <T> ObservableField<T>.getValue() = get()

fun <T> ObservableField<T>.setValue(value: T) {
  set(value)
}

fun <T> ObservableField<T>.observe(scope: CoroutineScope, onChanged: (T?) -> Unit): Job {
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // The callback ignores sender and reads the field again, so onChanged receives the
            // value stored when the notification runs.
            onChanged(getValue())
        }
    }
    addOnPropertyChangedCallback(callback)
    // The job only ends with the scope; the callback is removed when it completes
    return launchUI(scope) {
        awaitCancellation()
    }.apply {
        invokeOnCompletion { removeOnPropertyChangedCallback(callback) }
    }
}

fun <T> ObservableField<T>.observeAndGetCurrent(scope: CoroutineScope, onChanged: (T?) -> Unit) {
    // Calling onChanged first lets the caller handle the initial value without waiting for a first
    // change.
    onChanged(getValue())
    observe(scope, onChanged)
}
