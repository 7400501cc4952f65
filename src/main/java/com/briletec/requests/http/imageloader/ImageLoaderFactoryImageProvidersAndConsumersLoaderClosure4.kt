/*
 * Handles an out-of-range model by giving the consumer at the model's list position a new image
 * that carries only the empty drawable, after the intercept function. It then calls the optional
 * out-of-range callback with the range loader id.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.DownloadableImageConsumer
import com.briletec.requests.http.imageloader.model.ModelInfo
import kotlin.ranges.IntRange

internal class ImageLoaderFactoryImageProvidersAndConsumersLoaderClosure4(
    private val imageConsumers: () -> List<DownloadableImageConsumer>,
    private val consumeInterceptor: (DownloadableImage) -> DownloadableImage,
    private val emptyImage: Drawable?,
    private val onImageOutOfRange: ((ModelInfo, Any, IntRange) -> Unit)?,
    private val rangeLoaderId: Any,
) : (ModelInfo, Any, IntRange) -> Unit {

    override fun invoke(modelInfo: ModelInfo, model: Any, actualRange: IntRange) {
        // getOrNull skips the consumer step when no consumer sits at that index, yet the callback
        // below still runs.
        imageConsumers().getOrNull(modelInfo.index)?.consumeImage(
            consumeInterceptor(
                DownloadableImage(drawable = emptyImage)
            )
        )
        onImageOutOfRange?.invoke(modelInfo, rangeLoaderId, actualRange)
    }
}
