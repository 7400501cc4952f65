/*
 * Fills a Path with one anti-aliased color, stretched to fit the drawable's bounds.
 */
package com.briletec.artquiz.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class PathDrawable(val path: Path, val color: Int) : Drawable() {

    private val paint = Paint().apply {
        isAntiAlias = true
        color = this@PathDrawable.color
    }

    override fun setColorFilter(p0: ColorFilter?) {
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    /**
     * Path coordinates are multiplied by the bounds size, so (0.5, 0.5) lands at the centre of a
     * 200x100 bounds rect. save/restore keeps this transform out of later drawing on the canvas.
     */
    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        canvas.scale(bounds.width().toFloat(), bounds.height().toFloat())
        canvas.drawPath(path, paint)
        canvas.restore()
    }
}
