/*
 * Draws a wrapped drawable clipped to a circle centred in the bounds, with the radius scaled by
 * percent, so changing percent reveals or hides the source from the middle outwards. Setting
 * percent or the bounds rebuilds the clip path and asks for a redraw.
 */
package com.briletec.artquiz.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.graphics.withSave

class ClipCircleDrawable(val src: Drawable) : Drawable() {
    private val path = Path()

    /**
     * At 1 the circle's diameter equals the shorter side. For example, bounds of 200x100 with
     * percent 0.5 give a radius of 25.
     */
    var percent: Float = 1f
        set(value) {
            field = value
            updatePath()
        }

    init {
        // The bounds start at the source's intrinsic size. The override below also resizes src and
        // builds the first path, using the percent and path already set above.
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
        path.addCircle(bounds.width() / 2f, bounds.height() / 2f, minOf(bounds.width(), bounds.height()) / 2f * percent, Path.Direction.CW)
        invalidateSelf()
    }
}
