/*
 * Data-binding adapters that change a card's background color, elevation and corner radii, either
 * at once or through a ValueAnimator with an accelerate-decelerate curve and a 400 ms default.
 * Each adapter builds a target value and passes it to applyAnimateAttr with its own pair of tag
 * ids. It reads the view's current value only inside the lazy block, so an interrupted animation
 * resumes from where it stopped. Unset attributes fall back to the view's present value, and
 * animation is on unless turned off.
 */
package com.briletec.databinding

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import com.briletec.binding.R
import com.briletec.ui.controls.AsymmetricCardView

/**
 * CardView background color fade animation
 * @param color new color
 * @param enableAnim whether to run color change animation
 * @param durationMillis animation duration
 */
@BindingAdapter("bind:fadeBackgroundColor", "bind:enableBackgroundColorAnim", "bind:backgroundColorAnimDurationMillis", requireAll = false)
fun setFadeBackgroundColor(view: AsymmetricCardView, color: Int?, enableAnim: Boolean?, durationMillis: Long?) {

    // This overload reads cardBackgroundColor as a plain color int, so no default-state lookup is
    // needed here.
    val targetBackgroundColor = color ?: view.cardBackgroundColor
    val animDuration = durationMillis ?: 400
    val letEnableAnim = enableAnim ?: true

    applyAnimateAttr(view, targetBackgroundColor, R.string.back_color_animation_target, R.string.back_color_animation) {
        // Setting the color and returning null applies the change at once and leaves no animator
        // in the view's tag.
        if (!letEnableAnim) {
            view.cardBackgroundColor = targetBackgroundColor
            return@applyAnimateAttr null
        }

        val evaluator = ArgbEvaluator()
        // Captured once when the target changes; the listener blends from this fixed start, not
        // from the color written on the last frame.
        val currentBackgroundColor = view.cardBackgroundColor

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                // The fraction 0 to 1 is mapped by ArgbEvaluator, which interpolates each channel,
                // alpha included, between the start and target colors.
                val evaluate = evaluator.evaluate(it.animatedValue as Float, currentBackgroundColor, targetBackgroundColor) as Int
                view.cardBackgroundColor = evaluate
            }
        }
    }
}

/**
 * CardView background color fade animation
 * @param color new color
 * @param enableAnim whether to run color change animation
 * @param durationMillis animation duration
 */
@BindingAdapter("bind:fadeBackgroundColor", "bind:enableBackgroundColorAnim", "bind:backgroundColorAnimDurationMillis", requireAll = false)
fun setFadeBackgroundColor(view: CardView, color: Int?, enableAnim: Boolean?, durationMillis: Long?) {

    // For a plain CardView only the default-state color of the background ColorStateList is used,
    // both as the fallback and as the fade's start.
    val targetBackgroundColor = color ?: view.cardBackgroundColor.defaultColor
    val animDuration = durationMillis ?: 400
    val letEnableAnim = enableAnim ?: true

    applyAnimateAttr(view, targetBackgroundColor, R.string.back_color_animation_target, R.string.back_color_animation) {
        if (!letEnableAnim) {
            view.setCardBackgroundColor(targetBackgroundColor)
            return@applyAnimateAttr null
        }

        val evaluator = ArgbEvaluator()
        val currentBackgroundColor = view.cardBackgroundColor.defaultColor

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val evaluate = evaluator.evaluate(it.animatedValue as Float, currentBackgroundColor, targetBackgroundColor) as Int
                view.setCardBackgroundColor(evaluate)
            }
        }
    }
}

/**
 * Shadow depth animation
 * @param elevation new shadow depth
 * @param enableAnim whether to run depth change animation
 * @param durationMillis animation duration
 */
@BindingAdapter("bind:animateElevation", "bind:enableElevationAnim", "bind:elevationAnimDurationMillis", requireAll = false)
fun setElevationAnimate(view: CardView, elevation: Float?, enableAnim: Boolean?, durationMillis: Long?) {
    // The Float target is the value compared with the previous one, so binding the same elevation
    // again leaves a running animation alone.
    val targetElevation = elevation ?: view.cardElevation
    val animDuration = durationMillis ?: 400
    val letEnableAnim = enableAnim ?: true

    applyAnimateAttr(view, targetElevation, R.string.elevation_animation_target, R.string.elevation_animation) {
        if (!letEnableAnim) {
            view.cardElevation = targetElevation
            return@applyAnimateAttr null
        }

        val currentElevation = view.cardElevation

        // Here the animator yields elevations directly, from the current depth to the target,
        // instead of a fraction to blend.
        ValueAnimator.ofFloat(currentElevation, targetElevation).apply {
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                view.cardElevation = it.animatedValue as Float
            }
        }
    }
}

