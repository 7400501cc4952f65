/*
 * Suspending adapters for Play Core tasks, used by ReviewUtils. await resumes with the task's
 * result, or null if the task failed. awaitIsSuccessful resumes only with whether the task
 * succeeded.
 */
@file:JvmName("ReviewUtilsKt")

package com.briletec.artquiz.utils

import com.google.android.play.core.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun <T> Task<T>.await(): T? = suspendCancellableCoroutine { continuation ->
    // the continuation must be resumed only once
    var isResumed = false
    addOnCompleteListener {
        if (isResumed) return@addOnCompleteListener
        isResumed = true
        try {
            continuation.resume(takeIf { it.isSuccessful }?.result)
        } catch (e: Throwable) {
            // An exception thrown by resume is printed here rather than escaping the listener.
            e.printStackTrace()
        }
    }
}

suspend fun <T> Task<T>.awaitIsSuccessful(): Boolean = suspendCancellableCoroutine { continuation ->
    // the continuation must be resumed only once
    var isResumed = false
    addOnCompleteListener {
        if (isResumed) return@addOnCompleteListener
        isResumed = true
        try {
            continuation.resume(isSuccessful)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
