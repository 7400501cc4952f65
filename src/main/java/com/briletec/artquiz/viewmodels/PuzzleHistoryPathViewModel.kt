/*
 * Mutable state for drawing a puzzle history path: colors, images, level models, avatar, current
 * level id and an in-progress flag.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

data class PuzzleHistoryPathViewModel (
    var color: Int = 0,
    var firstColor: Int = 0,
    var secondColor: Int = 0,
    var backImage: Drawable? = null,
    var pathImage: Drawable? = null,
    var levels: List<PuzzleLevelViewModel> = emptyList(),
    var avatar: Drawable? = null,
    var currentLevelId: Int = 0,
    var actionInProgress: Boolean = false
) {

    /**
     * Each read creates a new ColorDrawable from the current color.
     */
    val background: ColorDrawable
        get() = ColorDrawable(this.color)
}
