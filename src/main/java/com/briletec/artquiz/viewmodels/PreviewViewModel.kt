/*
 * Holds the display state of one wallpaper preview in mutable fields and derives what the screen
 * shows through computed getters. The getters are recomputed on every read, and isApplied also
 * reads global state: the live wallpaper's applied flag and the saved wallpaper id in Settings.
 * When that check matches this item, the action and preview getters report disabled whatever their
 * own flags say. The music getters choose the icon and the label from musicIsRunning and
 * isMusicWallpaper.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

import com.briletec.artquiz.R
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.services.LiveArtWallpaper
import com.briletec.artquiz.utils.AppUtils
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string

data class PreviewViewModel(var id: Int = 0,
                            var author: String? = null,
                            var name: String? = null,
                            var wallpaper: Drawable? = null,
                            var action: CharSequence? = null,
                            var preview: String? = null,
                            var previewEnabled: Boolean = false,
                            var actionEnabled: Boolean = false,
                            var showProgress: Boolean = false,
                            var downloaded: Boolean = false,
                            var progressPercent: Float = 0.0f,
                            var isMusicWallpaper: Boolean = false,
                            val helpText: CharSequence? = null,
                            var musicIsRunning: Boolean = false,
                            var showActionProgress: Boolean = false,
                            var price: String? = null,
                            var isTouchableWallpaper: Boolean = false)
{
    /**
     * True only for non-null, non-empty help text; helpText is a val, so unlike the other fields
     * it stays fixed after construction.
     */
    val hasHelp: Boolean
        get() = helpText != null && helpText.length > 0

    val previewUrl: String?
        get() = AppUtils.addHost(preview)

    val isApplied: Boolean
        get() {
            // Both must hold: the live wallpaper must be applied and its saved id must equal this
            // item's id.
            return LiveArtWallpaper.isApplied && id == Settings.wallpaperId
        }

    val totalAction: CharSequence?
        get() {
            // While the action progress shows, the action label is blank.
            return if (showActionProgress) "" else action
        }

    val totalActionEnabled: Boolean
        get() {
            // An applied item reports the action disabled whatever actionEnabled holds.
            if (isApplied) return false
            return actionEnabled
        }

    val totalPreviewEnabled: Boolean
        get() {
            if (isApplied) return false
            return previewEnabled
        }

    val musicDrawable: Drawable?
        get() {
            return when {
                // Running music comes first, so the pause icon shows even when isMusicWallpaper is
                // false; an item that is neither gets null.
                musicIsRunning -> drawable(R.drawable.ic_pause_with_padding)
                isMusicWallpaper -> AppUtils.buildLottieDrawable("music.json")
                else -> null
            }
        }

    val playText: String
        get() {
            // The label is blank while music plays.
            return if (musicIsRunning) "" else string(R.string.play_music)
        }

    /**
     * Because price is a mutable property, no smart cast applies after the null check, hence the
     * non-null assertion.
     */
    val hasPrice: Boolean
        get() = price != null && price!!.length > 0
}
