/*
 * Packages a request and its loader into a suspend block that a coroutine builder can run;
 * invoking it delegates to ImageLoader2.processRequestCall and returns that response info.
 */
package com.briletec.requests.ui

import android.graphics.Bitmap

import com.briletec.requests.ResponseInfo
import com.briletec.requests.http.HttpImageRequest

import kotlinx.coroutines.CoroutineScope

internal class ImageLoader2ProcessRequestResponseClosure(
    private val request: HttpImageRequest,
    private val loader: ImageLoader2
) : suspend (CoroutineScope) -> ResponseInfo<Bitmap?> {
    override suspend fun invoke(scope: CoroutineScope): ResponseInfo<Bitmap?> {
        return ImageLoader2.processRequestCall(request, loader)
    }
}
