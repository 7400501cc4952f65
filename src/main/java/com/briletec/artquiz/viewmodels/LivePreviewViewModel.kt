/*
 * Holds what one live preview row shows; start and stop only initialize or release the preview
 * drawable when it implements Initializable.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

import com.briletec.artquiz.drawables.Initializable

data class LivePreviewViewModel(
        var id: Int = 0,
        var price: String? = null,
        var preview: Drawable?,
        var descr: CharSequence,
        var helpText: String? = null,
        var isMusicWallpaper: Boolean = false,
        var musicIsRunning: Boolean = false,
        var isNew: Boolean = false
) {

    val hasPrice get() = !price.isNullOrEmpty()

    /**
     * Any other drawable, or a null preview, is left untouched by both start and stop.
     */
    fun start() {
        (preview as? Initializable)?.init()
    }

    fun stop() {
        (preview as? Initializable)?.release()
    }

}
