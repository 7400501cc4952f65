/*
 * Draws a wrapped drawable clipped to a rounded rectangle that fills its bounds, with a corner
 * radius of percent times the shorter side. Setting percent or the bounds rebuilds the clip path
 * and asks for a redraw.
 */
package com.briletec.artquiz.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.graphics.withSave

class ClipRoundRectDrawable(val src: Drawable) : Drawable() {
    private val path = Path()

    var percent: Float = 1f
        set(value) {
            field = value
            updatePath()
        }

    /**
     * This is the shorter side of the bounds, and the corner radius is scaled from it.
     */
    private val minSize get() = minOf(bounds.width(), bounds.height())

    init {
        setBounds(0, 0, src.intrinsicWidth, src.intrinsicHeight)
    }

    override fun draw(canvas: Canvas) {
        canvas.withSave {
            clipPath(path)
            src.draw(this)
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        src.setBounds(left, top, right, bottom)
        updatePath()
    }

    private fun updatePath() {
        path.reset()
        // The rectangle starts at the local origin, not at bounds.left or bounds.top. For example,
        // 200x100 bounds with percent 0.5 give corner radii of 50, which makes the short edges
        // fully rounded.
        path.addRoundRect(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), minSize * percent, minSize * percent, Path.Direction.CW)
        invalidateSelf()
    }
}
