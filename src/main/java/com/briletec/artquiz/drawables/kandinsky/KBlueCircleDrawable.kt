/*
 * Draws an outlined dark-blue disc over a larger circular glow whose radial gradient changes in a
 * repeating five-second cycle. The disc radius is half the shorter side of the bounds and the glow
 * reaches 1.8 times that; both are read from bounds on each use, so they follow setBounds. The
 * update listener in start replaces firePaint's shader on each frame. draw stacks glow, fill and
 * outline in that order, so the glow shows only outside the disc.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

import com.briletec.utils.dp

class KBlueCircleDrawable : Drawable(), Animatable {

    private val radius get() = minOf(bounds.width(), bounds.height()) / 2f
    private val fireRadius get() = radius * 1.8f
    private var anim: ValueAnimator? = null
    private val bluePaint = Paint().apply {
        color = 0xFF152352.toInt()
        isAntiAlias = true
    }
    private val strokePaint = Paint().apply {
        color = 0xFF1F151E.toInt()
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 2f.dp
    }
    private val firePaint = Paint().apply {
        isAntiAlias
    }

    /**
     * Makes the bounds a square of the given side at the origin.
     */
    fun setBoundsByWidth(width: Float) {
        setBounds(0, 0, width.toInt(), width.toInt())
    }

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(bounds.centerX().toFloat(), bounds.centerY().toFloat(), fireRadius, firePaint)
        canvas.drawCircle(bounds.centerX().toFloat(), bounds.centerY().toFloat(), radius, bluePaint)
        canvas.drawCircle(bounds.centerX().toFloat(), bounds.centerY().toFloat(), radius, strokePaint)
    }

    override fun setAlpha(alpha: Int) {
        //empty
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        //empty
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun start() {
        anim?.cancel()
        val evaluator = ArgbEvaluator()
        // The value runs 0 to 2: during the first half only fraction1 rises, during the second
        // half fraction1 stays 1 and fraction2 rises.
        anim = ValueAnimator.ofFloat(0f, 2f).apply {
            duration = 5000L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                // Empty bounds give a zero glow radius, which would divide by zero below and is
                // not a valid gradient radius.
                if (fireRadius == 0f) return@addUpdateListener
                val animatedValue = it.animatedValue as Float
                // first half of the cycle spreads the outer glow, second half the inner one
                val fraction1 = animatedValue.coerceAtMost(1f)
                val fraction2 = (animatedValue - 1f).coerceAtLeast(0f)
                // For any nonzero radius this is 1/1.8 ≈ 0.556, the disc edge's position within
                // the glow.
                val firstStepRadiusFraction = radius / fireRadius
                // ArgbEvaluator blends each channel separately, so each colour moves between its
                // two endpoints as its fraction rises.
                val circleColor1 = evaluator.evaluate(fraction1, 0xFFCFB39E.toInt(), 0x00CFB39E) as Int
                val circleColor2 = evaluator.evaluate(fraction2, 0xFFDDC973.toInt(), 0x00CFB39E) as Int
                val circleColor3 = evaluator.evaluate(fraction2, 0xFFDDC973.toInt(), 0xFFCFB39E.toInt()) as Int
                if (fireRadius > 0f) {
                    // The stops stay in ascending order: at value 0.5 they are 0, 0.556, 0.556,
                    // 0.778, 1, and at 1.5 they are 0, 0.556, 0.778, 1, 1.
                    firePaint.shader = RadialGradient(bounds.exactCenterX(), bounds.exactCenterY(), fireRadius,
                            intArrayOf(0xFFDDC973.toInt(), circleColor3, circleColor2, circleColor1, 0x00DDC973),
                            floatArrayOf(0f, firstStepRadiusFraction, fraction2 * (1f - firstStepRadiusFraction) + firstStepRadiusFraction, firstStepRadiusFraction * (1f - fraction1) + fraction1, 1f),
                            Shader.TileMode.CLAMP)
                }
            }
        }
        anim?.start()
    }

    override fun stop() {
        anim?.cancel()
    }

    override fun isRunning(): Boolean {
        return anim?.isRunning == true
    }
}
