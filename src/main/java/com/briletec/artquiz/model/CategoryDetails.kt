/*
 * Holds one quiz category's data and works out display values from its raw fields on each read.
 * The level count and availability come from levels and status. Full URLs come from
 * AppUtils.addHost, and color ints are parsed from the color strings. It is Serializable so a
 * whole category can be passed as one object.
 */
package com.briletec.artquiz.model

import android.graphics.Color
import com.briletec.artquiz.model.monetization.CategoryAccessStatus
import com.briletec.artquiz.utils.AppUtils
import java.io.Serializable

data class CategoryDetails(
        var id: Int = 0,
        var name: String? = null,
        var coins: Int = 0,
        var completed: Boolean = false,
        var color1: String? = null,
        var color2: String? = null,
        var titleColor: String? = null,
        var image: String? = null,
        var coinImage: String? = null,
        var icon: String? = null,
        var status: CategoryAccessStatus? = null,
        var levels: List<LevelModel> = emptyList(),
        var isAllQuestions: Boolean = false,
        var description: String? = null,
        var headerImage: String? = null,
        val achievements: List<AchievementModel> = emptyList(),
        val previews: List<PaintingModel> = emptyList()
) : Serializable {
    /**
     * Counted from the list itself, so an empty levels list gives 0.
     */
    val maxLevel: Int
        get() = levels.size

    val isAvailable: Boolean
        get() = status === CategoryAccessStatus.AVAILABLE

    val headerUrl: String
        get() = AppUtils.addHost(headerImage)

    /**
     * Only the first achievement is exposed here; an empty list gives null.
     */
    val achievement: AchievementModel? get() = achievements.firstOrNull()

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so only a
     * null string falls back to 0; colorPrimary and colorAccent below follow the same rule.
     */
    val categoryColor: Int get() {
        return titleColor?.let { Color.parseColor(it) } ?: 0
    }

    val colorPrimary: Int get() {
        return color1?.let { Color.parseColor(it) } ?: 0
    }

    val colorAccent: Int get() {
        return color2?.let { Color.parseColor(it) } ?: 0
    }
    // Number of the last active level, or 1 when none is active
    val maxAvailableLevel: Int
        get() = levels.findLast { it.active }?.number ?: 1

    val iconUrl: String get() {
        return AppUtils.addHost(icon)
    }

    companion object {

        const val MAX_STARTS = 3
    }
}
