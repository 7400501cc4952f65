/*
 * Groups one layer's puzzle pieces, empty by default, with a background image path whose URL form
 * is computed on each read.
 */
package com.briletec.artquiz.model.puzzle

import com.briletec.artquiz.utils.AppUtils
import java.io.Serializable

data class PuzzleLayerModel(
        var layer: Int = 0,
        var backgroundImage: String? = null,
        var puzzleChunks: List<PuzzleChunkModel> = listOf()) : Serializable {
    val backgroundImageUrl: String?
        get() = AppUtils.addHost(backgroundImage)
}
