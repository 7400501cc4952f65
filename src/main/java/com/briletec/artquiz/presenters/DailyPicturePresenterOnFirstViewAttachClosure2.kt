package com.briletec.artquiz.presenters

import android.app.NotificationManager
import androidx.core.content.ContextCompat
import com.briletec.artquiz.model.Settings
import com.briletec.utils.Utils
import kotlinx.coroutines.CoroutineScope

/**
 * Once the picture of the day is open, its notifications still on screen are taken away and
 * forgotten (their ids are kept by the messaging service and removed when one is dismissed).
 */
internal class DailyPicturePresenterOnFirstViewAttachClosure2 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (Settings.dailyArtNotifIds.isEmpty()) return
        val manager = ContextCompat.getSystemService(Utils.context, NotificationManager::class.java)
        for (id in Settings.dailyArtNotifIds) manager?.cancel(id)
        Settings.dailyArtNotifIds.clear()
        Settings.save()
    }
}
