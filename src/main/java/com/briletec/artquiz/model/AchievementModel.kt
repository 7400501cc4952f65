/*
 * Serializable achievement record whose computed properties choose what the screen shows. Image
 * paths gain a host through AppUtils.addHost. image and descrFormatted switch between the awarded
 * and unawarded variants according to isAwarded.
 */
package com.briletec.artquiz.model

import com.briletec.artquiz.R
import com.briletec.artquiz.utils.AppUtils
import com.briletec.ui.utils.int_
import java.io.Serializable

data class AchievementModel(
        var id: Int = 0,
        var awardImageGray: String? = null,
        var awardImage: String? = null,
        var title: String? = null,
        var description: String? = null,
        var awardedDescription: String? = null,
        var isAwarded: Boolean = false,
        var coins: Int = 0
): Serializable {
    companion object {
        const val SORTED_BY_TYPE = 0
        const val SORTED_BY_RECEIVED = 1
    }

    val awardImageGrayUrl: String
        get() = AppUtils.addHost(awardImageGray)

    val awardImageUrl: String
        get() = AppUtils.addHost(awardImage)

    val image: String?
        get() = if (isAwarded) awardImageUrl else awardImageGrayUrl

    /**
     * Turns the day count from the resource into milliseconds. For example, 2 days gives 2 ×
     * 86,400,000 = 172,800,000.
     */
    val cachePeriodMillis: Long
        get() = int_(R.integer.category_cache_period_in_days) * 24 * 60 * 60 * 1000L

    /**
     * Any positive coins count means there is a reward to show, and newFabergeText renders it with
     * a plus sign, for example 5 as "+5".
     */
    val hasFaberge
        get() = coins > 0
    val newFabergeText
        get() = "+$coins"

    val descrFormatted
        get() = if(isAwarded) awardedDescription else description
}