/**
 * CardView corner radius animation
 * @param total new radius
 * @param enableAnim whether to run radius change animation
 * @param durationMillis animation duration
 */
@BindingAdapter(
    "bind:animateCornerTotal",
    "bind:animateCornerLeftTop",
    "bind:animateCornerLeftBottom",
    "bind:animateCornerRightTop",
    "bind:animateCornerRightBottom",
    "bind:enableCornerAnim",
    "bind:cornerAnimDurationMillis",
    requireAll = false
)
/**
 * Each corner of an AsymmetricCardView is animated on its own, but all four move together under
 * one animator and one target value.
 */
fun setCornerRadiusAnimate(
    view: AsymmetricCardView,
    total: Float?,
    leftTop: Float?, leftBottom: Float?,
    rightTop: Float?, rightBottom: Float?,
    enableAnim: Boolean?, durationMillis: Long?
) {

    // total wins over a per-corner value, which wins over the current radius: total 8 with leftTop
    // 4 gives 8, total unset with leftTop 4 gives 4, and both unset keep the present radius.
    val destLeftTop = total ?: leftTop ?: view.leftTopRadius
    val destLeftBottom = total ?: leftBottom ?: view.leftBottomRadius
    val destRightTop = total ?: rightTop ?: view.rightTopRadius
    val destRightBottom = total ?: rightBottom ?: view.rightBottomRadius

    // All four radii are packed into one value, so the change check in applyAnimateAttr compares
    // them as a single target.
    val targetRadius = CornerRadiusData(destLeftTop, destLeftBottom, destRightTop, destRightBottom)

    val animDuration = durationMillis ?: 400
    val letEnableAnim = enableAnim ?: true

    applyAnimateAttr(view, targetRadius, R.string.card_corners_animation_target, R.string.card_corners_animation) {
        if (!letEnableAnim) {
            view.leftTopRadius = destLeftTop
            view.leftBottomRadius = destLeftBottom
            view.rightTopRadius = destRightTop
            view.rightBottomRadius = destRightBottom
            return@applyAnimateAttr null
        }

        // Start radii are taken when the target changes, so a new target set mid-animation begins
        // from the radii reached so far.
        val startLeftTop = view.leftTopRadius
        val startLeftBottom = view.leftBottomRadius
        val startRightTop = view.rightTopRadius
        val startRightBottom = view.rightBottomRadius

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()

            addUpdateListener {
                val value = it.animatedValue as Float

                // Linear blend by the eased fraction: a start of 0, a destination of 16 and a
                // value of 0.25 give 0 * 0.75 + 16 * 0.25 = 4.
                view.leftTopRadius = startLeftTop * (1 - value) + destLeftTop * value
                view.leftBottomRadius = startLeftBottom * (1 - value) + destLeftBottom * value
                view.rightTopRadius = startRightTop * (1 - value) + destRightTop * value
                view.rightBottomRadius = startRightBottom * (1 - value) + destRightBottom * value
            }
        }
    }
}

/**
 * The plain CardView form supports one uniform radius only, driven by the total attribute. It uses
 * the same tag ids as the per-corner form, so both keep their target and animator in the same view
 * tags.
 */
@BindingAdapter(
    "bind:animateCornerTotal",
    "bind:enableCornerAnim",
    "bind:cornerAnimDurationMillis",
    requireAll = false
)
fun setCornerRadiusAnimate(
    view: CardView,
    total: Float?,
    enableAnim: Boolean?, durationMillis: Long?
) {

    val destTotal = total ?: view.radius

    val animDuration = durationMillis ?: 400
    val letEnableAnim = enableAnim ?: true

    applyAnimateAttr(view, destTotal, R.string.card_corners_animation_target, R.string.card_corners_animation) {
        if (!letEnableAnim) {
            view.radius = destTotal
            return@applyAnimateAttr null
        }

        // The start is read from view.radius when the target changes, so an interrupted animation
        // continues from the radius it had reached.
        ValueAnimator.ofFloat(view.radius, destTotal).apply {
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                view.radius = it.animatedValue as Float
            }
        }
    }
}
