/*
 * Draws a looping animation in three phases: a background rectangle, a triangle, and a circle
 * split into a red part and a white part that rotates about its centre. start launches a coroutine
 * that runs the phases in order. Each phase is a 1500 ms ValueAnimator whose updates write the
 * shared fraction, then recompute angle, circleCenter, clipPath and trianglePath through the
 * matching computeStep function and invalidate. draw only reads that state, and setBounds rebuilds
 * it for the current step and fraction. Each phase ends exactly where the next one begins, and
 * phase 3 ends where phase 1 starts, so the loop never jumps.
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
import com.briletec.ui.utils.addCallbacks
import com.briletec.ui.utils.clipOutPathCompat
import com.briletec.ui.utils.color
import com.briletec.utils.launchHere
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.math.min

/**
 * Animated drawable of a rotating two-coloured circle over a moving triangle
 */
class BrandonDrawable : Drawable(), Animatable {
    /**
     * Fills the whole bounds behind the triangle and circle.
     */
    private val backPaint = Paint().apply { setColor(color(R.color.havelock_blue)) }
    private val trianglePaint = Paint().apply {
        isAntiAlias = true
        setColor(color(R.color.viking))
    }
    /**
     * Paints the part of the circle outside clipPath. Its alpha is animated too: it fades out in
     * phase 1, fades back in during phase 2, and phase 3 leaves it unchanged.
     */
    private val redCirclePaint = Paint().apply {
        isAntiAlias = true
        setColor(color(R.color.wild_watermelon))
    }
    /**
     * Paints the part of the circle inside clipPath.
     */
    private val whiteCirclePaint = Paint().apply {
        isAntiAlias = true
        setColor(color(R.color.white))
    }
    /**
     * job runs the endless phase loop. anim is the animator of the phase now playing and is
     * replaced at the start of each phase.
     */
    private var job: Job? = null
    private var anim: ValueAnimator? = null
    /**
     * angle is the circle's rotation in degrees. fraction is the last animated value in 0..1, kept
     * so that setBounds can rebuild the current frame.
     */
    private var angle = 0f
    private var fraction = 0f

    /**
     * Recomputed by computeStep1..3 and only read by draw.
     */
    private val circleCenter = PointF()
    private val trianglePath = Path()
    private val clipPath = Path()

    /**
     * The radius is 40% of the shorter side. For example, bounds of 200 x 100 give 100 * 0.8 / 2 =
     * 40.
     */
    private fun getCircleRadius() = min(bounds.width(), bounds.height()) * 0.8f / 2f

    /**
     * The rotation about circleCenter turns the clip rectangle together with the circle, so the
     * border between red and white spins while the triangle stays upright.
     */
    override fun draw(canvas: Canvas) {
        canvas.save()
        // Draw background
        canvas.drawRect(bounds, backPaint)
        // Draw triangle
        canvas.drawPath(trianglePath, trianglePaint)
        // Rotate canvas by angle because both circles rotate
        canvas.withSave {
            rotate(angle, circleCenter.x, circleCenter.y)
            // Red part of circle
            withSave {
                // Clipping out here and clipping in below split the disc between the two paints,
                // so together they always cover it fully.
                clipOutPathCompat(clipPath)
                drawCircle(
                    circleCenter.x,
                    circleCenter.y,
                    getCircleRadius(),
                    redCirclePaint
                )
            }
            // White part of circle
            withSave {
                clipPath(clipPath)
                drawCircle(
                    circleCenter.x,
                    circleCenter.y,
                    getCircleRadius(),
                    whiteCirclePaint
                )
            }
        }
        canvas.restore()
    }


