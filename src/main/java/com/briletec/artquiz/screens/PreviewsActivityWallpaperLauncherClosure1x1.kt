/*
 * Applies the last requested wallpaper. It writes the wallpaper's type and id into Settings and
 * saves them, then saves the wallpaper's layers. It refreshes every pager item with the ALL
 * payload, shows a RestartDialog for music wallpapers, and logs the apply event.
 */
package com.briletec.artquiz.screens

import com.briletec.artquiz.dialogs.RestartDialog
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.utils.AppUtils
import com.briletec.ui.utils.showDialog
import com.briletec.utils.bundle
import kotlinx.coroutines.CoroutineScope

class PreviewsActivityWallpaperLauncherClosure1x1(private val activity: PreviewsActivity): suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // Returns without changing Settings if no wallpaper was requested or if it has no type.
        val model = activity.lastRequestedWallpaper ?:return
        val type = model.type ?:return

        Settings.wallpaperType = type.id
        Settings.wallpaperId = model.id
        Settings.save()

        model.saveLayers()
        activity.binding.viewpager.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, Payload.ALL) }

        if (model.isMusicWallpaper)
        {
            activity.showDialog<RestartDialog>()
        }

        AppUtils.logEvent("wallpaperApply", bundle("wallpaperId" to model.id.toString()))
    }
}
