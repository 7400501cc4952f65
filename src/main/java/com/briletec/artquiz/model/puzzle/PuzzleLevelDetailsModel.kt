/*
 * Holds the full data for one puzzle level in a Serializable data class whose mutable fields all
 * have defaults, so it can be built with no arguments. Both derived properties are recomputed on
 * every read and never cached.
 */
package com.briletec.artquiz.model.puzzle

import com.briletec.artquiz.utils.AppUtils
import java.io.Serializable

data class PuzzleLevelDetailsModel(
        var id: Int = 0,
        var description: String? = null,
        var puzzleLayers: List<PuzzleLayerModel> = emptyList(),
        var animationImage: String? = null,
        var imageDescription: String? = null,
        var puzzleWidth: Float = 0.0f,
        var puzzleHeight: Float = 0.0f,
        var name: String? = null,
        var level: Int = 0,
        var x: Float = 0.0f,
        var y: Float = 0.0f,
        var inactiveIcon: String? = null,
        var activeIcon: String? = null,
        var completedIcon: String? = null,
        var status: PuzzleLevelModelStatus? = PuzzleLevelModelStatus.NOT_AVAILABLE
) : Serializable {

    /**
     * Passes the stored animationImage through AppUtils.addHost on each read.
     */
    val animationImageUrl: String?
        get() = AppUtils.addHost(animationImage)

    /**
     * Copies each layer's puzzleChunks into one new list, keeping layer order; with no layers the
     * result is empty.
     */
    val chunks: List<PuzzleChunkModel>
        get() {
            val puzzleChunkModels = ArrayList<PuzzleChunkModel>()
            for (puzzleLayerModel in puzzleLayers) {
                puzzleChunkModels.addAll(puzzleLayerModel.puzzleChunks)
            }
            return puzzleChunkModels
        }

}
