package com.briletec.artquiz.helpers

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import com.briletec.artquiz.utils.AppUtils

/**
 * Analytics and drawing helpers under their older names; events go through AppUtils.logEvent.
 */
object Analytics {
    fun logEvent(name: String, extra: Bundle? = null) = AppUtils.logEvent(name, extra)

    /**
     * Left-to-right gradient between two "#RRGGBB" colors; a missing color is transparent.
     */
    fun buildGradientShape(color1: String?, color2: String?) = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(
            color1?.let { Color.parseColor(it) } ?: Color.TRANSPARENT,
            color2?.let { Color.parseColor(it) } ?: Color.TRANSPARENT
        )
    )
}
