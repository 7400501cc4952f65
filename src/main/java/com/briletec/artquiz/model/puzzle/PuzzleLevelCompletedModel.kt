/*
 * Holds a puzzle level's data, including layers, map position, icons and status, and converts it
 * into a PuzzleLevelDetailsModel through toDetails.
 */
package com.briletec.artquiz.model.puzzle

import com.briletec.artquiz.utils.AppUtils

data class PuzzleLevelCompletedModel(
        var id: Int = 0,
        var image: String? = null,
        var animationImage: String? = null,
        var imageDescription: String? = null,
        var puzzleWidth: Float = 0f,
        var puzzleHeight: Float = 0f,
        var story: String? = null,
        var description: String? = null,
        var puzzleLayers: List<PuzzleLayerModel> = listOf(),
        var name: String? = null,
        var level: Int = 0,
        var x: Float = 0f,
        var y: Float = 0f,
        var inactiveIcon: String? = null,
        var activeIcon: String? = null,
        var completedIcon: String? = null,
        var status: PuzzleLevelModelStatus? = PuzzleLevelModelStatus.NOT_AVAILABLE) {
    /**
     * Computed from image on each read, so it follows later changes to image.
     */
    val imageUrl: String?
        get() = AppUtils.addHost(image)

    /**
     * Arguments are passed by position, so their order must match the PuzzleLevelDetailsModel
     * constructor; image and story are not passed along.
     */
    fun toDetails(): PuzzleLevelDetailsModel {
        return PuzzleLevelDetailsModel(id, description, puzzleLayers, animationImage, imageDescription,
                puzzleWidth, puzzleHeight, name, level, x, y, inactiveIcon, activeIcon, completedIcon, status)
    }
}
