/*
 * Draws a red disc inside a larger orange glow and pulses the disc every few seconds.
 * setBoundsByWidth sizes the square bounds, resets the disc radius and builds the glow gradient,
 * so it must run before drawing; until then the bounds are empty and every radius is 0. start
 * loops a delayed pulse animation that scales curRadius, and draw paints the glow, the fill and
 * the outline in that order.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.OvershootInterpolator
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import com.briletec.utils.getDp
import kotlin.math.min

class KRedSunDrawable : Drawable(), Animatable {

    private val redPaint = Paint().apply {
        isAntiAlias = true
        color = 0xFFD91F10.toInt()
    }
    private val blackPaint = Paint().apply {
        isAntiAlias = true
        color = 0xFF971900.toInt()
        style = Paint.Style.STROKE
        strokeWidth = getDp(1f)
    }
    private val firePaint = Paint().apply {
        isAntiAlias = true
        color = 0xFFFFBE59.toInt()
    }

    /**
     * Current disc radius; the pulse moves it, and reset returns it to radius.
     */
    private var curRadius: Float

    private val radius: Float
        get() = min(bounds.width(), bounds.height()) / 2f

    private val maxRadius: Float
        get() = radius * 1.5f

    private var anim: ValueAnimator? = null

    init {
        // A fresh Drawable has empty bounds, so this starts at 0.
        curRadius = radius
    }

    fun setBoundsByWidth(width: Float) {
        setBounds(0, 0, width.toInt(), width.toInt())

        // A width of 120 gives radius 60, maxRadius 90 and a ratio of about 0.67, which places the
        // gradient stops at radii 0, 60, 75 and 90.
        val ratio = radius / maxRadius
        // With zero width maxRadius is 0, the ratio above is not a number, and no gradient is
        // built.
        if (maxRadius > 0) {
            reset()
            if (maxRadius > 0) {
                // The glow stays fully opaque out to the disc's resting edge, drops to about half
                // alpha midway to maxRadius and is transparent at maxRadius.
                firePaint.shader = RadialGradient(
                    bounds.centerX().toFloat(),
                    bounds.centerY().toFloat(),
                    maxRadius,
                    intArrayOf(
                        0xFFF9AF50.toInt(),
                        0xFFF9AF50.toInt(),
                        0x7FE1C138,
                        0x00F9AF50
                    ),
                    floatArrayOf(0f, ratio, (1f - ratio) / 2f + ratio, 1f),
                    Shader.TileMode.CLAMP
                )
            }
        }
    }

    fun reset() {
        curRadius = radius
    }

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(
            bounds.centerX().toFloat(),
            bounds.centerY().toFloat(),
            maxRadius,
            firePaint
        )
        canvas.drawCircle(
            bounds.centerX().toFloat(),
            bounds.centerY().toFloat(),
            curRadius,
            redPaint
        )
        canvas.drawCircle(
            bounds.centerX().toFloat(),
            bounds.centerY().toFloat(),
            curRadius,
            blackPaint
        )
    }

    override fun start() {
        anim?.cancel()

        // Per-run flag: a cancelled animator still reports its end, and this flag keeps stop from
        // triggering a restart.
        var cancelled = false

        // Each run waits 8 seconds, then shrinks the disc to 80% and back over one second.
        val animator = ValueAnimator.ofFloat(1f, 0.8f, 1f)
        animator.startDelay = 8000
        animator.duration = 1000
        animator.interpolator = OvershootInterpolator()
        animator.addUpdateListener {
            curRadius = radius * (it.animatedValue as Float)
        }
        animator.doOnCancel {
            cancelled = true
        }
        // Restart the pulse unless it was cancelled
        animator.doOnEnd {
            if (!cancelled) {
                start()
            }
        }
        anim = animator
        animator.start()
    }

    override fun stop() {
        anim?.cancel()
    }

    override fun isRunning(): Boolean {
        return anim?.isRunning == true
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
