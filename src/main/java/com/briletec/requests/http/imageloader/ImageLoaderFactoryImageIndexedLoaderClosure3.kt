/*
 * Looks up the first controller whose index equals the requested one and asks it for image
 * options, returning null when no controller matches or its downloadable image controller is null.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.ImageOptions
import com.briletec.requests.http.imageloader.model.IndexedDownloadableImageController

internal class ImageLoaderFactoryImageIndexedLoaderClosure3(
    private val indexedImageControllers: () -> List<IndexedDownloadableImageController>,
) : (Int) -> Set<ImageOptions>? {

    override fun invoke(index: Int): Set<ImageOptions>? {
        return indexedImageControllers().firstOrNull { it.index == index }?.downloadableImageController?.provideImage()
    }
}
