/*
 * Turns a fractional training level into display state for a level card: the whole part picks one
 * of ten tiers and the fractional part is the progress toward the next tier. The secondary
 * constructor derives every tier-dependent image, message, color and icon from one index. The
 * primary constructor takes explicit values and falls back to the plain card style. Tiers 2, 5, 8
 * and 10 get a highlighted style.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable
import com.briletec.artquiz.R
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string
import kotlin.math.roundToInt

data class TrainingLevelViewModel(
        val levelImage: Drawable? = null,
        val levelMessage: String? = null,
        val level: Float = 0f,

        val backgroundColor: Int = color(R.color.card_background),
        val titleColor: Int = color(R.color.picton_blue),
        val messageColor: Int = color(R.color.dark_light_text),
        val progressColor: Int = color(R.color.picton_blue),
        val progressBackColor: Int = color(R.color.picton_blue_20),
        val titleIcon: Drawable? = null,

        val hasLevel: Boolean = true,
        val hasDescr: Boolean = true,
        val animDuration: Long = 600
) {

    /**
     * Each derived argument recomputes the same index, so 2.4 yields tier 3 for the image, message
     * and all colors. Its default animation duration is 200, not the primary constructor's 600.
     */
    constructor(trainingLevel: Float, hasLevel: Boolean = true, hasDescr: Boolean = true, animDuration: Long = 200)
            : this(
            levelDrawableOf(levelIndexOf(trainingLevel)), levelMessageOf(levelIndexOf(trainingLevel)), trainingLevel,
            backgroundOf(levelIndexOf(trainingLevel)),
            titleColorOf(levelIndexOf(trainingLevel)),
            messageColorOf(levelIndexOf(trainingLevel)),
            progressColorOf(levelIndexOf(trainingLevel)),
            progressBackOf(levelIndexOf(trainingLevel)),
            titleIconOf(levelIndexOf(trainingLevel)),
            hasLevel, hasDescr, animDuration
    )

    /**
     * Fractional part of the level, so 2.4 gives about 0.4 and whole values give 0.
     */
    val levelProgress get() = level - level.toInt()

    /**
     * Passes the tier (whole part plus one) and a maximum to the template. 9.999f rounds to 10, so
     * level 2.4 passes 3 and 10.
     */
    val trainingLevelTitle
        get() = string(R.string.levels_template, level.toInt() + 1, 9.999f.roundToInt())

    private companion object {
        // Truncates before adding one, so 0.0 through 0.99 map to tier 1 and 9.x maps to 10.
        // Values of 10 or more fall outside 1..10.
        private fun levelIndexOf(trainingLevel: Float) = trainingLevel.toInt() + 1

        // Only tiers 1 to 10 have an image, and tier 10 uses the crown. Any other index gives
        // null, and the message below does the same.
        private fun levelDrawableOf(level: Int) = when (level) {
            1 -> drawable(R.drawable.ic_level_1)
            2 -> drawable(R.drawable.ic_level_2)
            3 -> drawable(R.drawable.ic_level_3)
            4 -> drawable(R.drawable.ic_level_4)

            5 -> drawable(R.drawable.ic_level_5)
            6 -> drawable(R.drawable.ic_level_6)
            7 -> drawable(R.drawable.ic_level_7)
            8 -> drawable(R.drawable.ic_level_8)

            9 -> drawable(R.drawable.ic_level_9)
            10 -> drawable(R.drawable.ic_crown)
            else -> null
        }

        private fun levelMessageOf(level: Int) = when (level) {
            1 -> string(R.string.training_level_1_message)
            2 -> string(R.string.training_level_2_message)
            3 -> string(R.string.training_level_3_message)
            4 -> string(R.string.training_level_4_message)

            5 -> string(R.string.training_level_5_message)
            6 -> string(R.string.training_level_6_message)
            7 -> string(R.string.training_level_7_message)
            8 -> string(R.string.training_level_8_message)

            9 -> string(R.string.training_level_9_message)
            10 -> string(R.string.training_level_10_message)
            else -> null
        }

        // Tiers 2 and 8 share one highlight background and tiers 5 and 10 share the other. These
        // are the same four tiers tested by the list checks below.
        private fun backgroundOf(level: Int) = when (level) {
            2 -> color(R.color.level_background)
            5 -> color(R.color.level_background_2)

            8 -> color(R.color.level_background)
            10 -> color(R.color.level_background_2)
            else -> color(R.color.card_background)
        }

        private fun titleColorOf(level: Int) = if (listOf(2, 8, 5, 10).contains(level)) color(R.color.white) else color(R.color.picton_blue)
        private fun messageColorOf(level: Int) = if (listOf(2, 8, 5, 10).contains(level)) color(R.color.white) else color(R.color.dark_light_text)

        // Among the highlighted tiers, 2 and 8 get white progress and the plain icon, while 5 and
        // 10 get yellow progress and the gold icon.
        private fun progressColorOf(level: Int) = when (level) {
            2 -> color(R.color.white)
            5 -> color(R.color.lightning_yellow)
            8 -> color(R.color.white)
            10 -> color(R.color.lightning_yellow)
            else -> color(R.color.picton_blue)
        }

        private fun progressBackOf(level: Int) = if (listOf(2, 8, 5, 10).contains(level)) color(R.color.white_20) else color(R.color.picton_blue_20)

        private fun titleIconOf(level: Int) = when (level) {
            2 -> drawable(R.drawable.icon_faberge_20_24)
            5 -> drawable(R.drawable.gold_faberge_20_24)
            8 -> drawable(R.drawable.icon_faberge_20_24)
            10 -> drawable(R.drawable.gold_faberge_20_24)
            else -> null
        }
    }

}
