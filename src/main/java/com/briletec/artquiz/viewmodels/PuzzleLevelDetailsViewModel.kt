/*
 * Holds the text, colors and image URLs for a puzzle level's detail screen, and reports how long
 * that data may be cached.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.artquiz.R
import com.briletec.artquiz.utils.daysToMillis
import com.briletec.ui.utils.int_

data class PuzzleLevelDetailsViewModel(
        var title: String? = null,
        var titleColor: Int = 0,

        var levelName: String? = null,

        var color1: Int = 0,
        var color2: Int = 0,


        var headerUrl: String? = null,
        var levelImageUrl: String? = null,
        var levelImageRatio: String? = null,
        var descr: String? = null,
        var playText: String? = null
) {
    /**
     * Reads the same day-count resource as the history entries and converts it with daysToMillis.
     */
    fun getCachePeriodMillis(): Long = int_(R.integer.category_cache_period_in_days).daysToMillis()
}
