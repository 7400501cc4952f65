/*
 * Data binding adapters that move a view's visibility, background tint, background color or
 * elevation to a bound value, either at once or through a ValueAnimator. Each adapter turns null
 * attributes into defaults, such as a 400 ms duration and animation enabled. It then passes the
 * target value, two string-resource tag keys and a factory lambda to applyAnimateAttr. The factory
 * either applies the value itself and returns null, or returns a configured animator without
 * calling start on it here. The scale and fade visibility adapters use the same visible_animation
 * tag keys, so both act on one stored animator and target per view.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

import androidx.databinding.BindingAdapter

import com.briletec.binding.R
import com.briletec.ui.utils.getElevationCompat
import com.briletec.ui.utils.setElevationCompat
import com.briletec.ui.utils.setScale

import java.util.concurrent.atomic.AtomicReference

/**
 * With requireAll = false, any subset of the five attributes may be bound, and unbound ones arrive
 * as null.
 */
@BindingAdapter(value = ["bind:scaleVisibility", "bind:enableVisibilityAnim", "bind:visibilityAnimDurationMillis", "bind:visibilityAnimVisibleDelayMillis", "bind:visibilityAnimInvisibleDelayMillis"], requireAll = false)
fun setScaleVisibility(view: View, visible: Boolean?, enableAnim: Boolean?, durationMillis: Long?, visibleDelayMillis: Long?, invisibleDelayMillis: Long?) {
    // A null visibility means shown, a null duration means 400 ms, and a null enable flag means
    // animate.
    val visibility = visible ?: true
    val duration = durationMillis ?: 400L
    val enableVisibilityAnim = enableAnim ?: true
    // This is the immediate path. It cancels any animator stored under visible_animation so it
    // cannot overwrite the snapped values, records the new target, and then sets visibility and
    // scale directly.
    val update: () -> Unit = {
        (view.getTag(R.string.visible_animation) as? Animator)?.cancel()
        view.setTag(R.string.visible_animation_target, visibility)
        view.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
        view.setScale(if (visibility) 1F else 0F)
    }
    when {
        // Already in the requested state: apply it directly without animating
        view.sameVisibilityState(visibility) || (view.scaleX == 1F && view.scaleY == 1F && visibility) || (view.scaleX == 0F && view.scaleY == 0F && !visibility) -> {
            // Besides a matching visibility, a scale of exactly 1 when showing or 0 when hiding
            // also counts as done. For example, a VISIBLE view that is asked to show, while
            // shrinking at 0.4, is snapped to 1 here. A GONE view that is asked to hide ends up
            // INVISIBLE.
            update()
        }
        else -> view.applyAnimateAttr(visibility, R.string.visible_animation_target, R.string.visible_animation) {
            when {
                // When animation is disabled, the immediate update is applied and null is returned
                // in place of an animator.
                !enableVisibilityAnim -> {
                    update()
                    null
                }
                else -> {
                    // Starts false and is passed to the cancel listener and, for hide animations,
                    // also to the end listener.
                    val cancel = AtomicReference<Boolean?>(false)
                    // Starts from the current scaleX rather than from 0 or 1. A reversal therefore
                    // continues from where the view is: a hide stopped at 0.4 and then shown again
                    // animates from 0.4 to 1.
                    val anim = ValueAnimator.ofFloat(view.scaleX, if (visibility) 1F else 0F).apply {
                        this.duration = duration
                        // Showing overshoots past 1 before it settles, while hiding decelerates
                        // into 0.
                        interpolator = if (visibility) OvershootInterpolator() else DecelerateInterpolator()
                        // The delay depends on direction. Showing with visibleDelayMillis = 150
                        // waits 150 ms, while hiding with a null invisibleDelayMillis starts at
                        // once.
                        startDelay = if (visibility) visibleDelayMillis ?: 0L else invisibleDelayMillis ?: 0L
                        addUpdateListener {
                            view.setScale(it.animatedValue as Float)
                            // Every frame forces VISIBLE, so an INVISIBLE or GONE view appears
                            // from the first frame, even during a hide.
                            if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
                        }
                        // This start listener is added only when the view has some scale at build
                        // time, so it is skipped when growing from 0.
                        if (view.scaleX > 0) {
                            addListener(ViewAnimBindingAdaptersSetScaleVisibilityInvokeLambdaInlinedDoOnStartClosure1x4x1(view))
                        }
                        addListener(ViewAnimBindingAdaptersSetScaleVisibilityInvokeLambdaInlinedDoOnCancelClosure1x4x1(cancel))
                        // Only hide animations get the end listener, which receives the shared
                        // cancel flag and the view.
                        if (visibility.not()) {
                            addListener(ViewAnimBindingAdaptersSetScaleVisibilityInvokeLambdaInlinedDoOnEndClosure1x4x1(cancel, view))
                        }
                    }
                    return@applyAnimateAttr anim
                }
            }
        }
    }
}

