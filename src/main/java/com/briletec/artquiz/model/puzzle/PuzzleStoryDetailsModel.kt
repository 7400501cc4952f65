/*
 * Holds one puzzle story's display data, access status, levels and music, and derives colors and
 * image URLs from its raw string fields each time they are read. The getters never write anything
 * back to the fields.
 */
package com.briletec.artquiz.model.puzzle

import android.graphics.Color
import com.briletec.artquiz.R
import com.briletec.artquiz.utils.AppUtils
import com.briletec.ui.utils.color
import java.io.Serializable

data class PuzzleStoryDetailsModel(
    var id: Int = 0,
    var name: String? = null,
    var nameColor: String? = null,
    var image: String? = null,
    var coins: Int = 0,
    var coinImage: String? = null,
    var status: PuzzleStoryAccessStatus? = PuzzleStoryAccessStatus.NOT_AVAILABLE,
    var puzzleLevels: List<PuzzleLevelModel> = emptyList(),
    var description: String? = null,

    var color1: String? = null,
    var color2: String? = null,
    var textColor: String? = null,
    var backgroundImage: String? = null,
    var storyImage: String? = null,
    var barImage: String? = null,
    var purchaseImage: String? = null,

    var freeLevel: Int = 0,
    var storyMusic: String? = null,
    var levelMusic: String? = null,
    var levelCompleteMusic: String? = null

) : Serializable {

    companion object {
        const val STORY_MUSIC_TAG = "STORY_MUSIC_TAG_"
        const val LEVEL_MUSIC_TAG = "LEVEL_MUSIC_TAG_"
        const val LEVEL_COMPLETE_MUSIC_TAG = "LEVEL_COMPLETE_MUSIC_TAG_"
        /**
         * Adds one more underscore although each base tag already ends in one:
         * musicTagOf(STORY_MUSIC_TAG, 5) gives "STORY_MUSIC_TAG__5".
         */
        fun musicTagOf(baseTag: String, id: Int): String {
            return baseTag + "_" + id
        }
    }

    /**
     * Only null falls back to the picton_blue resource; a non-null string that Color.parseColor
     * cannot read throws IllegalArgumentException.
     */
    val nameColorParsed: Int
        get() = nameColor?.let { Color.parseColor(it) } ?: color(R.color.picton_blue)

    /**
     * Each image getter passes the stored path to AppUtils.addHost on every read.
     */
    val backgroundImageUrl: String?
        get() = AppUtils.addHost(backgroundImage)

    val storyImageUrl: String?
        get() = AppUtils.addHost(storyImage)

    /**
     * Same null-only fallback as nameColorParsed, but to a fixed ARGB constant.
     */
    val color1Parsed: Int
        get() = color1?.let { Color.parseColor(it) } ?: 0xFF17EAD9.toInt()

    val color2Parsed: Int
        get() = color2?.let { Color.parseColor(it) } ?: 0xFF962DC1.toInt()

    /**
     * Falls back to the same constant as color2Parsed.
     */
    val textColorParsed: Int
        get() = textColor?.let { Color.parseColor(it) } ?: 0xFF962DC1.toInt()

    val barImageUrl: String?
        get() = AppUtils.addHost(barImage)

    val purchaseImageUrl: String?
        get() = AppUtils.addHost(purchaseImage)

    val coinImageUrl: String?
        get() = AppUtils.addHost(coinImage)

}
