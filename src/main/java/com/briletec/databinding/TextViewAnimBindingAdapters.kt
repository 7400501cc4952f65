/*
 * Binding adapters that fade a TextView's compound-drawable tint or text color to a new color.
 * Each resolves defaults for color, duration (400 ms) and enablement, then passes applyAnimateAttr
 * the target color, two tag keys and a lambda. The lambda either applies the color at once and
 * returns null, or returns a ValueAnimator that blends the current color into the target through
 * ArgbEvaluator. The animator is returned from the lambda without being started here.
 */
package com.briletec.databinding

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.briletec.binding.R
import com.briletec.ui.utils.getDrawableTintCompat
import com.briletec.ui.utils.setDrawableTintCompat

@BindingAdapter(
    value = ["bind:fadeDrawableTint", "bind:enableDrawableTintAnim", "bind:drawableTintAnimDurationMillis"],
    requireAll = false
)
fun setFadeDrawableTint(
    view: TextView,
    @ColorInt tint: Int?,
    enableAnim: Boolean?,
    durationMillis: Long?
) {
    // Target falls back to the current tint's default color, then to white.
    val color = tint ?: view.getDrawableTintCompat()?.defaultColor ?: Color.WHITE
    val duration = durationMillis ?: 400L
    val enable = enableAnim ?: true
    view.applyAnimateAttr(
        color,
        R.string.drawable_tint_animation_target,
        R.string.drawable_tint_animation
    ) {
        val prevColor = view.getDrawableTintCompat()?.defaultColor
        // Without an existing tint there is no start color, so the tint is applied directly.
        if (!enable || prevColor == null) {
            view.setDrawableTintCompat(ColorStateList.valueOf(color))
            null
        } else {
            val argbEvaluator = ArgbEvaluator()
            // The animator runs 0 to 1; fraction 0 gives prevColor and 1 gives the target, and
            // each frame re-applies the blended tint.
            ValueAnimator.ofFloat(0f, 1f).apply {
                this.duration = duration
                this.interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val fraction = it.animatedValue as Float
                    val evaluate = argbEvaluator.evaluate(fraction, prevColor, color) as Int
                    view.setDrawableTintCompat(ColorStateList.valueOf(evaluate))
                }
            }
        }
    }
}

@BindingAdapter(
    value = ["bind:fadeTextColor", "bind:enableTextColorAnim", "bind:textColorAnimDurationMillis"],
    requireAll = false
)
fun setFadeTextColor(
    textView: TextView,
    @ColorInt color: Int?,
    enableAnim: Boolean?,
    durationMillis: Long?
) {
    // Falls back to the current default text color, then to white.
    val nonNullColor = color ?: textView.textColors?.defaultColor ?: Color.WHITE
    val duration = durationMillis ?: 400L
    val enable = enableAnim ?: true
    textView.applyAnimateAttr(
        nonNullColor,
        R.string.text_color_animation_target,
        R.string.text_color_animation
    ) {
        if (!enable) {
            textView.setTextColor(nonNullColor)
            return@applyAnimateAttr null
        }
        val argbEvaluator = ArgbEvaluator()
        // The start color is read here, before the animator is built, so the fade begins from the
        // color shown at bind time.
        val textColor = textView.textColors?.defaultColor
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            this.interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val fraction = it.animatedValue as Float
                val evaluate = argbEvaluator.evaluate(fraction, textColor, nonNullColor) as Int
                textView.setTextColor(evaluate)
            }
        }
    }
}
