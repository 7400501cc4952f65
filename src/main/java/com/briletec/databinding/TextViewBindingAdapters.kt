/*
 * Binding adapters for TextView errors, compound drawables, drawable tint, an in-text progress
 * indicator and fonts. Drawable setters rebuild the four compound drawables, replacing one slot
 * and copying the other three from the view. Start and end use the relative (RTL-aware) set, top
 * and bottom the absolute one. Tint and progress delegate to helpers in ui.utils, and the font
 * setters accept either a font resource or a Typeface.
 */
package com.briletec.databinding

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.databinding.BindingAdapter
import com.briletec.ui.utils.cDrawableOrNull
import com.briletec.ui.utils.dismissProgress
import com.briletec.ui.utils.fontOrNull
import com.briletec.ui.utils.hasProgress
import com.briletec.ui.utils.setDrawableTintCompat
import com.briletec.ui.utils.setDrawableTintModeCompat
import com.briletec.ui.utils.showProgress
import com.briletec.utils.dp

@BindingAdapter("bind:error")
fun setError(textView: TextView, error: String?) {
    textView.error = error
}

@BindingAdapter("bind:drawableStartCompat")
fun setDrawableStart(textView: TextView, @DrawableRes resource: Int) {
    // A resource id of 0 or below clears the slot; an unresolvable id also yields null.
    val drawable = if (resource > 0) textView.context.cDrawableOrNull(resource) else null
    // Index 0 is start; indices 1 to 3 (top, end, bottom) are copied so only the start slot
    // changes.
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawable,
        textView.compoundDrawablesRelative[1],
        textView.compoundDrawablesRelative[2],
        textView.compoundDrawablesRelative[3]
    )
}

@BindingAdapter("bind:drawableTopCompat")
fun setDrawableTop(textView: TextView, @DrawableRes resource: Int) {
    val drawable = if (resource > 0) textView.context.cDrawableOrNull(resource) else null
    // Absolute array: 0 left, 1 top, 2 right, 3 bottom.
    textView.setCompoundDrawablesWithIntrinsicBounds(
        textView.compoundDrawables[0],
        drawable,
        textView.compoundDrawables[2],
        textView.compoundDrawables[3]
    )
}

@BindingAdapter("bind:drawableEndCompat")
fun setDrawableEnd(textView: TextView, @DrawableRes resource: Int) {
    val drawable = if (resource > 0) textView.context.cDrawableOrNull(resource) else null
    // Index 2 in the relative array is the end slot.
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
        textView.compoundDrawablesRelative[0],
        textView.compoundDrawablesRelative[1],
        drawable,
        textView.compoundDrawablesRelative[3]
    )
}

@BindingAdapter("bind:drawableBottomCompat")
fun setDrawableBottom(textView: TextView, @DrawableRes resource: Int) {
    val drawable = if (resource > 0) textView.context.cDrawableOrNull(resource) else null
    textView.setCompoundDrawablesWithIntrinsicBounds(
        textView.compoundDrawables[0],
        textView.compoundDrawables[1],
        textView.compoundDrawables[2],
        drawable
    )
}

@BindingAdapter("bind:drawableTintCompat")
fun setDrawableTint(textView: TextView, color: Any?) {
    // Accepts a full ColorStateList or a single color int; any other type, including null, passes
    // null to the tint helper.
    val colorStateList = when (color) {
        is ColorStateList -> color
        is Int -> ColorStateList.valueOf(color)
        else -> null
    }
    textView.setDrawableTintCompat(colorStateList)
}

@BindingAdapter("bind:drawableTintModeCompat")
fun setDrawableTintMode(textView: TextView, mode: PorterDuff.Mode?) {
    textView.setDrawableTintModeCompat(mode)
}

@BindingAdapter(
    value = ["bind:progressEnabled", "bind:progressPadding", "bind:progressStrokeWidth", "bind:progressColor"],
    requireAll = false
)
fun setButtonProgress(
    view: TextView,
    progressEnabled: Boolean?,
    padding: Int?,
    strokeWidth: Int?,
    @ColorInt color: Int?
) {
    // Shown only when not already present, so changing padding, stroke or color while shown has no
    // effect until it is dismissed and shown again. Defaults are padding 0, a 2 dp stroke and the
    // current text color.
    if (progressEnabled == true && !view.hasProgress()) {
        view.showProgress(
            padding ?: 0,
            strokeWidth ?: 2.dp,
            color ?: view.currentTextColor
        )
    } else if (progressEnabled != true && view.hasProgress()) {
        view.dismissProgress()
    }
}

@BindingAdapter("bind:font")
fun setFont(textView: TextView, @FontRes fontId: Int) {
    // An unresolved font leaves the current typeface in place.
    val font = fontOrNull(fontId) ?: return
    textView.typeface = font
}

@BindingAdapter("bind:font")
fun setFont(textView: TextView, typeFace: Typeface?) {
    // Null leaves the current typeface unchanged rather than resetting it.
    if (typeFace == null) return
    textView.typeface = typeFace
}
