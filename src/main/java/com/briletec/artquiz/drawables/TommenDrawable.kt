/*
 * Draws a background, a blue circle, and a smaller circle drawn white and then red under the blue
 * circle's clip path. start() runs a coroutine loop that makes a new 1500 ms ValueAnimator each
 * pass and swaps its endpoints, so fraction swings 0→1→0. Each update moves both circles
 * vertically in opposite directions, rebuilds the clip path and invalidates. setBounds recomputes
 * the same positions at the stored fraction.
 */
package com.briletec.artquiz.drawables

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.DecelerateInterpolator

import androidx.core.graphics.withSave

import com.briletec.artquiz.R
import com.briletec.ui.utils.clipOutPathCompat
import com.briletec.ui.utils.color
import com.briletec.utils.launchHere

import kotlin.math.min

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class TommenDrawable : Drawable(), Animatable {
    private val backPaint = Paint().apply {
        color = color(R.color.viking)
    }
    private val blueCirclePaint = Paint().apply {
        isAntiAlias = true
        color = color(R.color.havelock_blue)
    }
    private val whiteCirclePaint = Paint().apply {
        isAntiAlias = true
        color = color(R.color.white)
    }
    private val redCirclePaint = Paint().apply {
        isAntiAlias = true
        color = color(R.color.wild_watermelon)
    }

    /**
     * Radius is 40% of the shorter side: 240 for 1000x600 bounds, giving a small radius of 156.
     */
    private val circleRadius: Float
        get() = min(bounds.width(), bounds.height()) * 0.8f / 2f
    private val circleCenter = PointF()
    private val smallCircleRadius: Float
        get() = circleRadius * 0.65f
    private val smallCircleCenter = PointF()
    /**
     * A fifth of the gap between half the width and the radius: (500 - 240) / 5 = 52 for 1000x600.
     * Unlike the y position, x gets no vertical counterpart.
     */
    private val circleXOffset: Float
        get() = (bounds.width() / 2f - circleRadius) / 5f
    /**
     * Holds only the blue circle's outline, kept in step with circleCenter by updateCircleCenter.
     */
    private val clipPath = Path()

    override fun draw(canvas: Canvas) {
        canvas.save()

        canvas.drawRect(bounds, backPaint)

        canvas.drawCircle(
            circleCenter.x,
            circleCenter.y,
            circleRadius,
            blueCirclePaint
        )
        canvas.drawCircle(
            smallCircleCenter.x,
            smallCircleCenter.y,
            smallCircleRadius,
            whiteCirclePaint
        )
        // withSave keeps the clip local to the red draw, which sits over the white copy, so the
        // colors split at the blue circle's edge.
        canvas.withSave {
            canvas.clipOutPathCompat(clipPath)
            canvas.drawCircle(
                smallCircleCenter.x,
                smallCircleCenter.y,
                smallCircleRadius,
                redCirclePaint
            )
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        // nop
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // nop
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // Positions depend on bounds, so a resize recomputes them at the current fraction.
        updateCircleCenter(fraction)
        updateSmallCircleCenter(fraction)
        invalidateSelf()
    }

    private var job: Job? = null

    /**
     * Follows the coroutine's state, not the animator's.
     */
    override fun isRunning(): Boolean {
        return job?.isActive ?: false
    }

    /**
     * Endpoints of the next animator. They survive stop(), so a restart runs in the next
     * direction.
     */
    private var start = 0f
    private var end = 1f

    override fun start() {
        if (isRunning) return
        job = GlobalScope.launchHere {
            while (true) {
                processAnim()
                val anim = anim ?: return@launchHere
                // Waiting one duration lets each pass finish before the next animator takes over.
                delay(anim.duration)
                // end's value is captured, then also assigns the old start to end: (0, 1) becomes
                // (1, 0).
                start = end.also {
                    end = start
                }
            }
        }
    }

    private var anim: ValueAnimator? = null
    private var fraction = 0f

    private fun processAnim() {
        // Only one animator may drive fraction at a time.
        anim?.cancel()
        anim = ValueAnimator.ofFloat(start, end).apply {
            duration = 1500L
            addUpdateListener {
                fraction = it.animatedValue as Float
                updateCircleCenter(fraction)
                updateSmallCircleCenter(fraction)
                invalidateSelf()
            }
            interpolator = DecelerateInterpolator(2f)
            start()
        }
    }

    override fun stop() {
        anim?.cancel()
        job?.cancel()
    }

    private fun updateCircleCenter(fraction: Float) {
        circleCenter.x = bounds.width() * 0.5f + circleXOffset
        // With 1000x600 bounds, y goes from 360 (touching the bottom) at fraction 0 to 240
        // (touching the top) at fraction 1.
        circleCenter.y = (bounds.height() - circleRadius) * (1f - fraction) +
            circleRadius * fraction
        clipPath.reset()
        with(clipPath) {
            addCircle(circleCenter.x, circleCenter.y, circleRadius, Path.Direction.CW)
        }
    }

    private fun updateSmallCircleCenter(fraction: Float) {
        smallCircleCenter.x = bounds.width() * 0.5f + circleXOffset
        // Moves the opposite way: 156 (touching the top) at fraction 0 to 444 (touching the
        // bottom) at fraction 1, so the circles pass each other.
        smallCircleCenter.y = smallCircleRadius * (1f - fraction) +
            (bounds.height() - smallCircleRadius) * fraction
    }
}
