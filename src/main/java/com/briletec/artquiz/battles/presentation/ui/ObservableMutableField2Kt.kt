/*
 * Observes a field through a lockable callback, so writes made with setObserverLessValue do not
 * reach onChanged. Its registration lasts as long as the returned job.
 */
@file:JvmName("ObservableMutableField2Kt")

package com.briletec.artquiz.battles.presentation.ui

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.briletec.databinding.observable.value
import com.briletec.utils.launchUI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation

inline fun <T> ObservableField<T>.observeWithLock(scope: CoroutineScope, crossinline onChanged: (T?) -> Unit): Job {
    val callback = object : LockableChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Reads the field's value when the change arrives, not the value from the sender.
            onChanged(value)
        }
    }
    addOnPropertyChangedCallback(callback)
    // Keeps the callback registered until the scope is cancelled
    val job = launchUI(scope) {
        awaitCancellation()
    }
    // Runs on cancel of the job or of its scope, and the same instance lets the field drop its
    // wrapper.
    job.invokeOnCompletion { removeOnPropertyChangedCallback(callback) }
    return job
}
