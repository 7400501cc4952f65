/*
 * Keeps images in CacheManager.bitmapCache, whose entries carry data and a time. Only Bitmap and
 * BitmapDrawable are stored. ImageMetadata is accepted without effect, and any other type is
 * logged. Content type is not tracked, and canSynchronous is true.
 */
package com.briletec.requests.cache

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import com.briletec.requests.data.ImageMetadata
import com.briletec.utils.CacheManager
import com.briletec.utils.set

class ImageMemoryCacheSource : CacheSource {
    override fun contentTypeOf(cacheKey: String): String {
        return ""
    }

    override suspend fun fromCache(cacheKey: String): Bitmap? {
        // An entry whose data is not a Bitmap reads as null, just as hasCache reports it absent.
        return (CacheManager.bitmapCache[cacheKey]?.data as? Bitmap)
    }

    /**
     * contentType and cachePeriod are ignored, so stored bitmaps carry no expiry from this method.
     */
    override suspend fun toCache(obj: Any, cacheKey: String, contentType: String?, cachePeriod: Long) {
        if (obj is Bitmap) {
            CacheManager.bitmapCache[cacheKey] = obj
        } else if (obj is BitmapDrawable) {
            CacheManager.bitmapCache[cacheKey] = obj.bitmap
        } else if (obj is ImageMetadata) {
            //do nothing
        } else {
            Log.e(CacheSource.ERROR_TAG, "ImageMemoryCacheSource is not supports ${obj::class.simpleName} class")
        }
    }

    override fun hasCache(cacheKey: String): Boolean {
        return (CacheManager.bitmapCache[cacheKey]?.data as? Bitmap) != null
    }

    override fun removeCache(cacheKey: String) {
        CacheManager.bitmapCache.remove(cacheKey)
    }

    override fun lastModified(cacheKey: String): Long {
        // A missing key yields 0L rather than an error.
        return CacheManager.bitmapCache[cacheKey]?.time ?: 0L
    }

    override val canSynchronous: Boolean
        get() = true
}
