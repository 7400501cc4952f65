/*
 * Line through two points, stored in the form ax + by + c = 0, with a slope-intercept view used to
 * evaluate y, intersect two lines and build a perpendicular.
 */
package com.briletec.artquiz.graphics

import android.graphics.PointF

class AppLine(val point1: PointF = PointF(), val point2: PointF = PointF()) {
    val a: Float
        get() = point1.y - point2.y

    val b: Float
        get() = point2.x - point1.x

    val c: Float
        get() = point1.x * point2.y - point2.x * point1.y

    /**
     * Slope (y1 - y2) / (x1 - x2); for example, (0,0) to (2,4) gives 2.
     */
    val k: Float
        get() = a / -b

    val ck: Float
        get() = c / -b

    fun get(x: Float) = k * x + ck

    fun cross(line: AppLine): PointF {
        val x = (line.ck - ck) / (k - line.k)
        return PointF(x, k * x + ck)
    }

    fun normalBy(point: PointF): AppLine {
        val x2 = point.x + 100f
        // The perpendicular has slope -1/k and its second point lies 100 units to the right; k = 2
        // through (0,0) gives (100, -50).
        return AppLine(point, PointF(x2, -1 / k * (x2 - point.x) + point.y))
    }
}
