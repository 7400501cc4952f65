/*
 * Finishes one image load by replacing a missing drawable with the error image, or the empty image
 * if that is null, then passing the intercepted image to a consumer picked by wrapping the model
 * index over the current consumer list, and finally calling the optional finish callback with the
 * range loader id.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.DownloadableImageConsumer
import com.briletec.requests.http.imageloader.model.ModelInfo

internal class ImageLoaderFactoryImageCyclicProvidersAndConsumersLoaderClosure5<M : Any>(
    private val errorImage: Drawable?,
    private val emptyImage: Drawable?,
    private val imageConsumers: () -> List<DownloadableImageConsumer>,
    private val consumeInterceptor: (DownloadableImage) -> DownloadableImage,
    private val onImageLoadFinished: ((ModelInfo, DownloadableImage, Any) -> Unit)?,
    private val rangeLoaderId: Any,
) : (ModelInfo, DownloadableImage, M) -> Unit {

    override fun invoke(modelInfo: ModelInfo, downloadableImage: DownloadableImage, model: M) {
        if (downloadableImage.drawable == null) {
            downloadableImage.drawable = errorImage ?: emptyImage
        }
        // Consumers are reused cyclically: the model index wraps around the consumer count.
        val consumers = imageConsumers()
        // The emptiness check avoids an ArithmeticException from modulo zero. For example, index 7
        // with 3 consumers gives 7 % 3 = 1, the second consumer. A negative index gives a negative
        // remainder, which getOrNull turns into a skip.
        if (consumers.isNotEmpty()) consumers.getOrNull(modelInfo.index % consumers.size)?.apply {
            consumeImage(consumeInterceptor(downloadableImage))
        }
        onImageLoadFinished?.invoke(modelInfo, downloadableImage, rangeLoaderId)
    }
}
