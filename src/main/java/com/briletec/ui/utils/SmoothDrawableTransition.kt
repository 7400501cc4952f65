package com.briletec.ui.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.briletec.ui.drawables.SmoothTransitionDrawable

/**
 * Shows [to] in [imageView] with a fade from [from] (each drawn with its own scale type); at the
 * end, or on [cancel], the view is left with [to] and [toScaleType].
 */
class SmoothDrawableTransition(
    private val imageView: ImageView,
    private val from: Drawable?,
    private val fromScaleType: ImageView.ScaleType,
    private val to: Drawable,
    private val toScaleType: ImageView.ScaleType,
    private val duration: Long
) {
    private var drawable: SmoothTransitionDrawable? = null
    private var finished = false

    fun start() {
        if (from == null || imageView.width == 0 || imageView.height == 0) {
            finish()
            return
        }
        from.setBounds(0, 0, from.intrinsicWidth.takeIf { it > 0 } ?: imageView.width, from.intrinsicHeight.takeIf { it > 0 } ?: imageView.height)
        to.setBounds(0, 0, to.intrinsicWidth.takeIf { it > 0 } ?: imageView.width, to.intrinsicHeight.takeIf { it > 0 } ?: imageView.height)
        val transition = SmoothTransitionDrawable(from, fromScaleType, to, toScaleType, duration, SmoothTransitionDrawable.Type.CROSS_FADE)
        transition.doOnEnd = { finish() }
        drawable = transition
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageDrawable(transition)
        transition.start()
    }

    fun cancel() {
        drawable?.stop()
        finish()
    }

    private fun finish() {
        if (finished) return
        finished = true
        drawable?.doOnEnd = null
        drawable = null
        // Alpha changed during the fade is restored on the drawable that stays.
        to.alpha = 255
        imageView.scaleType = toScaleType
        imageView.setImageDrawable(to)
    }
}
