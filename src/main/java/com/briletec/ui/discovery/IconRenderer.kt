/*
 * Draws an optional drawable centered on center by shifting the canvas back by half its bounds. It
 * also fades the drawable through a fraction, and a null icon makes both calls do nothing.
 */
package com.briletec.ui.discovery

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.drawable.Drawable

class IconRenderer(
    val center: PointF,
    val icon: Drawable?
) {
    fun draw(canvas: Canvas) {
        if (icon == null)
            return

        canvas.save()
        canvas.translate(
            center.x - icon.bounds.width() / 2,
            center.y - icon.bounds.height() / 2
        )
        icon.draw(canvas)
        canvas.restore()
    }

    fun tuning(fraction: Float) {
        // Fraction 0.5 gives alpha 127.
        icon?.alpha = (fraction * 255).toInt()
    }

}
