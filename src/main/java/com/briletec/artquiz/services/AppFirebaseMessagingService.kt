/*
 * Receives push messages and token refreshes, turning data payloads into system notifications and
 * keeping the server's copy of the push token current. onMessageReceived parses the data map into
 * a PushModel, and handlePush builds the launch intent, records painting-of-day ids in Settings,
 * then waits for sendNotification's coroutine to finish. sendNotification may first download an
 * image on the IO dispatcher, which picks a big-picture style over a big-text style. sendPushToken
 * stores a token in Settings only after the server accepts it, and updateToken skips the upload
 * when the stored token already matches.
 */
package com.briletec.artquiz.services

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.briletec.artquiz.R
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.ChannelType
import com.briletec.artquiz.model.PushModel
import com.briletec.artquiz.model.PushType
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.receivers.DailyArtNotifDismissReceiver
import com.briletec.artquiz.screens.MainActivity
import com.briletec.artquiz.server.AuthService
import com.briletec.artquiz.utils.plusAssign
import com.briletec.requests.http.HttpImageRequest
import com.briletec.utils.Utils
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class AppFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        // Messages with no data payload produce no notification.
        if (data.isNotEmpty()) {
            val push = PushModel.fromMap(data)
            handlePush(push)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Without a deviceToken nothing is cleared or sent. Clearing pushToken before uploading
        // means a failed upload leaves it null, so a later updateToken sees a mismatch and
        // retries.
        if (Settings.deviceToken == null) return

        Settings.pushToken = null
        Settings.save()

        sendPushToken(token)
    }

    /**
     * runBlocking holds the callback thread until the notification is posted, because the join at
     * the end waits for the launched coroutine.
     */
    private fun handlePush(push: PushModel) = runBlocking {
        val intent = Intent(Utils.context, MainActivity::class.java).also {
            it += "data" to push
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // The hash is both the notification id and the PendingIntent request code, so two pushes
        // with the same hash share one notification slot.
        val id = push.hashCode()

        // Only painting-of-day pushes get a dismiss broadcast carrying the id. Other types return
        // null, and no delete intent is set.
        fun dismissIntent(): Intent? {
            return when (push.type) {
                PushType.PAINTING_OF_DAY -> Intent(Utils.context, DailyArtNotifDismissReceiver::class.java).putExtra("id", id)
                else -> null
            }
        }

        if (push.type == PushType.PAINTING_OF_DAY) {
            // keep only the 20 most recent notification ids
            Settings.dailyArtNotifIds.add(id)
            // removeAt(0) drops the oldest entry. For example, adding a 21st id removes the first
            // and leaves 20.
            while(Settings.dailyArtNotifIds.size > 20) {
                Settings.dailyArtNotifIds.removeAt(0)
            }
            Settings.save();
        }

        sendNotification(this@AppFirebaseMessagingService, push.channelType, push.message, push.title, intent, id, push.imageUrl, dismissIntent()).join()
    }

    companion object {
        val FLAG_IMMUTABLE_COMPAT = PendingIntent.FLAG_IMMUTABLE

        fun sendNotification(context: Context, channel: ChannelType, message: String?, title: String?, intent: Intent, id: Int, image: String?, deleteIntent: Intent? = null) =
            launchHere(GlobalScope) {
                // A null or empty message posts nothing, and the returned job completes at once.
                if (message.isNullOrEmpty()) return@launchHere

                var bitmap: Bitmap? = null

                // If the download returns no data, bitmap stays null and the text style is used.
                if (!image.isNullOrEmpty()) {
                    bitmap = withContext(Dispatchers.IO) {
                        HttpImageRequest(image).call<Bitmap>().data
                    }
                }
                // The channel must exist before notify, or newer Android versions drop the
                // notification.
                channel.createIfNeeded(context)

                val mBuilder = NotificationCompat.Builder(Utils.context, channel.id)
                // FLAG_ONE_SHOT lets the tap intent fire once. Using id as the request code keeps
                // the PendingIntents of different notifications apart.
                val contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_ONE_SHOT or FLAG_IMMUTABLE_COMPAT)
                mBuilder.setContentIntent(contentIntent)
                if (deleteIntent != null) {
                    val delIntent = PendingIntent.getBroadcast(context, id, deleteIntent, PendingIntent.FLAG_ONE_SHOT or FLAG_IMMUTABLE_COMPAT)
                    mBuilder.setDeleteIntent(delIntent)
                }
                mBuilder.setSmallIcon(R.drawable.icon_push)
                mBuilder.setContentTitle(title)
                mBuilder.setTicker(message)
                mBuilder.setDefaults(Notification.DEFAULT_ALL)

                if (bitmap != null) {
                    mBuilder.setContentText(message)
                    mBuilder.setLargeIcon(bitmap)
                    mBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                } else {
                    mBuilder.setContentText(message)
                    mBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(title))
                }

                mBuilder.setAutoCancel(true)

                try {
                    // Any error while posting is printed and swallowed, so the coroutine still
                    // completes.
                    ContextCompat.getSystemService(context, NotificationManager::class.java)?.notify(id, mBuilder.build())
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
            }


        fun updateToken() = launchHere(GlobalScope) {
            val token = FirebaseMessaging.getInstance().token.await()
            // Uploads only when the fetched token differs from the last one the server accepted.
            if (token != Settings.pushToken) {
                sendPushToken(token)
            }
        }


        private fun sendPushToken(token: String) = launchHere(GlobalScope) {
            val success = withContext(Dispatchers.IO) { AuthService.updatePushToken(token).call<ApiResult<Any>>().isSuccess }

            // On failure pushToken stays unchanged, so a later updateToken tries again.
            if (success) {
                Settings.pushToken = token
                Settings.save()
            }
        }
    }
}
