/*
 * Holds the colors, texts and action with icon for a download prompt, and builds a close icon
 * tinted with closeColor.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

import com.briletec.artquiz.R
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.tint

data class DownloadViewModel(
        var btnColor1: Int = 0,
        var btnColor2: Int = 0,
        var closeColor: Int = 0,
        var title: String? = null,
        var descr: String? = null,
        var action: CharSequence? = null,
        var actionIcon: Drawable? = null
) {

    /**
     * The tint reads closeColor when this is called, so set closeColor first.
     */
    fun getIcClose() = drawable(R.drawable.ic_close_blue).tint(closeColor)
}
