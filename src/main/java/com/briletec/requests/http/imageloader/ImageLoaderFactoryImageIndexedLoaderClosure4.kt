/*
 * Handles a model that falls outside the loaded range. The first controller whose index matches
 * the model index gets a new image holding only the empty drawable, passed through the intercept
 * function. The optional out-of-range callback is then called with the range loader id in place of
 * the model.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.IndexedDownloadableImageController
import com.briletec.requests.http.imageloader.model.ModelInfo
import kotlin.ranges.IntRange

internal class ImageLoaderFactoryImageIndexedLoaderClosure4(
    private val indexedImageControllers: () -> List<IndexedDownloadableImageController>,
    private val consumeInterceptor: (DownloadableImage) -> DownloadableImage,
    private val emptyImage: Drawable?,
    private val onImageOutOfRange: ((ModelInfo, Any, IntRange) -> Unit)?,
    private val rangeLoaderId: Any,
) : (ModelInfo, Any, IntRange) -> Unit {

    override fun invoke(modelInfo: ModelInfo, model: Any, actualRange: IntRange) {
        indexedImageControllers().find { it.index == modelInfo.index }?.downloadableImageController?.consumeImage(
            consumeInterceptor(
                DownloadableImage(drawable = emptyImage)
            )
        )
        // This runs even when no controller matched, so the callback fires for every out-of-range
        // model.
        onImageOutOfRange?.invoke(modelInfo, rangeLoaderId, actualRange)
    }
}
