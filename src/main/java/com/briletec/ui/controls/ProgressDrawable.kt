package com.briletec.ui.controls

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * Round progress: a spinning arc while running, or an arc of [progress] (0..1) when stopped with a
 * progress set. [view] is invalidated on each frame (also when the drawable has no callback, as
 * in a text span); the color cycles through [setColors] once per turn.
 */
class ProgressDrawable @JvmOverloads constructor(private var view: View? = null) : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val rect = RectF()
    /** Colors of the arc, one per turn. */
    var colors: IntArray = intArrayOf(0xFF2196F3.toInt())
        private set
    private var fraction = 0f
    private var turn = 0
    private var animator: ValueAnimator? = null

    /** Stroke width in pixels. */
    var strokeWidthPx: Int = (3 * Resources.getSystem().displayMetrics.density).toInt()
        @JvmName("strokeWidthPx") set(value) {
            field = value
            invalidate()
        }

    /** Intrinsic size in pixels; 0 or less means no intrinsic size. */
    var sizePx: Int = 0

    /** Determinate progress 0..1; null while indeterminate. */
    var progress: Float? = null
        @JvmName("progress") set(value) {
            field = value?.coerceIn(0f, 1f)
            invalidate()
        }

    /** Color resources, needs [view] to resolve them. */
    var colorIds: Int = 0
        @JvmName("colorIds") set(value) {
            field = value
            setColorIds(value)
        }

    fun setStrokeWidthPx(px: Int) {
        strokeWidthPx = px
    }

    fun setProgress(value: Float) {
        progress = value
    }

    fun setColors(@ColorInt vararg colors: Int) {
        if (colors.isNotEmpty()) this.colors = colors
        invalidate()
    }

    fun setColorIds(vararg colorIds: Int) {
        val context = view?.context ?: return
        setColors(*colorIds.map { ContextCompat.getColor(context, it) }.toIntArray())
    }

    /** Ties the drawable to a view that is invalidated while it runs (e.g. a TextView showing it in a span). */
    fun bind(view: View) {
        this.view = view
    }

    override fun start() {
        if (isRunning) return
        progress = null
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: android.animation.Animator) {
                    turn++
                }
            })
            start()
        }
    }

    override fun stop() {
        animator?.cancel()
        animator = null
        invalidate()
    }

    override fun isRunning(): Boolean = animator?.isRunning == true

    private fun invalidate() {
        invalidateSelf()
        if (callback == null) view?.invalidate()
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.isEmpty) return
        val half = strokeWidthPx / 2f
        val side = minOf(b.width(), b.height()).toFloat()
        rect.set(
            b.exactCenterX() - side / 2 + half, b.exactCenterY() - side / 2 + half,
            b.exactCenterX() + side / 2 - half, b.exactCenterY() + side / 2 - half
        )
        paint.strokeWidth = strokeWidthPx.toFloat()
        paint.color = colors[turn % colors.size]
        val p = progress
        if (p != null && !isRunning) {
            canvas.drawArc(rect, -90f, 360f * p, false, paint)
        } else {
            // The arc grows in the first half of a turn and shrinks in the second.
            val sweep = 20f + 250f * (if (fraction < 0.5f) fraction * 2 else (1 - fraction) * 2)
            canvas.drawArc(rect, 360f * fraction * 2 - 90f, sweep, false, paint)
        }
    }

    override fun getIntrinsicWidth(): Int = if (sizePx > 0) sizePx else -1

    override fun getIntrinsicHeight(): Int = if (sizePx > 0) sizePx else -1

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidate()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidate()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
