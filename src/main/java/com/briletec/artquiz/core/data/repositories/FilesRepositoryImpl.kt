/*
 * Keeps text keyed by URL in an injected CacheSource and fetches it over HTTP, running every call
 * on Dispatchers.IO. Cache keys come from a GET HttpRequest built for the URL, so reads and writes
 * for one URL share a key.
 */
package com.briletec.artquiz.core.data.repositories

import com.briletec.artquiz.core.domain.repositories.FilesRepository
import com.briletec.mvp.BaseRepository
import com.briletec.requests.Request
import com.briletec.requests.ResponseInfo
import com.briletec.requests.cache.CacheSource
import com.briletec.requests.http.HttpRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilesRepositoryImpl @Inject constructor(
        private val cacheSource: CacheSource) : BaseRepository(), FilesRepository {
    /**
     * The as? cast yields null both for a cache miss and for a cached value that is not a String.
     */
    override suspend fun getLocalText(url: String): String? = withContext(
            Dispatchers.IO) { cacheSource.fromCache(cacheKeyOf(url)) as? String }

    override suspend fun putLocalText(url: String, file: String): Boolean {
        withContext(Dispatchers.IO) {
            // время хранения в кэше: 10 лет
            cacheSource.toCache(file, cacheKeyOf(url), "application/json", 315360000000L)
        }
        // Returned once toCache finishes, without checking its result.
        return true
    }

    override suspend fun getRemoteText(url: String): ResponseInfo<String> = withContext(
            Dispatchers.IO) { (requestOf(url) as Request).call<String>() }

    private fun requestOf(url: String): HttpRequest = HttpRequest(url).apply {
        httpMethod = "GET"
    }

    /**
     * Builds a request only to read its cacheKey, so keys match the requests that getRemoteText
     * sends.
     */
    private fun cacheKeyOf(url: String): String = requestOf(url).cacheKey
}
