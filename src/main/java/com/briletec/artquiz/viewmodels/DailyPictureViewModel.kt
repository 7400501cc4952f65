/*
 * Derives everything a daily-picture screen draws from a browsable history of picture descriptions
 * and an index into it. Moving right lowers the index and moving left raises it. Every getter
 * recomputes from current, falling back to fixed colors and an empty title when no entry exists.
 * The companion logs a chosen notification time as an analytics event.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.briletec.artquiz.R
import com.briletec.artquiz.drawables.LightDrawable
import com.briletec.artquiz.utils.AppUtils
import com.briletec.ui.utils.color
import com.briletec.ui.utils.dimen
import com.briletec.utils.bundle
import com.briletec.utils.getDp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class DailyPictureViewModel(
        var history: List<PictureDescrViewModel> = emptyList(),
        var currentIndex: Int = 0,

        var arIsAvailable: Boolean = false,
        var matrix: Matrix = Matrix(),
        var enableMatrixAnim: Boolean = false,

        var hasPicture: Boolean = false,
        var image: Drawable? = null,

        var pageInProgress: Boolean = false,
        var favorite: Boolean = false
) {

    /**
     * Null when history is empty or currentIndex is out of range, which sends each getter below to
     * its fallback.
     */
    val current: PictureDescrViewModel? get() = history.getOrNull(currentIndex)

    /**
     * The spinner appears only while a page loads and the index already sits at the last history
     * entry.
     */
    val hasProgress get() = pageInProgress && !hasLeft
    val hasRight get() = currentIndex > 0
    val hasLeft get() = currentIndex < history.size - 1
    /**
     * Neighbour labels are the dates of adjacent entries; null at either end of history.
     */
    val rightText: String? get() = history.getOrNull(currentIndex - 1)?.date
    val leftText: String? get() = history.getOrNull(currentIndex + 1)?.date

    /**
     * -1 marks the absence of a current picture.
     */
    val id: Int get() = current?.id ?: -1
    val backgroundColor: Int get() = current?.backgroundColor ?: Color.BLACK
    val surfaceColor: Int get() = current?.surfaceColor ?: color(R.color.tuna)
    val textColor: Int get() = current?.textColor ?: Color.WHITE
    val title: String get() = current?.title ?: ""

    val contrastColor: Int get() = current?.contrastColor ?: Color.WHITE

    val light: LightDrawable?
        get() = if (hasPicture)
            LightDrawable(
                    contrastColor,
                    dimen(R.dimen.daily_picture_light_size),
                    getDp(12f))
        else null

    val hasLike: Boolean get() = hasPicture
    val hasAr: Boolean get() = hasPicture && arIsAvailable

    /**
     * Masking with 0xFFFFFF clears the alpha byte, so the gradient fades from the opaque color to
     * a transparent copy of it; e.g. 0xFF202020 becomes 0x00202020.
     */
    val topGradient: GradientDrawable
        get() = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(backgroundColor, backgroundColor.and(0xFFFFFF))
        )

    val bottomGradient: GradientDrawable
        get() = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(surfaceColor, surfaceColor.and(0xFFFFFF))
        )

    companion object {
        // time counts minutes after midnight; e.g. 450 becomes 450*60*1000 ms and is logged as
        // "07.30".
        fun logNotifsEvent(time: Int) {
            val formatter = SimpleDateFormat("HH.mm", Locale.getDefault())
            // Formatting in GMT stops the device's zone offset from shifting the clock time built
            // from epoch milliseconds.
            formatter.timeZone = TimeZone.getTimeZone("GMT")
            val date = Date(time * 60 * 1000L)
            AppUtils.logEvent("dailyArtNotificationsEnabled", bundle("time" to formatter.format(date)))
        }
    }
}
