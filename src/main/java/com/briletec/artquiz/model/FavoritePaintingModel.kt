/*
 * Describes a favorite painting and supplies its image for download, with the stored image path
 * turned into a URL.
 */
package com.briletec.artquiz.model

import com.briletec.artquiz.utils.AppUtils
import com.briletec.requests.http.imageloader.model.DownloadableImageProvider
import com.briletec.requests.http.imageloader.model.ImageOptions

data class FavoritePaintingModel(
        var paintingId: Int = 0,
        var image: String? = null,
        var author: String? = null,
        var painting: String? = null
) : DownloadableImageProvider {

    val imageUrl get() = AppUtils.addHost(image)

    /**
     * Returns one image option keyed by the painting id, so each painting maps to one download.
     */
    override fun provideImage() = setOf(ImageOptions(paintingId, url = imageUrl))
}
