/*
 * Wraps an image request and its options as a suspend function that takes a coroutine scope, so
 * the request can run wherever such a block is accepted. The result is the request's ResponseInfo
 * typed as Drawable.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable

import com.briletec.requests.ResponseInfo
import com.briletec.requests.http.HttpImageRequest
import com.briletec.requests.http.imageloader.model.ImageOptions
import com.briletec.utils.ReflectionUtils

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [request] as a drawable request, reporting to the callback of [setting].
 */
internal class ImageRangeLoaderLoadRangeInternalNewRequestClosure3x1(private val request: HttpImageRequest,
                                                                     private val setting: ImageOptions) :
	suspend (CoroutineScope) -> ResponseInfo<Drawable> {

	/**
	 * The scope argument is unused; a new anonymous type-reference subclass is made on each call
	 * so its superType carries Drawable as the response type.
	 */
	override suspend fun invoke(scope: CoroutineScope): ResponseInfo<Drawable> =
		request.call(setting.callback, object : ReflectionUtils.TypeReference<Drawable>() {}.superType)
}
