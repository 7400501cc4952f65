package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.IndexedDownloadableImageController

internal class ImageLoaderFactoryImageIndexedLoaderClosure2(
    private val indexedImageControllers: () -> List<IndexedDownloadableImageController>,
) : () -> Int {

    // One past the highest controller index, or 1 when there are no controllers.
    override fun invoke(): Int = (indexedImageControllers().maxOfOrNull { it.index } ?: 0) + 1
}
