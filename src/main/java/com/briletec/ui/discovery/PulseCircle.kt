/*
 * Animates and draws a pulsing ring around a circle of fixed center and radius. start grows
 * currentRadius to radius, then loops a bubble that swells by extendRadius and shrinks back, and
 * each loop launches a short wave that expands and fades. Every animator update rewrites the
 * shared state (radii, clip path, paint) and calls invalidate, so the owning view redraws through
 * draw, which strokes only the wave ring outside the inner circle.
 */
package com.briletec.ui.discovery

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import com.briletec.ui.utils.addCallbacks
import com.briletec.ui.utils.clipOutPathCompat
import com.briletec.utils.dp

internal class PulseCircle(private val center: PointF, private val radius: Float, private val invalidate: () -> Unit) {
    var currentRadius: Float = 0f
        private set
    private var waveRadius: Float = 0f
    /**
     * Twice the gap between wave and inner circle; right after onWaveUpdate this equals the wave
     * animator's current value.
     */
    private val waveWidth: Float get() = (waveRadius - currentRadius) * 2f
    private val wavePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
    private var animator: AnimatorSet? = null
    private val clipPath = Path()

    private var factor = 1f

    companion object {
        val extendRadius: Float get() = 5f.dp
        val waveExtendRadius: Float get() = 40f.dp
        /**
         * Farthest the pulse reaches past radius; TextRenderer uses it as its smallest gap from
         * the target.
         */
        val totalExtraRadius: Float get() = extendRadius + waveExtendRadius
    }

    fun start() {
        animator?.cancel()

        val appearAnimator = ValueAnimator.ofFloat(currentRadius, radius).apply {
            addUpdateListener(::onRadiusUpdate)
            // Scales 200 ms by what is left to grow: from 0 it takes 200 ms, from radius/2 it
            // takes 100 ms, and a currentRadius above radius gives a negative product, clamped to
            // 0.
            duration = (200 * (1f - currentRadius / radius)).toLong().coerceAtLeast(0L)
        }

        val bubbleAnimator = ValueAnimator.ofFloat(radius, extendRadius + radius, radius).apply {
            addUpdateListener(::onRadiusUpdate)
            duration = 1200
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = Animation.INFINITE
            // Fires on the first run and on every repeat, so one wave starts per 1200 ms cycle.
            addCallbacks(onStart = ::onWaveStart, onRepeat = ::onWaveStart)
        }

        animator = AnimatorSet().apply {
            playSequentially(appearAnimator, bubbleAnimator)
            start()
        }
    }

    /** Ends the endless pulse, once the view that shows it is removed. */
    fun stop() {
        animator?.cancel()
    }

    fun draw(canvas: Canvas) {
        val count = canvas.save()

        canvas.scale(factor, factor, center.x, center.y)

        // Keeps the inner half of the wide stroke from covering the circle inside currentRadius.
        canvas.clipOutPathCompat(clipPath)
        canvas.drawCircle(center.x, center.y, waveRadius, wavePaint)

        canvas.restoreToCount(count)
    }

    private fun onWaveUpdate(anim: ValueAnimator) {
        waveRadius = currentRadius + (anim.animatedValue as Float / 2)
        wavePaint.alpha = (255f * (1f - anim.animatedFraction)).toInt()
        // Comes to 1.5 times the wave value: at 20, waveRadius is currentRadius + 10 and the
        // stroke is 30 wide.
        wavePaint.strokeWidth = 2 * (waveRadius - currentRadius) + (anim.animatedValue as Float / 2)
        calculateShader()
        invalidate()
    }

    private fun onRadiusUpdate(anim: ValueAnimator) {
        currentRadius = anim.animatedValue as Float
        clipPath.reset()
        clipPath.addCircle(center.x, center.y, currentRadius, Path.Direction.CW)
        calculateShader()
        invalidate()
    }

    private fun onWaveStart(anim: Animator) {
        createWaveAnimator().apply {
            // Child 1 is the bubble animator, so the wave waits 600 ms, the point where the bubble
            // reaches its largest radius.
            startDelay = (animator?.childAnimations?.get(1)?.duration ?: 0L) / 2
            start()
        }
    }

    fun tuning(fraction: Float) {
        factor = fraction
        invalidate()
    }

    private fun calculateShader() {
        val gradientRadius = radius + extendRadius + waveWidth
        // RadialGradient rejects a radius of zero or less, so the previous shader is kept in that
        // case.
        if (gradientRadius <= 0) return
        val startRadius = (currentRadius / gradientRadius)
        // Transparent at the center, translucent white at 80% of the inner circle's relative
        // radius, and white at the edge; CLAMP keeps the color white beyond that edge.
        wavePaint.shader = RadialGradient(
            center.x,
            center.y,
            gradientRadius,
            intArrayOf(Color.TRANSPARENT, 0x90FFFFFF.toInt(), Color.WHITE),
            floatArrayOf(0f, startRadius * 0.8f, 1f),
            Shader.TileMode.CLAMP
        )
    }

    private fun createWaveAnimator() : ValueAnimator {
        return ValueAnimator.ofFloat(0f, waveExtendRadius).apply {
            addUpdateListener(::onWaveUpdate)
            duration = 500
        }
    }
}
