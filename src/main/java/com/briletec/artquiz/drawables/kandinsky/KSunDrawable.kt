/*
 * Draws a filled sun with a dark outline on top of four halo rings that keep growing outward and
 * fading in a loop. Each Wave owns its own repeating 0..1 animator, and each Wave starts one
 * quarter of the cycle after the previous one, so a new ring appears every second. draw paints the
 * rings first and the sun last, so the sun covers the inner part of each ring. The sun radius and
 * the largest ring radius are read from the current bounds every time they are used.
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
import android.view.animation.Animation
import androidx.annotation.ColorInt
import com.briletec.utils.getDp
import kotlin.math.min

class KSunDrawable(
    @ColorInt
    sunColor: Int = 0xffd3ac2b.toInt(),
    @ColorInt
    val lightColor: Int = 0xff74839a.toInt(),
    val lightRadiusFactor: Float = 2.5f,
) : Drawable(), Animatable {
    /** Set by the host drawable once the sun has been started in its scene. */
    var isInit: Boolean = false

    private val sunPaint = Paint().apply {
        isAntiAlias = true
        color = sunColor
    }

    private val blackPaint = Paint().apply {
        isAntiAlias = true
        color = 0xff080000.toInt()
        strokeWidth = getDp(2f)
        style = Paint.Style.STROKE
    }

    /**
     * Half of the shorter side. For example, setBoundsByWidth(200f) gives 200x200 bounds and a
     * radius of 100.
     */
    private val radius get() = min(bounds.width(), bounds.height()) / 2f

    private val maxRadius get() = radius * lightRadiusFactor

    private val duration = 4000L
    private val count = 4
    /**
     * 4000 / 4 = 1000 ms between the starts of consecutive rings.
     */
    private val startDelayStep = duration / count

    /**
     * Start delays are 0, 1000, 2000 and 3000 ms, so the rings are spread evenly over one 4000 ms
     * cycle.
     */
    private val wavePharses =
        (0 until count).map { Wave(startDelay = startDelayStep * it) }

    fun setBoundsByWidth(width: Float) {
        setBounds(0, 0, width.toInt(), width.toInt())
    }

    fun reset() {
        wavePharses.forEach { it.reset() }
    }

    override fun draw(canvas: Canvas) {
        wavePharses.forEach { it.draw(canvas) }
        canvas.drawCircle(bounds.centerX().toFloat(), bounds.centerY().toFloat(), radius, sunPaint)
        canvas.drawCircle(
            bounds.centerX().toFloat(),
            bounds.centerY().toFloat(),
            radius,
            blackPaint
        )
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        wavePharses.forEach { it.start() }
    }

    override fun stop() {
        wavePharses.forEach { it.stop() }
    }

    override fun isRunning() = wavePharses.any { it.isRunning }

    private inner class Wave(private val startDelay: Long) : Animatable {
        private val paint = Paint()
        /**
         * Takes the sun radius at construction time. reset reads it again once the bounds are
         * known.
         */
        private var radius: Float = this@KSunDrawable.radius
        private var anim: ValueAnimator? = null

        fun draw(canvas: Canvas) {
            canvas.drawCircle(bounds.centerX().toFloat(), bounds.centerY().toFloat(), radius, paint)
        }

        fun reset() {
            radius = this@KSunDrawable.radius
        }

        override fun start() {
            // Cancels any earlier animator so that two animators never update the same ring.
            anim?.cancel()
            anim = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = this@KSunDrawable.duration
                startDelay = this@Wave.startDelay
                // The animator repeats without end. The start delay applies only before the first
                // run, so the stagger between rings is kept on every later cycle.
                repeatCount = Animation.INFINITE

                addUpdateListener { processAnim(it.animatedValue as Float) }
            }.also { it.start() }
        }

        // Grows the wave from the sun's radius to the max radius while fading it out.
        private fun processAnim(fraction: Float) {
            val colStart = 1f - fraction
            paint.alpha = (255 * colStart).toInt()

            // Blends linearly from the sun radius to maxRadius. For example, with radius 50,
            // factor 2.5 and fraction 0.5, the ring radius is 25 + 62.5 = 87.5 and the alpha is
            // 127.
            radius = this@KSunDrawable.radius * colStart + maxRadius * fraction

            // RadialGradient rejects a radius that is not positive. This check also keeps
            // originalRadius / r from dividing by zero.
            if (radius > 0) {
                val cX = bounds.exactCenterX()
                val cY = bounds.exactCenterY()

                val originalRadius = this@KSunDrawable.radius
                val r = radius
                val positions = arrayOf(
                    0f,
                    originalRadius / r,
                    1f
                ).toFloatArray()
                // The gradient keeps the full lightColor inside the sun radius (0..0.571 in the
                // example) and then fades to the same RGB with alpha cleared at the ring edge.
                paint.shader = RadialGradient(
                    cX,
                    cY,
                    radius,
                    intArrayOf(
                        lightColor,
                        lightColor,
                        lightColor and 0x00_FF_FF_FF,
                    ),
                    positions,
                    Shader.TileMode.CLAMP
                )
            }
        }

        override fun stop() {
            anim?.cancel()
        }

        /**
         * Reports a ring as running only while its animator exists and is running.
         */
        override fun isRunning() = anim?.isRunning == true
    }
}
