/*
 * Wraps another drawable and clips it to a rounded rectangle whose corner radius grows with
 * percent. Each bounds change is passed on to src and rebuilds the clip path, which draw then
 * applies.
 */
package com.briletec.artquiz.controls

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.graphics.withClip
import kotlin.math.min

class ClipRoundRectDrawable(val src: Drawable) : Drawable() {
    private val path = Path()
    private val size get() = min(bounds.width(), bounds.height())

    /**
     * A value of 0 gives square corners and 1 gives a radius of half the shorter side. For
     * example, 200×100 bounds at 1 give a radius of 50, a pill shape.
     */
    var percent: Float = 1.0f
        set(value) {
            field = value
            updatePath()
        }

    override fun draw(canvas: Canvas) {
        canvas.withClip(path) {
            src.draw(this)
        }
    }

    /**
     * Alpha and color filter are ignored and are not passed on to src.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        src.setBounds(left, top, right, bottom)
        updatePath()
    }

    private fun updatePath() {
        this.path.reset()
        val radius = size * 0.5f * percent
        // The path starts at 0,0 and uses only width and height, so it is in the drawable's local
        // coordinates.
        this.path.addRoundRect(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), radius, radius, Path.Direction.CW)
        invalidateSelf()
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Placed after path and percent are initialized, because setBounds calls updatePath, which
     * needs both.
     */
    init {
        setBounds(0, 0, src.intrinsicWidth, src.intrinsicHeight)
    }
}
