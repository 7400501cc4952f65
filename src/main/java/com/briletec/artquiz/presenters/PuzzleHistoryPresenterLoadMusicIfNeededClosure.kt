/*
 * Makes sure the file at the host-prefixed URL sits in the static cache, downloading it only when
 * the cache has no entry for the request's key.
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

internal class PuzzleHistoryPresenterLoadMusicIfNeededClosure(
    private val url: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = HttpFileRequest(AppUtils.addHost(url))
        request.cachingMode = Cache.STATIC

        // The cached file is looked up by the same cacheKey that the containsKey check and the
        // download use below.
        val file = CacheManager.getFile(request.cacheKey)

        // An empty cached file is treated as a failed download and dropped
        if (file != null && file.length() == 0L) {
            CacheManager.removeData(request.cacheKey)
        }

        // This check runs after the removal above, so an entry dropped for being empty is
        // downloaded again.
        if (!CacheManager.containsKey(request.cacheKey)) {
            withContext(Dispatchers.IO) {
                // An anonymous TypeReference subclass captures the generic ApiResult<Any> type;
                // the call's return value is not used here.
                val type = object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType
                request.call<ApiResult<Any>>(null, type)
            }
        }
    }

}
