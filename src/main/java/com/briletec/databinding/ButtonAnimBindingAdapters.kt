/*
 * A data-binding adapter that moves a MaterialButton's icon tint to a new color, either at once or
 * through an ARGB fade. It goes through applyAnimateAttr, so the same target color is not applied
 * twice and a newer target cancels a fade that is still running.
 */
package com.briletec.databinding

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import com.briletec.binding.R

/**
 * Button icon color fade animation
 * @param tint new color
 * @param enableAnim whether to run color change animation
 * @param durationMillis animation duration
 */
@BindingAdapter("bind:fadeIconTint", "bind:enableIconTintAnim", "bind:iconTintAnimDurationMillis", requireAll = false)
fun setFadeIconTint(view: MaterialButton, tint: Int?, enableAnim: Boolean?, durationMillis: Long?) {

    // With no tint given, the target is the present icon color, so the call keeps it; white is
    // used only when the button has no tint at all.
    val targetTint = tint ?: view.iconTint?.defaultColor ?: Color.WHITE
    val animDuration = durationMillis ?: 400
    val letEnableAnim = enableAnim ?: true

    applyAnimateAttr(view, targetTint, R.string.icon_tint_animation_target, R.string.icon_tint_animation) {
        // Read when the target changes, not at bind time, so a fade cut off midway restarts from
        // the partly blended color. With no current tint there is nothing to blend from, and the
        // color is set directly.
        val color = view.iconTint?.defaultColor

        if (letEnableAnim && color != null) {
            val evaluator = ArgbEvaluator()
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = animDuration
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val evaluate = evaluator.evaluate(it.animatedValue as Float, color, targetTint) as Int
                    view.iconTint = ColorStateList.valueOf(evaluate)
                }
            }
        } else {
            // Returning null tells applyAnimateAttr to store and start nothing; any earlier fade
            // has already been cancelled by then.
            view.iconTint = ColorStateList.valueOf(targetTint)
            null
        }
    }
}
