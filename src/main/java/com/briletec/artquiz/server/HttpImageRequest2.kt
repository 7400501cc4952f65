/*
 * Wraps the image request with the shared bitmap cache, keyed by cacheKey. A cached Bitmap is
 * returned at once as a success; otherwise the parent request runs, and any Bitmap it yields is
 * stored for later requests.
 */
package com.briletec.artquiz.server

import android.graphics.Bitmap
import com.briletec.requests.Response
import com.briletec.requests.ResponseInfo
import com.briletec.requests.http.HttpImageRequest
import com.briletec.utils.CacheManager
import com.briletec.utils.set

class HttpImageRequest2 : HttpImageRequest {
    constructor(resId: Int) : super(resId)

    constructor(action: String) : super(action)

    constructor(request: HttpImageRequest) : super(request)

    /**
     * The cast to T is unchecked, so a cache hit only works for callers that ask for a Bitmap.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> execute(): ResponseInfo<T>? {
        val cachedBitmap = (CacheManager.bitmapCache[cacheKey]?.data as? Bitmap)
        if (cachedBitmap != null) {
            return ResponseInfo(Response.SUCCESS, cachedBitmap as T)
        }
        val result = super.execute<T>()
        (result?.data as? Bitmap)?.let {
            CacheManager.bitmapCache.set(cacheKey, it)
        }
        return result
    }

    public override fun copy(): HttpImageRequest2 {
        return HttpImageRequest2(this)
    }
}
