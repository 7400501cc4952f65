/*
 * A suspend function object that sends the given HTTP request, asks for the response as a Bitmap,
 * and returns its data, which may be null.
 */
package com.briletec.artquiz.screens

import android.graphics.Bitmap

import com.core.network.requests.HttpRequest

import kotlinx.coroutines.CoroutineScope

/** Runs the request and returns the loaded bitmap. */
class SendRequestCoroutine(private val request: HttpRequest) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? =
        request.call<Bitmap>(null, BitmapTypeToken().superType).data
}
