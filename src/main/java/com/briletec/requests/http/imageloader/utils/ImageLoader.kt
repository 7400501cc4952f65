/*
 * Builds image HTTP requests from a flat set of options and can also run them for a Drawable. The
 * request method sets caching mode, cache period, the dynamic flag, an optional size and the list
 * of cache sources on a new HttpImageRequest. awaitImage builds its request through request and
 * then calls it on the current thread if the request reports it can run synchronously, or on the
 * IO dispatcher if not.
 */
package com.briletec.requests.http.imageloader.utils

import android.graphics.drawable.Drawable

import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.cache.FileCacheSource
import com.briletec.requests.cache.ImageMemoryCacheSource
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageLoader {
    /**
     * The default cache period is 315360000000 ms, which is 3650 days of 86400000 ms.
     */
    fun request(url: String, cache: Cache = Cache.NONE, cachePeriodMillis: Long = 315360000000L, cacheDynamic: Boolean = false,
                cacheInMemory: Boolean = true, width: Int = -1, height: Int = -1, exactSize: Boolean = false): HttpImageRequest {
        val request = HttpImageRequest(url)

        with(request) {
            cachingMode = cache
            cachePeriod = cachePeriodMillis
            dynamic = cacheDynamic

            // The -1 defaults fail this check, so the size stays unset unless both sides are
            // positive.
            if (width > 0 && height > 0) {
                setSize(width, height, exactSize)
            }

            // Turning off memory caching removes memory sources whatever the cache mode is, and it
            // skips the memory-only branch.
            if (!cacheInMemory) {
                cacheSources.removeAll { it is ImageMemoryCacheSource }
            } else if (cache == Cache.NONE) {
                // Memory-only caching: drop the file cache and keep images statically in memory
                cacheSources.removeAll { it is FileCacheSource }
                cachingMode = Cache.STATIC
            }
        }

        return request
    }

    suspend fun awaitImage(url: String,
                           cache: Cache = Cache.NONE, cachePeriodMillis: Long = 315360000000L, cacheDynamic: Boolean = false,
                           cacheInMemory: Boolean = true, width: Int = -1, height: Int = -1, exactSize: Boolean = false, callback: RequestCallback? = null): Drawable? {
        val request = request(url, cache, cachePeriodMillis, cacheDynamic, cacheInMemory, width, height, exactSize)

        return if (request.canSynchronous) {
            request.call<Drawable>(callback).data
        } else withContext(Dispatchers.IO) {
            request.call<Drawable>(callback).data
        }
    }
}
