/*
 * Handles a dismissed daily art notification by removing its id from the ids kept in Settings.
 */
package com.briletec.artquiz.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.utils.takeIfNotMinusOne

class DailyArtNotifDismissReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing "id" extra reads as -1. Settings.save runs only when remove reports that the
        // id was actually stored.
        intent.getIntExtra("id", -1).takeIfNotMinusOne()?.let {
            if (Settings.dailyArtNotifIds.remove(it)) {
                Settings.save()
            }
        }
    }
}
