/*
 * Completes a load for index-addressed controllers. A null drawable is replaced by the error
 * image, or by the empty image if that is null. The first controller whose index matches the model
 * index consumes the intercepted image, and the optional finish callback receives the same,
 * possibly updated, image with the range loader id.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.IndexedDownloadableImageController
import com.briletec.requests.http.imageloader.model.ModelInfo

internal class ImageLoaderFactoryImageIndexedLoaderClosure5<M : Any>(
    private val errorImage: Drawable?,
    private val emptyImage: Drawable?,
    private val indexedImageControllers: () -> List<IndexedDownloadableImageController>,
    private val consumeInterceptor: (DownloadableImage) -> DownloadableImage,
    private val onImageLoadFinished: ((ModelInfo, DownloadableImage, Any) -> Unit)?,
    private val rangeLoaderId: Any,
) : (ModelInfo, DownloadableImage, M) -> Unit {

    override fun invoke(modelInfo: ModelInfo, downloadableImage: DownloadableImage, model: M) {
        // The fallback changes the passed image itself, so the finish callback below sees it too.
        // The drawable stays null if both fallback drawables are null.
        if (downloadableImage.drawable == null) {
            downloadableImage.drawable = errorImage ?: emptyImage
        }
        // find takes the first match, so when indices are duplicated only one controller is fed.
        indexedImageControllers().find { it.index == modelInfo.index }?.downloadableImageController?.apply {
            consumeImage(consumeInterceptor(downloadableImage))
        }
        onImageLoadFinished?.invoke(modelInfo, downloadableImage, rangeLoaderId)
    }
}
