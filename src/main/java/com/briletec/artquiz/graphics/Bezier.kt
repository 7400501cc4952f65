/*
 * Evaluates a cubic Bezier curve from two endpoints and two control points, working out x and y
 * separately with the same formula.
 */
package com.briletec.artquiz.graphics

import android.graphics.PointF
import kotlin.math.pow

class Bezier(val start: PointF, val p1: PointF, val p2: PointF, val end: PointF) {

    fun interpolate(fraction: Float): PointF = PointF().also { interpolate(fraction, it) }

    /**
     * Overwrites the given point instead of allocating a new one.
     */
    fun interpolate(fraction: Float, point: PointF) {
        point.x = calculate(fraction, start.x, p1.x, p2.x, end.x)
        point.y = calculate(fraction, start.y, p1.y, p2.y, end.y)
    }

    /**
     * Cubic Bernstein sum: t = 0 yields start, t = 1 yields end, and t = 0.5 weights the four
     * values 1/8, 3/8, 3/8, 1/8.
     */
    private fun calculate(t: Float, start: Float, p1: Float, p2: Float, end: Float): Float {
        var result = 0f
        result += (1 - t).pow(3f) * start
        result += 3 * t * (1 - t).pow(2f) * p1
        result += 3 * (1 - t) * t.pow(2f) * p2
        result += t.pow(3f) * end
        return result
    }
}
