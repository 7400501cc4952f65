/*
 * Opens the system live-wallpaper picker with the given WallpaperService class preselected, then
 * reports whether the user confirmed it. createIntent builds the request, and parseResult returns
 * true only for RESULT_OK.
 */
package com.briletec.artquiz.contracts

import android.app.Activity
import android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
import android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.service.wallpaper.WallpaperService
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.artquiz.utils.plusAssign
import kotlin.jvm.java
import kotlin.reflect.KClass

class WallpaperContract : ActivityResultContract<KClass<out WallpaperService>, Boolean>() {
    override fun createIntent(context: Context, input: KClass<out WallpaperService>): Intent {
        return Intent(ACTION_CHANGE_LIVE_WALLPAPER).also {
            // The component takes its package from context, so the class is resolved in the
            // calling app's package.
            it += EXTRA_LIVE_WALLPAPER_COMPONENT to ComponentName(context, input.java)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
