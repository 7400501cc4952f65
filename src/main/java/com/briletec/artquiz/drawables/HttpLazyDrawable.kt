/*
 * Fetches the image request's bitmap on the IO dispatcher and wraps it as a drawable; a response
 * without bitmap data yields a transparent ColorDrawable instead of null.
 */
package com.briletec.artquiz.drawables

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import com.briletec.artquiz.utils.toDrawable
import com.briletec.requests.http.HttpImageRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HttpLazyDrawable(val request: HttpImageRequest) : LazyDrawable() {
    override suspend fun loadDrawable(): Drawable = withContext(Dispatchers.IO) {
        request.call<Bitmap>()
            .data?.toDrawable()
            ?: ColorDrawable(Color.TRANSPARENT)
    }
}
