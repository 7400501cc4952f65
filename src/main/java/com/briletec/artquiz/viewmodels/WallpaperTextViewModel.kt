/*
 * Holds one captioned wallpaper's display fields, including author and name.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.artquiz.utils.AppUtils

data class WallpaperTextViewModel(
        var id: Int = 0,
        var price: String? = null,
        var image: String? = null,
        var author: String? = null,
        var name: String? = null) {
    fun getImageUrl() = AppUtils.addHost(image)
    /**
     * An empty price string counts as no price, the same as null.
     */
    val hasPrice get() = price != null && price!!.isNotEmpty()
}
