/*
 * Draws an animated scene: a flat background, a fading polygon along the top, a large white
 * circle, and a smaller circle drawn blue and then red under the large circle's clip path. start()
 * runs a coroutine loop that makes a new 1500 ms ValueAnimator each pass and swaps its endpoints,
 * so fraction swings 0→1→0 and back. Each animator update recomputes the polygon, both circle
 * centers and the clip path from the current bounds, then invalidates. setBounds reruns the same
 * geometry at the stored fraction, so a resize keeps the current pose.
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

class RobertDrawable : Drawable(), Animatable {
    private val backPaint = Paint().apply {
        color = color(R.color.viking)
    }
    private val trianglePaint = Paint().apply {
        isAntiAlias = true
        color = color(R.color.wild_watermelon)
    }
    private val whiteCirclePaint = Paint().apply {
        isAntiAlias = true
        color = color(R.color.white)
    }
    private val blueCirclePaint = Paint().apply {
        isAntiAlias = true
        color = color(R.color.havelock_blue)
    }
    private val redCirclePaint = Paint().apply {
        isAntiAlias = true
        color = color(R.color.wild_watermelon)
    }

    private val trianglePath = Path()
    /**
     * Radius is 40% of the shorter side: 1000x600 bounds give 240, and smallCircleRadius below
     * gives 156.
     */
    private val circleRadius: Float
        get() = min(bounds.width(), bounds.height()) * 0.8f / 2f
    private val circleCenter = PointF()
    private val smallCircleRadius: Float
        get() = circleRadius * 0.65f
    private val smallCircleCenter = PointF()
    /**
     * Each offset is a fifth of the gap between half a side and the radius: 1000x600 gives x =
     * (500 - 240) / 5 = 52 and y = (300 - 240) / 5 = 12.
     */
    private val circleXOffset: Float
        get() = (bounds.width() / 2f - circleRadius) / 5f
    private val circleYOffset: Float
        get() = (bounds.height() / 2f - circleRadius) / 5f
    /**
     * Holds only the big circle's outline; updateCircleCenter rebuilds it so it matches
     * circleCenter.
     */
    private val clipPath = Path()

    override fun draw(canvas: Canvas) {
        canvas.save()

        canvas.drawRect(bounds, backPaint)
        canvas.drawPath(trianglePath, trianglePaint)
        canvas.drawCircle(
            circleCenter.x,
            circleCenter.y,
            circleRadius,
            whiteCirclePaint
        )
        canvas.drawCircle(
            smallCircleCenter.x,
            smallCircleCenter.y,
            smallCircleRadius,
            blueCirclePaint
        )
        // withSave confines the clip to this red draw, which lands over the blue copy, so the
        // small circle's colors split along the white circle's edge.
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
        // Geometry depends on bounds, so it is redone here at the stored fraction; otherwise a
        // resize while stopped would keep the old shapes.
        computeTrianglePath(fraction)
        updateCircleCenter(fraction)
        updateSmallCircleCenter(fraction)
        invalidateSelf()
    }

    private var job: Job? = null

    /**
     * Reflects the coroutine, not the animator: false before start() and after stop().
     */
    override fun isRunning(): Boolean {
        return job?.isActive ?: false
    }

    /**
     * Endpoints of the next animator. stop() leaves them as they are, so a restart continues in
     * whichever direction comes next.
     */
    private var start = 0f
    private var end = 1f

    override fun start() {
        if (isRunning) return
        job = GlobalScope.launchHere {
            while (true) {
                processAnim()
                val anim = anim ?: return@launchHere
                // Waiting one animator duration lets each pass reach its end before the next pass
                // replaces it.
                delay(anim.duration)
                // end's value is captured, then also sets end to the old start: (0, 1) becomes (1,
                // 0).
                start = end.also {
                    end = start
                }
            }
        }
    }

    private var anim: ValueAnimator? = null
    private var fraction = 0f

    private fun processAnim() {
        // Cancelling the previous animator leaves only one update listener writing fraction.
        anim?.cancel()
        anim = ValueAnimator.ofFloat(start, end).apply {
            duration = 1500L
            addUpdateListener {
                fraction = it.animatedValue as Float
                computeTrianglePath(fraction)
                // The polygon fades as fraction rises: alpha 255 at 0, 127 at 0.5, 0 at 1.
                trianglePaint.alpha = ((1 - fraction) * 0xFF).toInt()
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

    /**
     * At fraction 0 the right edge has zero height and the left edge reaches 2/3 of the height,
     * giving a triangle on the left. At fraction 1 the right edge reaches half the height and the
     * left edge has collapsed, giving a triangle on the right.
     */
    private fun computeTrianglePath(fraction: Float) {
        trianglePath.reset()
        with(trianglePath) {
            moveTo(0f, 0f)
            lineTo(bounds.width().toFloat(), 0f)
            lineTo(bounds.width().toFloat(), bounds.height() * fraction / 2f)
            lineTo(0f, bounds.height() * 2f / 3f * (1f - fraction))
            lineTo(0f, 0f)
        }
    }

    private fun updateCircleCenter(fraction: Float) {
        circleCenter.x = bounds.width() * 0.5f + circleXOffset
        // Linear blend: with 1000x600 bounds the center y moves from 300 - 12 = 288 at fraction 0
        // to 600 - 240 = 360 at fraction 1, where the circle touches the bottom edge.
        circleCenter.y = (bounds.height() * 0.5f - circleYOffset) * (1f - fraction) +
            (bounds.height() - circleRadius) * fraction
        clipPath.reset()
        with(clipPath) {
            addCircle(circleCenter.x, circleCenter.y, circleRadius, Path.Direction.CW)
        }
    }

    private fun updateSmallCircleCenter(fraction: Float) {
        smallCircleCenter.x = bounds.width() * 0.5f + circleXOffset
        // Starts at the same height as the big circle (288 in the example) and ends at 156,
        // touching the top edge. The x position matches the big circle.
        smallCircleCenter.y = (bounds.height() * 0.5f - circleYOffset) * (1f - fraction) +
            smallCircleRadius * fraction
    }
}