@BindingAdapter(value = ["bind:fadeVisibility", "bind:enableVisibilityAnim", "bind:visibilityAnimDurationMillis", "bind:visibilityAnimVisibleDelayMillis", "bind:visibilityAnimInvisibleDelayMillis"], requireAll = false)
fun setFadeVisibility(view: View, visible: Boolean?, enableAnim: Boolean?, durationMillis: Long?, visibleDelayMillis: Long?, invisibleDelayMillis: Long?) {
    // The defaults match the scale adapter: shown, 400 ms, and animation enabled.
    val visibility = visible ?: true
    val duration = durationMillis ?: 400L
    val enableVisibilityAnim = enableAnim ?: true
    // Same immediate path as the scale adapter, but it snaps alpha instead of scale.
    val update: () -> Unit = {
        (view.getTag(R.string.visible_animation) as? Animator)?.cancel()
        view.setTag(R.string.visible_animation_target, visibility)
        view.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
        view.alpha = if (visibility) 1F else 0F
    }
    when {
        // Already in the requested state: apply it directly without animating
        view.sameVisibilityState(visibility) || (view.alpha == 1F && visibility) || (view.alpha == 0F && !visibility) -> {
            // An alpha of exactly 1 when showing or 0 when hiding counts as already done, even if
            // the visibility flag differs.
            update()
        }
        else -> view.applyAnimateAttr(visibility, R.string.visible_animation_target, R.string.visible_animation) {
            when {
                !enableVisibilityAnim -> {
                    update()
                    null
                }
                else -> {
                    val cancel = AtomicReference<Boolean?>(false)
                    // Fades from the current alpha, so an interrupted fade resumes from its
                    // present opacity.
                    val anim = ValueAnimator.ofFloat(view.alpha, if (visibility) 1F else 0F).apply {
                        this.duration = duration
                        interpolator = AccelerateDecelerateInterpolator()
                        // The direction picks the delay. A null delay for that direction means no
                        // delay.
                        startDelay = if (visibility) visibleDelayMillis ?: 0L else invisibleDelayMillis ?: 0L
                        addUpdateListener {
                            val current = it.animatedValue as Float
                            view.alpha = current
                            // Forces VISIBLE on each frame, so the fade is drawn even when the
                            // view started INVISIBLE or GONE.
                            if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
                        }
                        // Added only when the view is not fully transparent at build time.
                        if (view.alpha > 0) {
                            addListener(ViewAnimBindingAdaptersSetFadeVisibilityInvokeLambdaInlinedDoOnStartClosure1x4x1(view))
                        }
                        // The flag turns true only on cancel, and the end listener below receives
                        // the same flag.
                        addListener(FadeCancelListener(cancel))
                        if (visibility.not()) {
                            addListener(ViewAnimBindingAdaptersSetFadeVisibilityInvokeLambdaInlinedDoOnEndClosure1x4x1(cancel, view))
                        }
                    }
                    return@applyAnimateAttr anim
                }
            }
        }
    }
}

@BindingAdapter(value = ["bind:fadeBackgroundTint", "bind:enableBackgroundTintAnim", "bind:backgroundTintAnimDurationMillis"], requireAll = false)
fun setFadeBackgroundTint(view: View, tint: Int?, enableAnim: Boolean?, durationMillis: Long?) {
    // The target color falls back first to the current tint list's default color and then to
    // white.
    val color = tint ?: view.backgroundTintList?.defaultColor ?: Color.WHITE
    val duration = durationMillis ?: 400L
    val enableBackgroundTintAnim = enableAnim ?: true
    view.applyAnimateAttr(color, R.string.back_tint_animation_target, R.string.back_tint_animation) {
        // Read when the factory runs, so the blend starts from the tint present at that moment. If
        // there is no tint list, there is no start color, and the target is set directly.
        val startTint = view.backgroundTintList?.defaultColor
        when {
            !enableBackgroundTintAnim || startTint == null -> {
                view.backgroundTintList = ColorStateList.valueOf(color)
                null
            }
            else -> {
                val evaluator = ArgbEvaluator()
                // A 0 to 1 fraction is animated and mapped to a color each frame, because ARGB
                // integers cannot be interpolated as plain floats.
                ValueAnimator.ofFloat(0f, 1f).apply {
                    this.duration = duration
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        val animatedValue = it.animatedValue as Float
                        // A new single-color ColorStateList is built for each frame, replacing the
                        // previous tint.
                        view.backgroundTintList = ColorStateList.valueOf(evaluator.evaluate(animatedValue, startTint, color) as Int)
                    }
                }
            }
        }
    }
}

