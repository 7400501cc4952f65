/*
 * Appends a sampled cubic Bezier to a Path as straight segments, starting a new contour only when
 * standalone and sampling begins at index 0.
 */
@file:JvmName("BezierKt")

package com.briletec.artquiz.graphics

import android.graphics.Path

fun Path.addBezier(bezier: Bezier, accuracy: Int = 100, drawPercentEnd: Float = 1f,
                   drawPercentStart: Float = 1f, standalone: Boolean = true) {
    // The range excludes its end, so with the default percents and accuracy 100 the samples run
    // from t = 0 to 0.99.
    for (i in (accuracy * (1 - drawPercentStart)).toInt() until (accuracy * drawPercentEnd).toInt()) {
        val point = bezier.interpolate(i.toFloat() / accuracy.toFloat())
        if (standalone && i == 0) {
            moveTo(point.x, point.y)
        } else {
            lineTo(point.x, point.y)
        }
    }
}
