/*
 * Models a 2D line through two points and recomputes the implicit form a·x + b·y + c = 0, the
 * slope k and the intercept ck on every access, so changing either PointF moves the line.
 * Membership, equality and intersection all test that implicit form against approximatelyZero.
 */
package com.briletec.utils

import android.graphics.PointF

class Line(val point1: PointF = PointF(), val point2: PointF = PointF()) {

    val a
        get() = point1.y - point2.y

    val b
        get() = point2.x - point1.x

    val c
        get() = point1.x * point2.y - point2.x * point1.y

    val k
        get() = a / -b

    val ck
        get() = c / -b

    /**
     * Builds points at y = c and y = k + c; k = 0 gives a horizontal line.
     */
    constructor(k: Float, c: Float) : this(k.run { PointF(0f, c) }, k.run { PointF(1f, this + c) })

    /**
     * Evaluates y from the slope-intercept form; e.g. through (0,1) and (2,5): a=-4, b=2, c=-2, so
     * k=2, ck=1 and get(3)=7.
     */
    operator fun get(x: Float) = k * x + ck

    operator fun contains(point: PointF) = a * point.x + b * point.y + c in approximatelyZero

    // Lines are equal when both points of the other line lie on this one.
    override fun equals(other: Any?): Boolean {
        if (other !is Line) return false
        return a * other.point1.x + b * other.point1.y + c in approximatelyZero &&
                a * other.point2.x + b * other.point2.y + c in approximatelyZero
    }

    /**
     * Solves both implicit equations by Cramer's rule; a near-zero determinant means parallel or
     * coincident lines and returns null.
     */
    fun cross(line: Line) = (a * line.b - line.a * b).run {
        if (this in approximatelyZero) null
        else PointF(-(c * line.b - line.c * b) / this, -(a * line.c - line.a * c) / this)
    }

    /**
     * Puts the second point 100 units to the right on slope -1/k, giving the perpendicular through
     * point; e.g. k=2 at (0,0) gives (100,-50).
     */
    fun normalBy(point: PointF) = (point.x + 100).run {
        Line(
            point,
            PointF(this, -1 / k * (this - point.x) + point.y)
        )
    }

    override fun hashCode() = point1.hashCode() * 31 + point2.hashCode()

    companion object {
        fun byPointAndVector(point1: PointF, vector: PointF) = Line(point1, point1 + vector)
    }
}
