/*
 * Paints a shimmer: a flat background with a soft vertical band of glow color sweeping left to
 * right, once every duration milliseconds. The band's position comes from wall-clock time since
 * startTime, so start only runs a repeating animator whose updates invalidate the drawable to
 * force redraws.
 */
package com.briletec.artquiz.drawables

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.core.graphics.withSave
import kotlin.math.pow

import com.briletec.artquiz.R
import com.briletec.ui.utils.color
import com.briletec.utils.getDp

class GlareDrawable(
    val backColor: Int = color(R.color.circle_color_disabled),
    val glowColor: Int = color(R.color.white_60),
    val duration: Long = 1000,
    val glowWidth: Float = getDp(100f),
    var interpolator: TimeInterpolator = LinearInterpolator(),
) : Drawable(), Animatable {

    private val backPaint = Paint().apply { color = backColor }
    private val glowPaint = Paint().apply { color = glowColor }
    // Glow color with the alpha channel cleared, used for the gradient edges
    private val glowTransparent = glowColor and 0xFFFFFF
    private var anim: ValueAnimator? = null

    /**
     * Phase origin of the sweep; start does not reset it.
     */
    var startTime = System.currentTimeMillis()

    override fun draw(canvas: Canvas) = canvas.withSave {
        drawRect(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), backPaint)
        val current = System.currentTimeMillis() - startTime
        // Ease-out progress within the current cycle
        val fraction = ((current % duration) / duration.toFloat()).let { 1f - (1f - it).pow(2) }
        // Glow moves from fully left of the bounds to the right edge
        val position = interpolator
            .getInterpolation(fraction)
            .let { (bounds.width() * it) + ((1f - it) * -glowWidth) }
        // With duration 1000, width 400, glowWidth 100 and a linear interpolator, 500 ms in gives
        // fraction 1 - 0.5² = 0.75 and position 400·0.75 + 0.25·(-100) = 275.
        canvas.translate(position, 0f)
        canvas.drawRect(0f, 0f, glowWidth, bounds.height().toFloat(), glowPaint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // Spans local x from 0 to glowWidth, transparent at both ends and full glow color
        // mid-band; drawing after the translate carries it along with the band.
        glowPaint.shader = LinearGradient(
            0f, 0f, glowWidth, 0f,
            intArrayOf(glowTransparent, glowColor, glowTransparent),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
    }

    override fun start() {
        if (isRunning) return
        // Inside apply, duration and interpolator are the animator's own, so its 200 ms repeat
        // only paces redraws and does not set the sweep period.
        anim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()
            addUpdateListener { invalidateSelf() }
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun stop() {
        anim?.cancel()
    }

    /**
     * Turns false after stop cancels, letting start build a new animator.
     */
    override fun isRunning(): Boolean = anim?.isRunning == true
}
