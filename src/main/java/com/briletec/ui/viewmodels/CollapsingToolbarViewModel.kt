/*
 * Resolves a collapsing toolbar's text, size, font, icon and background inputs into ready values
 * once, at construction. Each property takes the first usable source in a fixed order, and the
 * resolved values stay mutable afterwards. Int.MIN_VALUE marks an int input as unset, and a size
 * of zero or less does the same. When a lookup helper yields null, resolution moves on to the next
 * source.
 */
package com.briletec.ui.viewmodels

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.briletec.ui.utils.colorOrNull
import com.briletec.ui.utils.drawableOrNull
import com.briletec.ui.utils.fontOrNull
import com.briletec.ui.utils.textOrNull
import com.briletec.utils.getSp

class CollapsingToolbarViewModel(
        text: CharSequence? = null,
        textId: Int = Int.MIN_VALUE,
        textColor: Int = Int.MIN_VALUE,
        textColorId: Int = Int.MIN_VALUE,
        textSizeSp: Int = 0,
        textSizePx: Float = 0f,
        textFontId: Int = Int.MIN_VALUE,
        textTypeFace: Typeface? = null,
        var textStyleId: Int = Int.MIN_VALUE,
        val textIndents: Indents? = null,

        toolbarTextSizeSp: Int = 0,
        toolbarTextSizePx: Float = 0f,
        toolbarBackgroundColor: Int = Int.MIN_VALUE,
        toolbarBackgroundColorId: Int = Int.MIN_VALUE,
        toolbarBackgroundDrawable: Drawable? = null,
        toolbarNavIcon: Drawable? = null,
        toolbarNavIconId: Int = -1,

        var appBarScrollFlags: Int = COLLAPSE_AFTER_SCROLL
) {

    companion object {
        // AppBarLayout scroll flag combinations
        const val COLLAPSE_AFTER_SCROLL = 19
        const val COLLAPSE_WITH_SCROLL = 23
    }

    // Falls back to a single space when no text is available
    var collapsingText: CharSequence = text
            ?: textOrNull(textId)
            ?: " "

    /**
     * The color resource id wins over the raw color. If textColorId is set but colorOrNull yields
     * null, textColor is used; if both are unset, the result is null.
     */
    var collapsingTextColor: Int? = (if (textColorId == Int.MIN_VALUE) null else textColorId)?.run(::colorOrNull)
            ?: run { if (textColor == Int.MIN_VALUE) null else textColor }

    /**
     * Pixels win over sp. For example, textSizePx 0f with textSizeSp 14 converts 14 sp, while both
     * at zero gives null.
     */
    var collapsingTextSizePx: Float? = run { if (textSizePx > 0f) textSizePx else null }
            ?: run { if (textSizeSp > 0) textSizeSp.getSp().toFloat() else null }

    var collapsingTextFont: Typeface? = textTypeFace
            ?: run { if (textFontId == Int.MIN_VALUE) null else textFontId }?.run(::fontOrNull)

    /**
     * Unlike the collapsing size, this is never null: it falls back to 20 sp converted to pixels.
     */
    var toolbarTextSizePx: Float = if (toolbarTextSizePx > 0f) toolbarTextSizePx else if (toolbarTextSizeSp > 0) toolbarTextSizeSp.getSp().toFloat() else 20f.getSp()

    var toolbarNavigationDrawable: Drawable? = toolbarNavIcon ?: toolbarNavIconId.run(::drawableOrNull)

    /**
     * Order is drawable, then color resource, then raw color. Either color is wrapped in a
     * ColorDrawable.
     */
    var toolbarBackground: Drawable? = toolbarBackgroundDrawable
            ?: toolbarBackgroundColorId.takeIf { it != Int.MIN_VALUE }?.run(::colorOrNull)?.run(::ColorDrawable)
            ?: toolbarBackgroundColor.takeIf { it != Int.MIN_VALUE }?.run(::ColorDrawable)

}
