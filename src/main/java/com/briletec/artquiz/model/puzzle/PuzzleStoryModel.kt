/*
 * Holds one puzzle story as a serializable record with mutable fields, and derives its display
 * values from them: whether it is complete, image URLs with the host added, a parsed name color,
 * and whether a coin price applies.
 */
package com.briletec.artquiz.model.puzzle

import android.graphics.Color
import androidx.annotation.ColorInt
import com.briletec.artquiz.utils.AppUtils
import java.io.Serializable

data class PuzzleStoryModel(
        var id: Int = 0,
        var name: String? = null,
        var nameColor: String? = null,
        var image: String? = null,
        var currentLevel: Int = 0,
        var maxLevel: Int = 0,
        var coins: Int = 0,
        var coinImage: String? = null,
        var status: PuzzleStoryAccessStatus? = PuzzleStoryAccessStatus.NOT_AVAILABLE
) : Serializable {

    /**
     * Uses strict equality, so a currentLevel above maxLevel reads as not complete, and the
     * default 0 and 0 reads as complete.
     */
    val isComplete: Boolean
        get() = currentLevel == maxLevel

    val imageUrl: String?
        get() = AppUtils.addHost(image)

    val coinImageUrl: String?
        get() = AppUtils.addHost(coinImage)

    @get:ColorInt
    val nameColorParsed: Int
        get() {
            // The local copy lets the null check smart-cast the mutable property. Color.parseColor
            // throws IllegalArgumentException on a string it cannot parse.
            val nameColor = nameColor
            return if (nameColor != null) {
                Color.parseColor(nameColor)
            } else {
                0xFF0D47A1.toInt()
            }
        }

    /**
     * Both conditions must hold: coins of 0 with REQUIRES_PAY, or 50 coins with another status,
     * both give false.
     */
    val hasPrice: Boolean
        get() = coins > 0 && status == PuzzleStoryAccessStatus.REQUIRES_PAY
}
