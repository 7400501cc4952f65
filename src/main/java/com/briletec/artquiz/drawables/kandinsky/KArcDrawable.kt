/*
 * Draws one dark stroke along a cubic Bezier from start to end, bowed sideways by curveSize, and
 * can animate the stroke being drawn along the curve. updatePath rebuilds the shared Path from the
 * endpoints, curveSize and drawPercent, and the animator in start only advances drawPercent and
 * rebuilds the path. Since start and end are mutable points and curveSize is a var, draw compares
 * them with saved copies and, on any change, rebuilds the path and its radial gradient before
 * stroking.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

import com.briletec.artquiz.graphics.Bezier
import com.briletec.artquiz.graphics.addBezier
import com.briletec.artquiz.graphics.ortho
import com.briletec.utils.dp
import com.briletec.utils.minus
import com.briletec.utils.normalize
import com.briletec.utils.plus
import com.briletec.utils.times

class KArcDrawable(
        val start: PointF = PointF(),
        val end: PointF = PointF(),
        var curveSize: Float = 0f,
        val startDelay: Long = 0,
        /** Length of the drawing animation in ms. */
        val duration: Long = 1000L) : Drawable(), Animatable {

    val width get() = kotlin.math.abs(end.x - start.x)
    val height get() = kotlin.math.abs(end.y - start.y)

    private var anim: ValueAnimator? = null
    private var drawPercent = 0f
    private val path = Path()
    private val paint = Paint().apply {
        color = 0xFF080000.toInt()
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 2f.dp
    }
    /**
     * Copies of the geometry from the last rebuild in draw, used to spot in-place changes to
     * start, end or curveSize.
     */
    private val preStart = PointF()
    private val preEnd = PointF()
    private var preCurveSize = curveSize

    private var bezier = Bezier(start, start, end, end)

    init {
        updatePath()
    }

    /**
     * Only rewinds the drawing progress; a running animator keeps advancing drawPercent on its
     * next frame.
     */
    fun reset() {
        drawPercent = 0f
        updatePath()
    }

    private fun updatePath() {
        path.reset()
        val direction = end - start
        // The control points sit one and two thirds along the chord: from (0,0) to (300,0), at x =
        // 100 and x = 200, both moved by ortho times -curveSize.
        val startArm = direction.length() / 3f
        val dir = (end - start).normalize()
        val ortho = direction.ortho()
        val startControl = start + dir * startArm + ortho * -curveSize
        val endControl = start + dir * startArm * 2f + ortho * -curveSize
        bezier = Bezier(start, startControl, endControl, end)
        // The path is rebuilt from scratch on every call, using the current drawPercent.
        path.addBezier(bezier, 100, drawPercent)
    }

    private fun onPathChanged() {
        updatePath()
        // The curve's midpoint lies the same distance from both ends, so a gradient centred there
        // with radius to start fades the stroke toward both ends.
        val point = bezier.interpolate(0.5f)
        val radius = (point - start).length()
        // RadialGradient rejects a radius that is not positive, which happens when the curve
        // collapses onto start.
        if (radius > 0f) {
            paint.shader = RadialGradient(point.x, point.y, radius, 0xFF080000.toInt(), 0x00080000, Shader.TileMode.CLAMP)
        }
    }

    override fun draw(canvas: Canvas) {
        if (start != preStart || end != preEnd || curveSize != preCurveSize) {
            onPathChanged()
            preStart.set(start)
            preEnd.set(end)
            preCurveSize = curveSize
        }
        canvas.drawPath(path, paint)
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
        anim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@KArcDrawable.duration
            startDelay = this@KArcDrawable.startDelay
            addUpdateListener {
                drawPercent = it.animatedValue as Float
                updatePath()
            }
        }
        anim?.start()
    }

    override fun stop() {
        // Cancelling leaves drawPercent where it was, so a partly drawn arc stays partly drawn.
        anim?.cancel()
    }

    override fun isRunning(): Boolean {
        return anim?.isRunning == true
    }
}
