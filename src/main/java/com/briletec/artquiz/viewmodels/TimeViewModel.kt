/*
 * Shows a duration in minutes as hours and minutes. While inProgress is true, it shows an empty
 * text and a progress drawable instead.
 */
package com.briletec.artquiz.viewmodels

import android.view.View
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class TimeViewModel(var time: Int, var inProgress: Boolean, var isClickable: Boolean) {
    val timeFormatted
        get() =
            if (inProgress)
                ""
            else
                SimpleDateFormat("HH.mm", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("GMT") }
                    .format(Date(time * 60 * 1000L))

    val progress get() = if (inProgress) ProgressDrawable(View(Utils.context)) else null
}