    /**
     * The phase whose geometry is shown. It is set in each animator's onStart, so it changes only
     * once that phase has begun. It starts at 1 and fraction starts at 0, which gives the first
     * frame of phase 1.
     */
    private var step = 1
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // All geometry is in pixels of the bounds, so it must be rebuilt for the current phase and
        // fraction whenever the bounds change.
        when (step) {
            1 -> computeStep1(fraction)
            2 -> computeStep2(fraction)
            3 -> computeStep3(fraction)
        }
        invalidateSelf()
    }

    override fun isRunning(): Boolean = job != null && job!!.isActive

    override fun start() {
        if (isRunning) return
        // Start animations
        job = GlobalScope.launchHere {
            while (true) {
                delay(processStep1())
                delay(processStep2())
                delay(processStep3())
            }
        }
    }

    private fun processStep1(): Long {
        // Cancelling the previous animator leaves only one phase writing the shared fields.
        anim?.cancel()
        anim = ValueAnimator.ofFloat(0f, 1f).also { anim ->
            anim.duration = 1500
            anim.addUpdateListener {
                fraction = it.animatedValue as Float
                computeStep1(fraction)
                // Red alpha goes from 255 at fraction 0 down to 0 at fraction 1.
                redCirclePaint.setAlpha(((1 - fraction) * 255).toInt())
                invalidateSelf()
            }
            anim.addCallbacks(onStart = {
                step = 1
            })
            anim.interpolator = DecelerateInterpolator(2f)
        }
        anim?.start()

        return 1500L
    }

    private fun processStep2(): Long {
        anim?.cancel()
        anim = ValueAnimator.ofFloat(0f, 1f).also { anim ->
            anim.duration = 1500
            anim.addUpdateListener {
                fraction = it.animatedValue as Float
                computeStep2(fraction)
                // Red alpha goes back from 0 up to 255.
                redCirclePaint.alpha = (fraction * 255).toInt()
                invalidateSelf()
            }
            anim.addCallbacks(onStart = {
                step = 2
            })
            anim.interpolator = DecelerateInterpolator(2f)
        }
        anim?.start()

        return 1500L
    }

    private fun processStep3(): Long {
        anim?.cancel()
        anim = ValueAnimator.ofFloat(0f, 1f).also { anim ->
            anim.duration = 1500
            anim.addUpdateListener {
                fraction = it.animatedValue as Float
                // Red alpha is left where phase 2 ended it, at 255.
                computeStep3(fraction)
                invalidateSelf()
            }
            anim.addCallbacks(onStart = {
                step = 3
            })
            anim.interpolator = DecelerateInterpolator(2f)
        }
        anim?.start()

        return 1500L
    }

    /**
     * Both must be cancelled: the job alone would leave the current animator running, and the
     * animator alone would let the next phase start.
     */
    override fun stop() {
        anim?.cancel()
        job?.cancel()
    }

    /**
     * Rotates the circle from 0 to -180 degrees and lifts it from resting on the bottom (centre at
     * height - r) to near the top (centre at 1.05 r). For example, with a height of 100 and r =
     * 40, the centre moves from y 60 to y 42.
     */
    private fun computeStep1(fraction: Float) {
        // Rotate canvas
        angle = -180 * fraction
        // Set center of circle
        circleCenter.x = bounds.exactCenterX()
        val bottomCenter = bounds.height() - getCircleRadius()
        val invFraction = 1f - fraction
        circleCenter.y =
            bottomCenter * invFraction + (getCircleRadius() * 1.05f) * fraction

        // Set clip rect depending on fraction
        clipPath.reset()
        // At fraction 0 the rectangle starts at the circle's top, so the whole disc is white. At
        // fraction 1 it starts at the centre, so the upper half is red.
        clipPath.addRect(
            0f,
            circleCenter.y * fraction + (circleCenter.y - getCircleRadius()) * invFraction,
            bounds.width().toFloat(),
            bounds.height().toFloat(),
            Path.Direction.CW
        )

        // Change triangle depending on fraction
        trianglePath.reset()

        // Get coords for triangle path
        val startLeft = -bounds.width() * invFraction
        // The base slides from -width..0 to 0..width. With 200 x 100 bounds, the apex moves from
        // (-100, 60) to the right corner at (200, 52).
        val startRight = (bounds.width() * fraction)
        trianglePath.moveTo(startLeft, bounds.height().toFloat())
        trianglePath.lineTo(startRight, bounds.height().toFloat())
        trianglePath.lineTo(
            startRight * fraction + (startLeft + ((startRight - startLeft) / 2f)) * invFraction,
            (bounds.height() - (bounds.height() * 2f / 5f)) * invFraction +
                    (bounds.height() - (bounds.height() * 0.48f)) * fraction
        )
        trianglePath.lineTo(startLeft, bounds.height().toFloat())
    }

    /**
     * Holds the circle at the top while fraction turns the rotation from -180 back to 0 and slides
     * the triangle back to base -width..0 with its apex at (-width/2, 0.6 height).
     */
    private fun computeStep2(fraction: Float) {
        val invFraction = 1f - fraction
        angle = -180 * invFraction
        circleCenter.x = bounds.exactCenterX()
        circleCenter.y = (getCircleRadius() * 1.05f)

        // Set clip rect from circle center to bottom
        clipPath.reset()
        // The clip edge stays at the centre, so the disc remains half red and half white while it
        // rotates.
        clipPath.addRect(
            0f, circleCenter.y,
            bounds.width().toFloat(), bounds.height().toFloat(),
            Path.Direction.CW
        )

        // Change triangle depending on fraction
        trianglePath.reset()

        // Get coords for triangle path
        val startLeft = -bounds.width() * fraction
        val startRight = (bounds.width() * invFraction)
        trianglePath.moveTo(startLeft, bounds.height().toFloat())
        trianglePath.lineTo(startRight, bounds.height().toFloat())
        trianglePath.lineTo(
            startRight * invFraction + (startLeft + ((startRight - startLeft) / 2f)) * fraction,
            (bounds.height() - (bounds.height() * 2f / 5f)) * fraction +
                    (bounds.height() - (bounds.height() * 0.48f)) * invFraction
        )
        trianglePath.lineTo(startLeft, bounds.height().toFloat())
    }

    /**
     * Without rotation, the circle drops from the top back to the bottom. Meanwhile the clip edge
     * rises from the centre to the circle's top, so the disc turns fully white again.
     */
    private fun computeStep3(fraction: Float) {
        // Reset rotation
        angle = 0f
        // Set center of circle
        circleCenter.x = bounds.exactCenterX()
        val bottomCenter = (bounds.height() - getCircleRadius()) * fraction
        val invFraction = 1f - fraction
        circleCenter.y =
            bottomCenter + (getCircleRadius() * 1.05f) * invFraction

        // Set clip rect depending on fraction
        clipPath.reset()
        clipPath.addRect(
            0f,
            circleCenter.y * invFraction + (circleCenter.y - getCircleRadius()) * fraction,
            bounds.width().toFloat(),
            bounds.height().toFloat(),
            Path.Direction.CW
        )

        // Get coords for triangle path
        trianglePath.reset()

        // The triangle is fixed at phase 1's starting shape, entirely left of the visible area.
        val startLeft = -bounds.width().toFloat()
        val startRight = 0f

        trianglePath.moveTo(startLeft, bounds.height().toFloat())
        trianglePath.lineTo(startRight, bounds.height().toFloat())
        trianglePath.lineTo(
            startLeft + ((startRight - startLeft) / 2f),
            bounds.height() - (bounds.height() * 2f / 5f)
        )
        trianglePath.lineTo(startLeft, bounds.height().toFloat())
    }

    /**
     * Alpha and colour-filter requests are ignored, so the paints keep their own colours.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
