/*
 * Lists the app's notification channels, each with an id plus string resources for its name and
 * description. createIfNeeded registers a channel with the system the first time it is called for
 * that id.
 */
package com.briletec.artquiz.model

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import com.briletec.artquiz.R
import com.briletec.ui.utils.string

enum class ChannelType(val id: String, @StringRes val nameId: Int, @StringRes val descrId: Int) {

    GENERAL(
            "com.briletec.artQuiz.GENERAL",
            R.string.general_channel,
            R.string.general_channel_descr
    ),
    EVENT(
            "com.briletec.artQuiz.EVENT",
            R.string.general_channel,
            R.string.general_channel_descr
    ),
    NEW_CONTENT(
            "com.briletec.artQuiz.NEW_CONTENT",
            R.string.new_content,
            R.string.new_content_descr
    );

    @TargetApi(Build.VERSION_CODES.O)
    fun createIfNeeded(context: Context) {
        // Notification channels exist only from Android O, so on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Repeated calls leave a channel that is already registered as it is and do not rebuild
        // it.
        if (manager.getNotificationChannel(id) == null) {
            val channel = NotificationChannel(id, string(nameId), NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = string(descrId)
            manager.createNotificationChannel(channel)
        }
    }
}
