/*
 * Describes one image to load for a model: its url, an optional callback and an HTTP image
 * request. The request is either the one passed in or one built by ImageLoader from the url, cache
 * and size settings. Two options are equal exactly when their requests' cache keys are equal, so
 * sets of options keep one entry per key whatever their model or image ids.
 */
package com.briletec.requests.http.imageloader.model

import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import com.briletec.requests.http.imageloader.utils.ImageLoader

class ImageOptions(val modelId: Any,
				   val imageId: Any = Any(),
				   val url: String,
				   cache: Cache = Cache.NONE,
				   cachePeriodMillis: Long = 315360000000L,
				   cacheDynamic: Boolean = false,
				   cacheInMemory: Boolean = true,
				   width: Int = -1,
				   height: Int = -1,
				   exactSize: Boolean = false,
				   request: HttpImageRequest? = null,
				   val callback: RequestCallback? = null) {

	// Without a given request one is built from the url and cache settings
	val request: HttpImageRequest = request
			?: ImageLoader.request(url, cache, cachePeriodMillis, cacheDynamic, cacheInMemory, width, height, exactSize)

	/**
	 * key and hasCache read the request on every access; the cache and size parameters matter only
	 * when no request is passed.
	 */
	val key
		get() = request.cacheKey

	val hasCache
		get() = request.hasCache

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as ImageOptions

		if (key != other.key) return false

		return true
	}

	override fun hashCode(): Int {
		return key.hashCode()
	}

	override fun toString() = "ImgOptions(imageId=$imageId request=${request.action})"
}
