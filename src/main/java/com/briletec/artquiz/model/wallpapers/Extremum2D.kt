/*
 * Greedily keeps two points that are far apart, updating one endpoint per call when a new point
 * lengthens the span.
 */
package com.briletec.artquiz.model.wallpapers

import android.graphics.PointF
import com.briletec.utils.minus

data class Extremum2D(var min: PointF = PointF(Float.MIN_VALUE, Float.MIN_VALUE),
                      var max: PointF = PointF(Float.MIN_VALUE, Float.MIN_VALUE)) {

    /**
     * The distance between min and max as last set by update; it never decreases.
     */
    var maxDist: Float = 0f
        private set

    /**
     * Reused for each call to hold the incoming point.
     */
    private val tempPoint: PointF = PointF()

    fun update(newValueX: Float, newValueY: Float) {
        if (min.x == Float.MIN_VALUE) {
            min.set(newValueX, newValueY)
            max.set(newValueX, newValueY)
        } else {
            tempPoint.set(newValueX, newValueY)
            val minDist = (tempPoint - min).length()
            val maxDist = (tempPoint - max).length()
            // A point farther from min than the span replaces max. Example: min (0,0), then (3,4)
            // gives minDist 5 > 0, so max becomes (3,4) and maxDist 5.
            if (minDist > this.maxDist) {
                max.set(newValueX, newValueY)
                this.maxDist = minDist
            } else if (maxDist > this.maxDist) {
                min.set(newValueX, newValueY)
                this.maxDist = maxDist
            }
        }
    }
}
