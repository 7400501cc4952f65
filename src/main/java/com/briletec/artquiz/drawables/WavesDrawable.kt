/*
 * Draws a rounded panel with a horizontal gradient and five concentric translucent rings that
 * expand outward in a seamless one-second loop. setBounds rebuilds the clip path and gradient and
 * resets the rings for the new size. Each frame of the animator in start rewrites the shared radii
 * and alphas lists and invalidates, and draw only reads them. Each cycle's end calls start again,
 * so the waves repeat until stop removes the listeners.
 */
package com.briletec.artquiz.drawables

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.core.graphics.withSave

import com.briletec.artquiz.R
import com.briletec.ui.utils.addCallbacks
import com.briletec.ui.utils.color
import com.briletec.utils.dp
import kotlin.math.max

class WavesDrawable : Drawable(), Animatable {

    private var anim: ValueAnimator? = null
    private val clipPath = Path()
    private val backPaint = Paint()
    private val circlePaint = Paint().apply {
        isAntiAlias = true
        color = color(R.color.white)
        alpha = 76
    }
    /**
     * Ring radii as fractions of maxSize; there is one more entry than there are rings, because
     * ring i animates from entry i to entry i + 1.
     */
    private val radiusFractions = listOf(0f, 0.0313f, 0.1276f, 0.27405f, 0.44975f, 0.6255f)
    private val radii = mutableListOf<Float>()
    private val alphas = mutableListOf<Float>()
    private val tempRect = RectF()

    private val maxSize get() = max(bounds.width(), bounds.height())

    override fun draw(canvas: Canvas) {
        canvas.withSave {
            // Clipping comes first so the gradient rectangle and the rings are cut at the rounded
            // corners; withSave restores the canvas afterwards.
            clipPath(clipPath)
            drawRect(bounds, backPaint)
            radii.indices.forEach { index ->
                circlePaint.alpha = (255 * alphas[index]).toInt()
                drawCircle(bounds.centerX().toFloat(), bounds.centerY().toFloat(), radii[index], circlePaint)
            }
        }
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

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // The path is reset first, otherwise rounded rects from earlier bounds would pile up in
        // the clip.
        clipPath.reset()
        tempRect.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        clipPath.addRoundRect(tempRect, 4f.dp.let { floatArrayOf(it, it, it, it, it, it, it, it) }, Path.Direction.CW)
        backPaint.shader = LinearGradient(left.toFloat(), 0f, right.toFloat(), 0f,
                color(R.color.gradient_pt1), color(R.color.gradient_pt2), Shader.TileMode.CLAMP)
        // The rings are resized for the new maxSize unless the animation is running, in which case
        // the next frame rescales them anyway.
        toInitState()
    }

    override fun isRunning(): Boolean {
        return anim?.isRunning == true
    }

    override fun start() {
        anim?.cancel()
        toInitState()
        anim = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                // With maxSize 400 at fraction 0.5, ring 2 gets 400*0.1276*0.5 + 400*0.5*0.27405 ≈
                // 80.3; at fraction 1 every ring sits on the next ring's starting radius, so the
                // restart is invisible.
                val fraction = it.animatedValue as Float
                // every wave grows from its own radius towards the radius of the next one
                radii.indices.forEach { index ->
                    radii[index] = maxSize * radiusFractions[index] * (1f - fraction) + maxSize * fraction * radiusFractions[index + 1]
                }
                // Resetting every alpha to 0.3 each frame keeps the last ring's fade below from
                // compounding across frames.
                alphas.indices.forEach { index -> alphas[index] = 0.3f }
                alphas[0] = 1f
                // Ring 1 dims from 1 to 0.3, the starting alpha of ring 2, which it replaces at
                // the restart.
                alphas[1] = 0.3f * fraction + 1f * (1f - fraction)
                alphas.last().let { last -> alphas[alphas.lastIndex] = last * (1f - fraction) }
                invalidateSelf()
            }
            duration = 1000
            interpolator = LinearInterpolator()
            addCallbacks(onEnd = {
                this@WavesDrawable.start()
            })
        }
        anim?.start()
    }

    override fun stop() {
        // Listeners go first because cancelling fires the end callback, which would otherwise call
        // start again.
        anim?.removeAllListeners()
        anim?.cancel()
        anim = null
    }

    private fun toInitState() {
        if (isRunning) return
        radii.clear()
        alphas.clear()
        (0 until radiusFractions.lastIndex).forEach { index ->
            radii.add(maxSize * radiusFractions[index])
            alphas.add(0.3f)
        }
        // These match the values the animation produces at fraction 0.
        alphas[0] = 1f
        alphas[1] = 1f
        invalidateSelf()
    }
}
