/*
 * Watches system UI visibility changes and schedules a hide of the system bars when they reappear.
 */
package com.briletec.artquiz.screens

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.core.utils.launchUI

import kotlinx.coroutines.delay

/** Hides the system bars again one second after they become visible. */
class SystemUiVisibilityListener(private val activity: BattleActivity) : View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        // When the fullscreen flag is cleared, the bars are showing. When the flag is set, nothing
        // happens.
        if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            // The previous pending job is cancelled first, so repeated changes leave only one hide
            // waiting and restart the one-second delay.
            activity.uiJob?.cancel()
            activity.uiJob = activity.lifecycleScope.launchUI {
                delay(1000)
                activity.hideSystemUI()
            }
        }
    }
}
