/*
 * Animates a thread shape in a fixed 450x170 design space that is scaled to the drawable's bounds.
 * A straight line first grows from start toward end, and then a filled outline is revealed piece
 * by piece. The outline is built from five forward cubic Béziers and five back Béziers. start
 * chains two animators one after the other: the first updates curEnd for the line, and the second
 * rebuilds path through updatePath. reset and setBoundsByWidth rebuild the path at progress 0 and
 * shrink the line back to its start point. All point constants are design coordinates, and draw
 * maps them to bounds through factor.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.graphics.withSave
import com.briletec.artquiz.graphics.Bezier
import com.briletec.artquiz.graphics.addBezier
import com.briletec.utils.getDp
import com.briletec.utils.interpolate
import kotlin.math.min

class KThreadDrawable(val startDelay: Long) : Drawable(), Animatable {
    /**
     * The design size that every point below is measured against.
     */
    val oWidth = 450f
    val oHeight = 170f

    /**
     * Picks the smaller scale so the whole design fits inside the bounds. For example, a width of
     * 900 gives 900x340 bounds, and min(2, 2) = 2.
     */
    private val factor get() = min(bounds.width() / oWidth, bounds.height() / oHeight)
    private val blackPaint = Paint().apply {
        isAntiAlias = true
        color = 0xff030002.toInt()
        style = Paint.Style.STROKE
        strokeWidth = getDp(1f)
    }

    private val blackSolidPaint = Paint().apply {
        isAntiAlias = true
        color = 0xff030002.toInt()
    }

    /**
     * The endpoints of the straight line drawn in the first animation phase.
     */
    private val start = PointF(441f, 9f)
    private val end = PointF(4f, 126f)
    /**
     * Starts at start, so the line has zero length until the first phase runs.
     */
    private val curEnd = PointF().apply { set(start) }

    private val path = Path()
    /**
     * The number of forward/back segment pairs. Each pair is given one fifth of the path progress.
     */
    private val count = 5

    /**
     * Forward chain: each curve ends at the point where the next curve begins (arc1 → arc2 → … →
     * arc6).
     */
    private val arc1 = PointF(449f, 5f)
    private val arc1p1 = PointF(410f, -8f)
    private val arc1p2 = PointF(344f, 6f)
    private val arc2 = PointF(314f, 41f)
    private val arc2p1 = PointF(290f, 73f)
    private val arc2p2 = PointF(263f, 79f)

    private val arc3 = PointF(244f, 62f)
    private val arc3p1 = PointF(214f, 33f)
    private val arc3p2 = PointF(191f, 36f)
    private val arc4 = PointF(174f, 80f)
    private val arc4p1 = PointF(159f, 117f)
    private val arc4p2 = PointF(132f, 123f)

    private val arc5 = PointF(100f, 101f)
    private val arc5p1 = PointF(69f, 77f)
    private val arc5p2 = PointF(32f, 75f)
    private val arc6 = PointF(75f, 159f)

    /**
     * Back chain: it runs from near arc6 back toward arc1 and forms the other side of the outline.
     */
    private val arc1back = PointF(67f, 167f)
    private val arc1p1back = PointF(20f, 71f)
    private val arc1p2back = PointF(73f, 71f)

    private val arc2back = PointF(108f, 97f)
    private val arc2p1back = PointF(137f, 117f)
    private val arc2p2back = PointF(156f, 112f)

    private val arc3back = PointF(167f, 81f)
    private val arc3p1back = PointF(186f, 29f)
    private val arc3p2back = PointF(220f, 32f)

    private val arc4back = PointF(249f, 59f)
    private val arc4p1back = PointF(273f, 76f)
    private val arc4p2back = PointF(288f, 70f)

    private val arc5back = PointF(310f, 43f)
    private val arc5p1back = PointF(344f, 5f)



    private var anim: AnimatorSet? = null

    fun setBoundsByWidth(width: Float) {
        // Keeps the 170:450 aspect ratio. For example, a width of 900 gives a height of 340.
        setBounds(0, 0, width.toInt(), (oHeight / oWidth * width).toInt())
        updatePath(0f)
        reset()
    }

    fun reset() {
        updatePath(0f)
        curEnd.set(start)
    }

    private fun updatePath(fraction: Float) {
        path.run {
            reset()
            // The path is cleared and rebuilt from scratch on every animation frame.
            moveTo(arc1.x, arc1.y)
            // The forward arcs take their local fraction as an end percentage. At fraction 0.5,
            // indices 0 to 4 get (2.5 - i) clamped to 0..1, which gives 1, 1, 0.5, 0 and 0.
            addBezier(Bezier(arc1, arc1p1, arc1p2, arc2), drawPercentEnd = calcLocalFraction(fraction, 0), standalone = false)

            addBezier(Bezier(arc2, arc2p1, arc2p2, arc3), drawPercentEnd = calcLocalFraction(fraction, 1), standalone = false)
            addBezier(Bezier(arc3, arc3p1, arc3p2, arc4), drawPercentEnd = calcLocalFraction(fraction, 2), standalone = false)
            addBezier(Bezier(arc4, arc4p1, arc4p2, arc5), drawPercentEnd = calcLocalFraction(fraction, 3), standalone = false)
            addBezier(Bezier(arc5, arc5p1, arc5p2, arc6), drawPercentEnd = calcLocalFraction(fraction, 4), standalone = false)

            // The back arcs use the indices in reverse order, so this first back curve is paired
            // with the last forward segment (index 4), and its fraction is passed as a start
            // percentage.
            addBezier(
                Bezier(arc1back, arc1p1back, arc1p2back, arc2back),
                drawPercentStart = calcLocalFraction(fraction, 4),
                standalone = false
            )
            addBezier(
                Bezier(arc2back, arc2p1back, arc2p2back, arc3back),
                drawPercentStart = calcLocalFraction(fraction, 3),
                standalone = false
            )
            addBezier(
                Bezier(arc3back, arc3p1back, arc3p2back, arc4back),
                drawPercentStart = calcLocalFraction(fraction, 2),
                standalone = false
            )
            addBezier(
                Bezier(arc4back, arc4p1back, arc4p2back, arc5back),
                drawPercentStart = calcLocalFraction(fraction, 1),
                standalone = false
            )
            // Ends at arc1, the point the path moved to, and reuses arc1p1 as its second control
            // point, so the outline returns to where it began.
            addBezier(
                Bezier(arc5back, arc5p1back, arc1p1, arc1),
                drawPercentStart = calcLocalFraction(fraction, 0),
                standalone = false
            )
        }
    }

    // Maps the overall progress to the progress of the segment at [index].
    private fun calcLocalFraction(totalFraction: Float, index: Int) =
        ((totalFraction - 1f / count * index) * count)
            .coerceIn(0f, 1f)

    override fun draw(canvas: Canvas) {
        // withSave restores the canvas after drawing, so the scale does not leak to whatever is
        // drawn next.
        canvas.withSave {
            blackPaint.pathEffect = PathEffect()
            // Scales the design coordinates, and the 1dp stroke width with them, by factor.
            canvas.scale(factor, factor)
            canvas.drawLine(start.x, start.y, curEnd.x, curEnd.y, blackPaint)
            // blackSolidPaint uses the default fill style, so the revealed outline is drawn
            // filled.
            canvas.drawPath(path, blackSolidPaint)
        }
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun start() {
        anim?.cancel()
        anim = AnimatorSet().apply {
            // The line phase waits for startDelay and then runs for 600 ms. The 2000 ms path phase
            // begins only after the line phase has finished.
            playSequentially(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 600
                    startDelay = this@KThreadDrawable.startDelay
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        it.animatedValue.let {
                            // Each eased fraction updates curEnd from start and end.
                            curEnd.interpolate(start, end, it as Float)
                        }
                    }
                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 2000
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        it.animatedValue.let {
                            // Feeds the eased 0..1 progress to updatePath, which rebuilds the
                            // partial outline.
                            updatePath(it as Float)
                        }
                    }
                },
            )
        }.also { it?.start() }
    }

    override fun stop() {
        anim?.cancel()
    }

    override fun isRunning(): Boolean = anim?.isRunning == true
}
