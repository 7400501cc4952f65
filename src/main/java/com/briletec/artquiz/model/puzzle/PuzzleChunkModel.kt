/*
 * Describes one puzzle piece by edge coordinates and an image path; the URL and size are computed
 * on each read, not stored.
 */
package com.briletec.artquiz.model.puzzle

import com.briletec.artquiz.utils.AppUtils
import java.io.Serializable

data class PuzzleChunkModel(
        var left: Int = 0,
        var top: Int = 0,
        var right: Int = 0,
        var bottom: Int = 0,
        var image: String? = null) : Serializable {
    val imageUrl: String?
        get() = AppUtils.addHost(image)

    /**
     * For left 10 and right 40, the width is 30.
     */
    val width: Int
        get() = right - left

    val height: Int
        get() = bottom - top
}
