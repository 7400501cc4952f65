/*
 * Suspend block that stores a request as its loader's preRequest, then loads it by the smart or
 * simple path depending on the loader's cacheSmart flag.
 */
package com.briletec.requests.ui

import com.briletec.requests.http.HttpImageRequest

import kotlinx.coroutines.CoroutineScope

internal class ImageLoader2StartLoadAsyncClosure2(
	private val configured: Boolean,
	private val loader: ImageLoader2,
	private val letRequest: HttpImageRequest
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// Auto-size setup runs only when the request was not already configured.
		if (!configured) {
			loader.setupAutoSize(letRequest)
		}
		loader.preRequest = letRequest
		if (loader.cacheSmart) {
			loader.smartLoad(letRequest)
		} else {
			loader.simpleLoad(letRequest)
		}
	}
}
