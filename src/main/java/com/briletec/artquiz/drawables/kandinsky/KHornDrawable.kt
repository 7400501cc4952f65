/*
 * Fills a horn-shaped outline that grows as progress moves from 0 to 1. updatePath rebuilds one
 * shared Path from the bounds and the progress, sampling two cubic Bezier curves into line
 * segments, and draw just fills that path. setBoundsByWidth or reset builds the empty starting
 * shape, and start then feeds animated progress into updatePath. The start, end and temp points
 * are scratch objects that every rebuild overwrites.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import com.briletec.artquiz.graphics.Bezier
import com.briletec.artquiz.graphics.ortho
import com.briletec.utils.minus
import com.briletec.utils.normalize
import com.briletec.utils.plus
import com.briletec.utils.times

class KHornDrawable(val startDelay: Long = 0L) : Drawable(), Animatable {

    private val paint = Paint().apply {
        isAntiAlias = true
        color = 0xFF16171B.toInt()
    }

    private val path = Path()
    private val start = PointF()
    private val end = PointF()
    private val temp = PointF()

    private var anim: ValueAnimator? = null

    private val accuracy = 100

    fun setBoundsByWidth(width: Float) {
        // Keeps a 117:103 width-to-height ratio, so a width of 117 gives a height of 103.
        setBounds(0, 0, width.toInt(), (width * 103f / 117f).toInt())

        updatePath(0f)
    }

    fun reset() {
        updatePath(0f)
    }

    private fun updatePath(value: Float) {
        path.reset()

        // The shape runs from its tip on the left edge, three quarters of the way down, to a point
        // near the top right; at progress 0 the path is only a vertical segment and fills nothing.
        val firstStart = PointF(0f, bounds.height() * 0.75f)
        val firstEnd = PointF(bounds.width() * 0.95f, 0f)
        val margin1 = bounds.width() * 0.4f
        val margin2 = bounds.width() * 0.3f

        path.moveTo(firstStart.x, firstStart.y)
        path.lineTo(0f, bounds.height().toFloat())

        start.set(0f, bounds.height().toFloat())
        end.set(bounds.width().toFloat(), 0f)
        val dist = end.minus(start)
        val dir = dist.normalize()
        val ort = dir.ortho()
        // Control points sit at one third and two thirds along the chord, offset sideways by
        // margin1 along ortho(), which bows the outer edge.
        val quarter = dist.length() / 3f
        val startMiddle = start.plus(dir.times(quarter)).plus(ort.times(margin1))
        val endMiddle = start.plus(dir.times(quarter).times(2f)).plus(ort.times(margin1))
        val bezier1 = Bezier(start, startMiddle, endMiddle, end)

        // Traces the outer edge forward from the bottom left, so progress 0.5 samples t from 0 to
        // 0.49.
        for (i in 0 until (accuracy * value).toInt()) {
            bezier1.interpolate(i.toFloat() / accuracy, temp)
            path.lineTo(temp.x, temp.y)
        }

        start.set(firstEnd)
        end.set(firstStart)
        val dist2 = end.minus(start)
        val dir2 = dist2.normalize()
        val ort2 = dir2.ortho()
        val quarter2 = dist2.length() / 3f
        val startMiddle2 = start.plus(dir2.times(quarter2)).plus(ort2.times(margin2))
        val endMiddle2 = start.plus(dir2.times(quarter2).times(2f)).plus(ort2.times(margin2))
        val bezier2 = Bezier(start, startMiddle2, endMiddle2, end)

        // Traces only the tail of the inner edge, so it grows back from the tip; progress 0.5
        // starts i at 50 and samples t from 0.5 to 0.99.
        for (i in (accuracy * (1f - value)).toInt() until accuracy) {
            bezier2.interpolate(i.toFloat() / accuracy, temp)
            path.lineTo(temp.x, temp.y)
        }

        path.close()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun start() {
        // Cancels any earlier run so only one animator updates the path.
        anim?.cancel()

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 1500
        animator.startDelay = startDelay
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            updatePath(it.animatedValue as Float)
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
