/*
 * Holds the notification on/off state, the selected time and the list of selectable times.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.artquiz.R
import com.briletec.ui.utils.string

data class DailyPictureSettingsViewModel(
        var notifsEnabled: Boolean = false,
        var selectedTime: Int = 0,
        var times: List<Int> = emptyList()
) {
    /**
     * Shows the disabled text whenever notifications are off.
     */
    val title: String
        get() = if (notifsEnabled) string(R.string.pick_time_for_notifications) else string(R.string.notifs_disabled)
}
