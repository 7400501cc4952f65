/*
 * Describes one progress dot and builds its drawable, tinted with the category color when active
 * and with the divider color otherwise.
 */
package com.briletec.artquiz.model

import android.graphics.drawable.Drawable
import com.briletec.artquiz.R
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.tint

data class ProgressDot (
    var isActive: Boolean = false,
    val categoryColor: Int
) {
    val dotPic: Drawable
        get() =  drawable(R.drawable.dot_gray).mutate().tint(if (isActive) categoryColor else color(R.color.divider))
}
