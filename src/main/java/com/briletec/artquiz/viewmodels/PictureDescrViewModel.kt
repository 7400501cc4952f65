/*
 * Holds the text and colors for one picture's description, with defaults that show the loading
 * string as title, white text on black, until real values are filled in.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.Color
import com.briletec.artquiz.R
import com.briletec.ui.utils.color
import com.briletec.ui.utils.string

data class PictureDescrViewModel(
        var id: Int = 0,
        var title: String = string(R.string.loading),
        var authorName: String = "",
        var authorPeriod: String = "",
        var descr: String = "",
        var backgroundColor: Int = Color.BLACK,
        var surfaceColor: Int = color(R.color.tuna),
        var contrastColor: Int = Color.WHITE,
        var textColor: Int = Color.WHITE,
        var date: String? = null) {

    // Clears the top alpha bit, roughly halving the opacity of an opaque color
    val textColor50: Int
        get() = textColor and 0x7fffffff

    /**
     * Copies every field except date onto the target, so the target keeps its own date;
     * textColor50 needs no copy because it is computed from textColor.
     */
    fun copyTo(target: PictureDescrViewModel) {
        target.id = id
        target.title = title
        target.authorName = authorName
        target.authorPeriod = authorPeriod
        target.descr = descr
        target.backgroundColor = backgroundColor
        target.surfaceColor = surfaceColor
        target.contrastColor = contrastColor
        target.textColor = textColor
    }
}
