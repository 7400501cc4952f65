/*
 * Fills its bounds in one color with only the top two corners rounded, repainting when color,
 * radius or alpha change.
 */
package com.briletec.artquiz.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class TopRoundDrawable(color: Int, radius: Float) : Drawable() {
    private val paint = Paint().apply {
        this.color = color
    }

    /**
     * Invalidates only on a real change. Paint's color carries its own alpha, so setting it
     * replaces any earlier setAlpha value.
     */
    var color: Int
        set(value) {
            val changed = paint.color != value
            paint.color = value
            if (changed) invalidateSelf()
        }
        get() = paint.color

    var radius: Float = radius
        set(value) {
            val changed = field != value
            field = value
            if (changed) invalidateSelf()
        }

    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        rect.set(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        // Covers the lower corners of the rounded rectangle: with radius 16 and height 100, this
        // square-cornered rect spans y 16 to 100.
        rect.set(0f, radius, bounds.width().toFloat(), bounds.height().toFloat())
        canvas.drawRect(rect, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // nop
    }
}
