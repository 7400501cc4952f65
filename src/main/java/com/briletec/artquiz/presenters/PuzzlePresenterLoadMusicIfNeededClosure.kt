/*
 * Suspending function object built around one relative URL that warms the static file cache for
 * it; the scope argument is not used.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.utils.AppUtils
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpFileRequest
import com.briletec.utils.CacheManager
import com.briletec.utils.ReflectionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Drops an empty cached file and downloads the music into the cache if it isn't there yet.
internal class PuzzlePresenterLoadMusicIfNeededClosure(private val url: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = HttpFileRequest(AppUtils.addHost(url)).apply { cachingMode = Cache.STATIC }
        CacheManager.getFile(request.cacheKey)?.apply {
            // A zero-length file is removed so that the containsKey check below reports a miss and
            // the download runs again.
            if (length() == 0L) CacheManager.removeData(request.cacheKey)
        }
        if (!CacheManager.containsKey(request.cacheKey))
            // The parsed result is discarded; the call runs on Dispatchers.IO so the caller's
            // dispatcher is not blocked.
            withContext(Dispatchers.IO) { request.call<ApiResult<Any>>(null, object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType) }
    }
}
