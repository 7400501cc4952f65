/*
 * Draws a red disc with a thin dark outline, centred in its bounds and sized to the shorter side.
 * draw reads the bounds on every call, so the disc follows any later setBounds.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.briletec.utils.getDp
import kotlin.math.min

class KRedDotDrawable : Drawable() {

    private val redPaint = Paint().apply {
        isAntiAlias = true
        color = 0xFFE73010.toInt()
    }
    private val blackPaint = Paint().apply {
        isAntiAlias = true
        color = 0xFF250500.toInt()
        style = Paint.Style.STROKE
        strokeWidth = getDp(1f)
    }

    /**
     * Half the shorter side, so a 100 by 60 area gives a radius of 30.
     */
    private val radius: Float
        get() = min(bounds.width(), bounds.height()) / 2f

    /**
     * Uses the width for both sides, so the circle fills the square.
     */
    fun setBoundsByWidth(width: Float) {
        setBounds(0, 0, width.toInt(), width.toInt())
    }

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(
            bounds.centerX().toFloat(),
            bounds.centerY().toFloat(),
            radius,
            redPaint
        )
        // The outline is stroked on the same radius after the fill, so it sits on the disc's edge.
        canvas.drawCircle(
            bounds.centerX().toFloat(),
            bounds.centerY().toFloat(),
            radius,
            blackPaint
        )
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
