/*
 * Manages offline copies of a quiz category by checking, fetching and removing each level's
 * question list and its painting images in the cache. Question requests come from DataService for
 * levels 1 to maxLevel, and each image is keyed by the cacheKey of an HttpImageRequest built from
 * its URL. The three functions must therefore build keys the same way. A question without a
 * painting image URL makes the category count as not downloaded and makes download fail.
 */
package com.briletec.artquiz.utils

import android.graphics.Bitmap
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.Question
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.requests.Request
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import com.briletec.utils.CacheManager

object CategoryDownloader {

    // ------------------------------------------------------------------------
    // Functions
    // ------------------------------------------------------------------------

    suspend fun isDownloaded(category: CategoryDetails): Boolean {
        // Check that every level's questions are cached
        for (level in 1..category.maxLevel) {
            // This pass only looks up cache keys, so no question request is made unless every
            // level's list is already stored.
            val request = DataService.questions(level = level, categoryId = category.id)
            if (!CacheManager.containsKey(request.cacheKey)) return false
        }

        // Check that every painting image is cached
        for (level in 1..category.maxLevel) {
            val request = DataService.questions(level = level, categoryId = category.id)
            request.cachingMode = Cache.STATIC
            // A null result makes the category count as not downloaded.
            val questions = request.call<ApiResult<Array<Question>>>().result() ?: return false
            for (question in questions) {
                val imageUrl = question.painting?.imageUrl ?: return false
                val imageRequest = HttpImageRequest(imageUrl)
                if (!CacheManager.containsKey(imageRequest.cacheKey)) return false
            }
        }

        return true
    }

    /**
     * Fetches every level's questions first to collect the image URLs, then the icon, then each
     * image. It returns false at the first null result without undoing earlier requests.
     */
    suspend fun download(category: CategoryDetails, onProgress: (Float) -> Unit): Boolean {
        val imageUrls = arrayListOf<String>()

        // Load questions from api
        for (level in 1..category.maxLevel) {
            val request = DataService.questions(level = level, categoryId = category.id)
            request.cachingMode = Cache.REFRESH
            val questions = request.call<ApiResult<Array<Question>>>().result() ?: return false
            for (question in questions) {
                val imageUrl = question.painting?.imageUrl ?: return false
                imageUrls += imageUrl
            }
        }

        // Load icon
        val iconRequest = HttpImageRequest(category.iconUrl)
        iconRequest.cachingMode = Cache.REFRESH
        iconRequest.call<Bitmap>().data ?: return false

        // Load all images
        val ratio = 1f / imageUrls.size
        imageUrls.forEachIndexed { i, imageUrl ->
            val callback = object : RequestCallback {
                override fun onProgress(request: Request?, progress: Float) {
                    super.onProgress(request, progress)
                    onProgress((i + progress) * ratio)
                }
            }

            val imageRequest = HttpImageRequest(imageUrl)
            imageRequest.progressMode = 2
            imageRequest.cachingMode = Cache.REFRESH
            // Because forEachIndexed is inline, this return leaves download itself and skips the
            // remaining images.
            imageRequest.call<Bitmap>(callback = callback).data ?: return false
        }

        return true
    }

    /**
     * Image URLs are read from each level's list before that list's cache entry is removed, since
     * the list is their only source. A level whose call yields null is skipped, and its entry
     * stays.
     */
    suspend fun delete(category: CategoryDetails) {
        // If not downloaded, just return
        if (!isDownloaded(category)) return

        val imageUrls = arrayListOf<String>()

        // Remove questions from cache
        for (level in 1..category.maxLevel) {
            val request = DataService.questions(level = level, categoryId = category.id)
            request.cachingMode = Cache.STATIC
            val questions = request.call<ApiResult<Array<Question>>>().result() ?: continue
            for (question in questions) {
                question.painting?.imageUrl?.let { imageUrls += it }
            }
            CacheManager.removeData(request.cacheKey)
        }

        // Remove all images
        for (imageUrl in imageUrls) {
            val imageRequest = HttpImageRequest(imageUrl)
            CacheManager.removeData(imageRequest.cacheKey)
        }
    }
}
