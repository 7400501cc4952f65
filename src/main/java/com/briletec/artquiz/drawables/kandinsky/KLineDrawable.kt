/*
 * Draws a straight stroke from start toward end, optionally faded toward both tips, and can
 * animate it growing or shrinking. The animator moves currentEnd between start and end, and draw
 * strokes only from start to currentEnd. Because start and end are mutable points, draw compares
 * them with the copies in preStart and preEnd and rebuilds the fading shader only when either has
 * moved.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import com.briletec.utils.getDp
import com.briletec.utils.div
import com.briletec.utils.interpolate
import com.briletec.utils.minus
import com.briletec.utils.plus
import kotlin.math.abs

class KLineDrawable(
    val start: PointF = PointF(),
    val end: PointF = PointF(),
    val startDelay: Long = 0L,
    val strokeWidth: Float = getDp(2f),
    val color: Int = -0xF80000,
    val fadeEdges: Boolean = true,
    /** Length of the drawing animation in ms. */
    val duration: Long = 1000L,
    /** Draws the line back from its full length to nothing. */
    val reversed: Boolean = false) : Drawable(), Animatable {

    private val paint = Paint().apply {
        color = this@KLineDrawable.color
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = this@KLineDrawable.strokeWidth
    }
    /**
     * The visible end begins on start, so the line is empty until it is animated.
     */
    private val currentEnd = PointF(start.x, start.y)
    private val preStart = PointF()
    private val preEnd = PointF()

    private var anim: ValueAnimator? = null

    /**
     * Midpoint of the segment, recomputed on each read.
     */
    private val center: PointF
        get() = start.plus(end.minus(start).div(2f))

    /**
     * Horizontal and vertical extents of the segment, whichever way it points.
     */
    val width: Float
        get() = abs(start.x - end.x)

    val height: Float
        get() = abs(start.y - end.y)

    /**
     * Collapses the line to zero length at start.
     */
    fun reset() {
        currentEnd.x = start.x
        currentEnd.y = start.y
    }

    private fun onLineChanged() {
        if(!fadeEdges) return

        // Half the segment length, so the gradient reaches full transparency exactly at each tip;
        // for a zero-length line the shader is left as it was.
        val length = end.minus(start).length() / 2f
        if (length > 0) {
            // Fades from the line color at the center to fully transparent at the ends
            paint.shader = RadialGradient(
                center.x,
                center.y,
                length,
                color,
                color and 0xFFFFFF,
                Shader.TileMode.CLAMP
            )
        }
    }

    override fun draw(canvas: Canvas) {
        if (preStart != start || preEnd != end) {
            onLineChanged()
            // Copying after onLineChanged means later draws skip the gradient rebuild until a
            // point moves.
            preStart.set(start)
            preEnd.set(end)
        }
        canvas.drawLine(start.x, start.y, currentEnd.x, currentEnd.y, paint)
    }

    override fun start() {
        anim?.cancel()

        // A reversed line runs from full length back to nothing, and startDelay and duration apply
        // either way.
        val animator = if (reversed) ValueAnimator.ofFloat(1f, 0f) else ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.startDelay = startDelay
        animator.addUpdateListener {
            currentEnd.interpolate(start, end, it.animatedValue as Float)
        }
        anim = animator
        animator.start()
    }

    override fun stop() {
        anim?.cancel()
    }

    override fun isRunning(): Boolean {
        return anim?.isRunning == true
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
