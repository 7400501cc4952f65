/*
 * Draws one straight line with the given color, width and alpha, centred on the canvas origin and
 * rotated by angle degrees. All styling lives in one Paint, so width, color and alpha read and
 * write it directly.
 */
package com.briletec.artquiz.model.wallpapers

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.graphics.withRotation

class MirrorStripe(_color : Int, _width : Float = 0f) {

    private val paint = Paint().apply {
        strokeWidth = _width
        isAntiAlias = true
        color = _color
    }

    var angle = 0f

    var length = 0f

    var width : Float
        get() = paint.strokeWidth
        set(value) { paint.strokeWidth = value }

    var color : Int
        get() = paint.color
        set(value) { paint.color = value }

    var alpha : Float
        get() = Color.alpha(paint.color) / 255f
        set(value) { paint.color = Color.argb(
            (value *255).toInt(),
            Color.red(paint.color),
            Color.green(paint.color),
            Color.blue(paint.color)
        ) }

    fun draw(canvas : Canvas) = canvas.withRotation(angle) {
        drawLine(-length / 2f, 0f, length / 2f, 0f, paint)
    }
}
