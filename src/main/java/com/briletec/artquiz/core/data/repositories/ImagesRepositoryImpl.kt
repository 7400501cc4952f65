/*
 * Reads and writes bitmaps at three levels: an in-memory cache, a local cache source and an HTTP
 * fetch. Memory access blocks the caller with runBlocking, while the local and remote paths are
 * suspend functions that move to the IO dispatcher. Every level derives its key from the same GET
 * image request, so one URL maps to one entry in each cache. Callers combine the levels
 * themselves, since no method here falls through to another.
 */
package com.briletec.artquiz.core.data.repositories

import android.graphics.Bitmap

import com.briletec.artquiz.core.data.di.ImageMemory
import com.briletec.artquiz.core.domain.repositories.ImagesRepository
import com.briletec.mvp.BaseRepository
import com.briletec.requests.ResponseInfo
import com.briletec.requests.cache.CacheSource
import com.briletec.requests.http.HttpImageRequest

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ImagesRepositoryImpl @Inject constructor(
    @ImageMemory private val imageMemoryCache: CacheSource,
    private val cacheSource: CacheSource
) : BaseRepository(), ImagesRepository {

    /**
     * Blocks the calling thread until the memory cache answers; a cached value that is not a
     * Bitmap comes back as null.
     */
    override fun getMemory(url: String): Bitmap? {
        return runBlocking { imageMemoryCache.fromCache(cacheKeyOf(url)) as? Bitmap }
    }

    /**
     * A null image removes the cached entry instead of storing one, and the result is true in both
     * cases.
     */
    override fun putMemory(url: String, image: Bitmap?): Boolean {
        image?.let {
            runBlocking { imageMemoryCache.toCache(it, cacheKeyOf(url), "image/png", 315360000000L) }
        } ?: imageMemoryCache.removeCache(cacheKeyOf(url))

        return true
    }

    override suspend fun getLocal(url: String): Bitmap? {
        return withContext(Dispatchers.IO) { cacheSource.fromCache(cacheKeyOf(url)) as? Bitmap }
    }

    override suspend fun putLocal(url: String, image: Bitmap?): Boolean {
        withContext(Dispatchers.IO) {
            image?.let {
                cacheSource.toCache(it, cacheKeyOf(url), "image/png", 315360000000L)
            } ?: cacheSource.removeCache(cacheKeyOf(url))
        }
        return true
    }

    override suspend fun getRemote(url: String): ResponseInfo<Bitmap> {
        return withContext(Dispatchers.IO) {
            requestOf(url).call<Bitmap>(null)
        }
    }

    /**
     * Builds a throwaway request only to read its key, so cache keys always match what getRemote
     * would request for that URL.
     */
    private fun cacheKeyOf(url: String) = requestOf(url).cacheKey

    private fun requestOf(url: String): HttpImageRequest = HttpImageRequest(url).apply { httpMethod = "GET" }
}