@BindingAdapter(value = ["bind:fadeBackgroundColor", "bind:enableBackgroundColorAnim", "bind:backgroundColorAnimDurationMillis"], requireAll = false)
fun setFadeBackgroundColor(view: View, color: Int?, enableAnim: Boolean?, durationMillis: Long?) {
    // The target falls back to the current ColorDrawable color and then to white. Any other
    // background type is ignored for this fallback.
    val endColor = color ?: (view.background as? ColorDrawable)?.color ?: Color.WHITE
    val duration = durationMillis ?: 400L
    val enableBackgroundColorAnim = enableAnim ?: true
    view.applyAnimateAttr(endColor, R.string.back_color_animation_target, R.string.back_color_animation) {
        when {
            !enableBackgroundColorAnim -> {
                view.background = ColorDrawable(endColor)
                null
            }
            else -> {
                // mutate() keeps the per-frame color changes from reaching other drawables that
                // share this drawable's state. A background that is not a ColorDrawable has no
                // start color, so it is replaced and null is returned.
                val startColor = ((view.background as? ColorDrawable)?.mutate() as? ColorDrawable) ?: kotlin.run {
                    view.background = ColorDrawable(endColor)
                    return@applyAnimateAttr null
                }
                val evaluator = ArgbEvaluator()
                // The start color is captured once, because startColor.color is overwritten on
                // every frame.
                val fromColor = startColor.color
                ValueAnimator.ofFloat(0f, 1f).apply {
                    this.duration = duration
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        val animatedValue = it.animatedValue as Float
                        startColor.color = (evaluator.evaluate(animatedValue, fromColor, endColor) as Int)
                        // The drawable is changed in place rather than reassigned, so the view
                        // must be invalidated to redraw.
                        view.invalidate()
                    }
                }
            }
        }
    }
}

@BindingAdapter(value = ["bind:animateElevation", "bind:enableElevationAnim", "bind:elevationAnimDurationMillis"], requireAll = false)
fun setElevationAnimate(view: View, elevation: Float?, enableAnim: Boolean?, durationMillis: Long?) {
    // A null elevation becomes the current elevation, so start and target are equal.
    val endElevation = elevation ?: view.getElevationCompat()
    val duration = durationMillis ?: 400L
    val enableElevationAnim = enableAnim ?: true
    view.applyAnimateAttr(endElevation, R.string.elevation_animation_target, R.string.elevation_animation) {
        when {
            !enableElevationAnim -> {
                view.setElevationCompat(endElevation)
                null
            }
            else -> {
                // Interpolates from the current elevation. For example, from 2f to 8f at fraction
                // 0.5, the accelerate-decelerate curve maps 0.5 to 0.5, which gives 5f.
                ValueAnimator.ofFloat(view.getElevationCompat(), endElevation).apply {
                    this.duration = duration
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        view.setElevationCompat(it.animatedValue as Float)
                    }
                }
            }
        }
    }
}

/**
 * Returns true when the current visibility already matches the request. GONE counts as hidden, so
 * hiding a GONE view matches but showing one does not.
 */
private fun View.sameVisibilityState(isVisible: Boolean): Boolean {
    return visibility == View.VISIBLE && isVisible || visibility == View.INVISIBLE && !isVisible || visibility == View.GONE && !isVisible
}

/** Receiver form of [setScaleVisibility]. */
@JvmName("setScaleVisibilityOf")
fun View.setScaleVisibility(visible: Boolean?, enableAnim: Boolean? = null, duration: Long? = null, visibleDelayMillis: Long? = null, invisibleDelayMillis: Long? = null) =
    setScaleVisibility(this, visible, enableAnim, duration, visibleDelayMillis, invisibleDelayMillis)

/** Receiver form of [setFadeVisibility]. */
@JvmName("setFadeVisibilityOf")
fun View.setFadeVisibility(visible: Boolean?, enableAnim: Boolean? = null, duration: Long? = null, visibleDelayMillis: Long? = null, invisibleDelayMillis: Long? = null) =
    setFadeVisibility(this, visible, enableAnim, duration, visibleDelayMillis, invisibleDelayMillis)

/** Receiver form of [setElevationAnimate]. */
@JvmName("setElevationAnimateOf")
fun View.setElevationAnimate(elevation: Float?, enableAnim: Boolean? = null, durationMillis: Long? = null) =
    setElevationAnimate(this, elevation, enableAnim, durationMillis)

