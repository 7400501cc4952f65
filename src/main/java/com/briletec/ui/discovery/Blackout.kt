/*
 * Dims the whole canvas with one color everywhere except a circular hole around outerCenter.
 * Setting clipRadius rebuilds the hole path, and tuning scales the color's own alpha by a 0 to 1
 * fraction.
 */
package com.briletec.ui.discovery

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import com.briletec.ui.utils.clipOutPathCompat

class Blackout(val color: Int, var outerCenter: PointF) {

    private val colorAlpha = Color.alpha(color)
    private val clipPath = Path()
    private val paint = Paint().also { it.color = color }

    var clipRadius = 0f
        set(value) {
            field = value
            clipPath.reset()
            // The hole is one pixel smaller than clipRadius, and changing outerCenter alone does
            // not move it until clipRadius is set again.
            clipPath.addCircle(outerCenter.x, outerCenter.y, field - 1, Path.Direction.CW)
        }

    fun draw(canvas: Canvas) {
        canvas.save()
        // Darken everything except the circle around the target
        canvas.clipOutPathCompat(clipPath)
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        canvas.restore()
    }

    fun tuning(fraction: Float) {
        // Example: a color alpha of 200 at fraction 0.5 gives a paint alpha of 100.
        paint.alpha = (fraction * colorAlpha).toInt()
    }
}
