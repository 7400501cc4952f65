/*
 * Holds a level card's position, label, level number, colors and drawables, deriving size and the
 * extra-icon flag from those drawables.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

data class PuzzleLevelViewModel(
        var id: Int = 0,
        var x: Int = 0,
        var y: Int = 0,
        var name: String? = null,
        var level: Int = 0,
        var nameColor: Int = 0,
        var image: Drawable? = null,
        var extraIcon: Drawable? = null,
        var cardBackgroundColor: Int = 0
) {
    /**
     * Follows the image's intrinsic size and gives 0 without an image; Android reports -1 for
     * drawables with no intrinsic size.
     */
    val width: Int get() = image?.intrinsicWidth ?: 0
    val height: Int get() = image?.intrinsicHeight ?: 0

    /**
     * True whenever an extra icon drawable is set.
     */
    val hasExtra: Boolean get() = extraIcon != null
}
