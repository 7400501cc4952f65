/*
 * Provides the answer view's painting bitmap. It first looks in the shared bitmap cache under the
 * request's cacheKey, and on a miss downloads on the IO dispatcher. hasPicture checks the same
 * cache key, so callers can learn beforehand whether a cached entry exists.
 */
package com.briletec.artquiz.presenters

import android.graphics.Bitmap
import com.briletec.artquiz.views.AnswerView
import com.briletec.requests.http.HttpImageRequest
import com.briletec.utils.CacheData
import com.briletec.utils.CacheManager
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class AnswerPresenter
         : AppPresenter<AnswerView>() {

    // Shows a cached bitmap right away, otherwise downloads it off the main thread.
    fun loadPicture(url: String) = presenterScope.launchHere {
        // A missing entry, or one whose data is not a Bitmap, gives null and leads to the
        // download.
        val from = (CacheManager.bitmapCache[HttpImageRequest(url).cacheKey] as CacheData?)?.data as? Bitmap
        if (from != null) {
            viewState.init(from)
            return@launchHere
        }
        // If the download returns null, init is skipped and the view is left unchanged.
        viewState.init(withContext(Dispatchers.IO) {
            HttpImageRequest(url).apply { progressMode = 0 }.call<Bitmap>().data
        } ?: return@launchHere)
    }

    fun hasPicture(url: String): Boolean {
        // Any non-null cache entry counts here, even one whose data is not a Bitmap.
        return CacheManager.bitmapCache[HttpImageRequest(url).cacheKey] != null
    }
}
