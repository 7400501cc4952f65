package com.briletec.artquiz.battles.domain.utils

import io.reactivex.rxjava3.core.Completable
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Waits for the completable; returns null when it completed, or the error it ended with.
 */
suspend fun Completable.await(): Throwable? = suspendCancellableCoroutine { continuation ->
    val disposable = subscribe({ continuation.resume(null) }, { continuation.resume(it) })
    continuation.invokeOnCancellation { disposable.dispose() }
}
