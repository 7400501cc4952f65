/*
 * Animates a burst of 20 confetti particles with random shapes, colours, sizes, speeds and spins.
 * They start at startLocation, drift under gravity and fade out. start() rebuilds the particles
 * and runs a 6 s linear animator. Each frame, it measures the wall-clock time since the previous
 * frame, sets resistance and alpha from the animated fraction, advances every particle and
 * invalidates. Particle positions are kept as percentages of the bounds and turned into pixels
 * only when drawn, so the same motion fits any size.
 */
package com.briletec.artquiz.drawables

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.core.graphics.withSave

import com.briletec.artquiz.R
import com.briletec.ui.utils.color
import com.briletec.ui.utils.saveLayerAlphaCompat
import com.briletec.utils.getDp

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import kotlin.random.Random

class ConfettiDrawable(
        private val startLocation: PointF = PointF(0f, 20f),
        private val startXVelocity: Float = 40f,
        private val maxRotateVelocity: Float = 30f
) : Drawable(), Animatable {

    companion object {

        /**
         * Each shape is laid out in a unit square. Numbers 0 and 1 give the same rounded strip and
         * 3 and 4 the same rectangle, so a random pick from 0 to 5 favours those two. Any other
         * number gives an empty path.
         */
        fun buildPath(number: Int): Path {
            return when (number) {
                0, 1 -> Path().apply {
                    moveTo(0f, 0f)
                    arcTo(0f, -0.3f, 1f, 0.1f, 180f, -180f, false)
                    lineTo(1f, 1f)
                    arcTo(0f, 0.8f, 1f, 1.1f, 0f, 180f, false)
                    lineTo(0f, 0f)
                }
                2 -> Path().apply {
                    addCircle(0.5f, 0.5f, 0.5f, Path.Direction.CW)
                }
                3, 4 -> Path().apply {
                    val offset = 0.3f
                    moveTo(0.5f - offset, 0f)
                    lineTo(0.5f + offset, 0f)
                    lineTo(0.5f + offset, 1f)
                    lineTo(0.5f - offset, 1f)
                    lineTo(0.5f - offset, 0f)
                }
                5 -> Path().apply {
                    moveTo(0f, 0f)
                    arcTo(0f, -0.3f, 1f, +0.8f - 0.7f, 180f, -180f, false)
                    lineTo(1f, 0.5f)
                    arcTo(0f, 0.8f - 0.6f, 1f, +1.1f - 0.5f, 0f, 180f, false)
                    lineTo(0f, 0f)
                }
                else -> Path()
            }
        }

        /**
         * Every number from 3 up maps to the same colour, so a random pick from 0 to 3 chooses
         * each of the four colours equally often.
         */
        fun buildColor(number: Int): Int {
            return color(when (number) {
                0 -> R.color.wrong_red
                1 -> R.color.gold
                2 -> R.color.correct_green
                else -> R.color.cornflower_blue
            })
        }
    }

    private val animDuration = 6000L
    /**
     * This fraction of the run ends the free burst. With the default velocity 40 it is 8000 / 40 /
     * 6000 ≈ 0.033, which is the first 200 ms.
     */
    private val borderFraction = (8000f / abs(startXVelocity) / animDuration)
    /**
     * Resistance is 0 during the burst and 0.5 after it, so each frame then halves every
     * particle's velocity.
     */
    private var resistance = 0f

    /**
     * The seed comes from the clock, so each run scatters the particles differently.
     */
    private val random = Random(System.currentTimeMillis())

    private var anim: ValueAnimator? = null

    private var alpha255 = 255

    val particles = mutableSetOf<Particle>()

    /**
     * This is a constant drift in percent of the bounds per 100 ms, scaled by each particle's
     * weight. It is never added into the velocity.
     */
    val gravity = PointF(0f, 0.3f)

    init {
        toInitState()
    }

    private fun toInitState() {
        particles.clear()
        repeat(20) {
            particles.add(Particle(
                    image = PathDrawable(
                            path = buildPath(random.nextInt(0, 6)),
                            color = buildColor(random.nextInt(0, 4))
                    ),
                    location = PointF(startLocation.x, startLocation.y),
                    velocity = PointF(nextFloat(random, startXVelocity / 2, startXVelocity), -nextFloat(random, 1f, 4f)),
                    angle = nextFloat(random, 0f, 360f),
                    rotateVelocity = nextFloat(random, 0f, maxRotateVelocity)
            ))
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.saveLayerAlphaCompat(alpha255)
        particles.forEach { it.draw(canvas) }
        // These two restores undo the layer opened by saveLayerAlphaCompat and then the plain
        // save.
        canvas.restore()
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        // Every animation frame overwrites this value with the fade.
        alpha255 = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun isRunning(): Boolean {
        return anim?.isRunning == true
    }

    override fun start() {
        toInitState()
        anim?.cancel()
        // Frame time comes from the wall clock, not from the animator's own time.
        var prevTime = System.currentTimeMillis()
        anim = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { anim ->
                val timeElapsed = System.currentTimeMillis() - prevTime
                prevTime = System.currentTimeMillis()
                resistance = if (anim.animatedFraction > borderFraction) 0.5f else 0f
                // The alpha falls linearly after the border fraction. For example, with the border
                // at 0.033, a fraction of 0.5 gives (1 − 0.467 / 0.967) × 255 ≈ 131, and a
                // fraction of 1 gives 0.
                alpha255 = maxOf(0, (((1f - (anim.animatedFraction - borderFraction) / (1f - borderFraction)) * 255).toInt()))
                particles.forEach { particle ->
                    particle.processPastTime(timeElapsed)
                }
                invalidateSelf()
            }
            duration = animDuration
            interpolator = LinearInterpolator()
        }
        anim?.start()
    }

    override fun stop() {
        anim?.cancel()
    }

    /**
     * The bounds may be given in either order. The smaller one is inclusive and the larger is
     * exclusive.
     */
    private fun nextFloat(random: Random, from: Float, to: Float) = random.nextDouble(min(from, to).toDouble(), max(from, to).toDouble()).toFloat()

    /**
     * This is an inner class, so it reads the outer random, gravity, resistance and bounds.
     */
    inner class Particle(
            val image: Drawable,
            val location: PointF = PointF(),
            val velocity: PointF = PointF(),
            val acceleration: PointF = PointF(),
            var angle: Float = 0f,
            val rotateVelocity: Float = 0f
    ) {
        var weight = 1f
        var minXVelocity: Float

        init {
            // One random mult sets size, weight and minimum horizontal speed together. A mult of 0
            // gives size getDp(10), weight 1 and 1% of the starting x speed. A mult of 1 gives
            // getDp(15), weight 3 and 2%.
            val mult = nextFloat(random, 0f, 1f)
            val size = (5 * mult + 10).getDp().toInt()
            image.setBounds(0, 0, size, size)
            minXVelocity = velocity.x * (mult * 0.02f + (1 - mult) * 0.01f)
            weight = 1f * (1 - mult) + 3f * mult
        }

        fun processPastTime(millis: Long) {
            // Position advances by velocity plus weighted gravity and acceleration for each 100 ms
            // that has passed, so heavier particles drift downwards faster.
            location.x += (velocity.x + (gravity.x + acceleration.x) * weight) * (millis / 100f)
            location.y += (velocity.y + (gravity.y + acceleration.y) * weight) * (millis / 100f)
            velocity.x *= (1 - resistance)
            velocity.y *= (1 - resistance)
            // This keeps horizontal speed from decaying below minXVelocity and keeps its sign. For
            // example, a starting x speed of 30 with mult 0.5 never drops below 0.45.
            velocity.x = max(abs(minXVelocity), abs(velocity.x)) * sign(minXVelocity)
            angle += rotateVelocity * (millis / 100f)
        }

        fun draw(canvas: Canvas) {
            canvas.withSave {
                // Percent positions become pixels here. For example, x = 50 on bounds 400 px wide
                // draws at 200 px.
                translate(location.x / 100 * bounds.width(), location.y / 100 * bounds.height())
                // Rotation is about the centre of the particle's image, after the translate.
                rotate(angle, image.bounds.width() / 2f, image.bounds.height() / 2f)
                image.draw(this)
            }
        }
    }
}
