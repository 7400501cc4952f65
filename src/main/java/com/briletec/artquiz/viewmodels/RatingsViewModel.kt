/*
 * Drives a season-based rating screen: it holds the list rows, the seasons and the selected season
 * index, and derives the header texts and colours from the selected season on every read. Season
 * start and end are epoch seconds, which are multiplied by 1000 for dates and countdowns.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.artquiz.R
import com.briletec.artquiz.model.battles.RatingsPagerTab
import com.briletec.artquiz.model.battles.SeasonModel
import com.briletec.artquiz.model.battles.SeasonStatus
import com.briletec.artquiz.utils.AppUtils
import com.briletec.ui.utils.color
import com.briletec.ui.utils.string
import com.briletec.ui.utils.stringArray
import com.briletec.utils.bundle
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max

data class RatingsViewModel(
        val items: MutableList<Any> = ArrayList(),
        val seasons: MutableList<SeasonModel> = ArrayList(),
        var seasonIndex: Int = 0
) {
    /**
     * getOrNull makes an out-of-range index or an empty season list give null instead of throwing.
     */
    val currentSeason get() = seasons.getOrNull(seasonIndex)
    val startDate get() = currentSeason?.start
    val endDate get() = currentSeason?.end

    val isEmpty get() = items.isEmpty()
    val header get() = when (seasons.isEmpty()) {
        true -> null
        else -> this
    }

    val datePeriod
        get() = StringBuilder().apply {
            // If either bound is missing, the result is an empty string.
            if (startDate == null || endDate == null) {
                return@apply
            }

            val dateFormat = SimpleDateFormat("d MMM", Locale.getDefault()).apply {
                dateFormatSymbols = DateFormatSymbols().apply {
                    // Month abbreviations come from a string resource rather than from the locale.
                    shortMonths = stringArray(R.array.short_months)
                }
            }
            append(dateFormat.format(Date(startDate!! * 1000)))
            append(" - ")
            append(dateFormat.format(Date(endDate!! * 1000)))
        }.toString()

    /**
     * Clamped at zero, so a finished season, or a missing end date read as 0, gives 0 rather than
     * a negative span.
     */
    val secondsRemain get() = max(0, (endDate ?: 0) - System.currentTimeMillis() / 1000)
    val millisRemain get() = secondsRemain * 1000
    /**
     * Reads the span as a GMT date counted from the epoch: 190800 s (2 days 5 hours) lands on 3
     * January 05:00, and 3 minus 1 gives 2.
     */
    val daysRemain
        get() = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                .apply { timeInMillis = millisRemain }
                .get(Calendar.DAY_OF_MONTH) - 1
    val remain
        get() = when (currentSeason?.status) {
            // The time pattern is applied in GMT to the same span, so it shows the part left over
            // after the whole days.
            SeasonStatus.ACTIVE -> string(R.string.remain_template, string(R.string.days_remain_template, daysRemain) +
                    " " + SimpleDateFormat(string(R.string.time_remain_pattern), Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("GMT") }
                    .format(Date(millisRemain)))
            else -> string(R.string.rating_closed)
        }
    /**
     * Left is shown while a higher index exists, and right while a lower one does.
     */
    val leftVisible get() = seasonIndex < seasons.size - 1
    val rightVisible get() = seasonIndex > 0
    val currentIsActive get() = currentSeason?.status == SeasonStatus.ACTIVE
    val titleTextColor get() = color(if (currentIsActive) R.color.picton_blue_dark else R.color.dark_light_text)
    val periodTextColor get() = color(if (currentIsActive) R.color.picton_blue else R.color.gray_3)

    companion object {
        fun logRatingEnter(tab: RatingsPagerTab, seasonIndex: Int) {
            // The total tab logs as "general"; any other tab logs as "weekly-" plus the season
            // index, e.g. "weekly-2".
            AppUtils.logEvent("ratingEnter", bundle(
                    "ratingType" to if (tab == RatingsPagerTab.TOTAL) "general" else "weekly-$seasonIndex"
            ))
        }
    }
}
