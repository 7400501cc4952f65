/*
 * Holds one wallpaper's display fields plus an isNew flag.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.artquiz.utils.AppUtils

data class WallpaperViewModel(
        var id: Int = 0,
        var price: String? = null,
        var image: String? = null,
        var isNew: Boolean = false) {
    fun getImageUrl() = AppUtils.addHost(image)
    /**
     * False for a null or an empty price.
     */
    val hasPrice get() = price != null && price!!.isNotEmpty()
}
