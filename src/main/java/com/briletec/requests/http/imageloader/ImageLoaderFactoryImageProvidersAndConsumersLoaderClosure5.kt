/*
 * Completes a load for position-addressed consumers. A missing drawable falls back to the error
 * image, then to the empty image. The consumer at the model's index, if any, gets the intercepted
 * image, and the optional finish callback receives the image and the range loader id.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.DownloadableImageConsumer
import com.briletec.requests.http.imageloader.model.ModelInfo

internal class ImageLoaderFactoryImageProvidersAndConsumersLoaderClosure5<M: Any>(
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
        // An index past the consumer count is not wrapped around as in the cyclic variant;
        // getOrNull simply skips it.
        imageConsumers().getOrNull(modelInfo.index)?.apply {
            consumeImage(consumeInterceptor(downloadableImage))
        }
        onImageLoadFinished?.invoke(modelInfo, downloadableImage, rangeLoaderId)
    }
}
