/*
 * Finds where lines and circles cross on PointF coordinates, and tests whether a point lies in a
 * circle. Each crossing result is null when nothing meets, a pair with a null second when there is
 * one touching point, or a pair of two points. Circle–circle crossing picks its case from the
 * distance between the centers. For a tangent pair it crosses a line through both centers and
 * keeps one point.
 */
package com.briletec.utils

import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

data class Circle(val center: PointF, var radius: Float)

fun Line.cross(circle: Circle): Pair<PointF, PointF?>? {
    /**
     * When a or b is zero, one coordinate is held at point1's value and the circle equation is
     * solved for the other one.
     */
    if (a == 0f || b == 0f) {
        if (a == 0f) {
            // With y fixed, the equation is x² - 2·cx·x + cx² + (y - cy)² - r² = 0. A null from
            // solveQuadratic means the line and circle do not meet, so null is returned.
            val xs = solveQuadratic(1f, -2f * circle.center.x,
                    circle.center.x.pow(2) + (point1.y - circle.center.y).pow(2) - circle.radius.pow(2)
            ) ?: return null
            xs.second ?: return PointF(xs.first, point1.y) to null
            return PointF(xs.first, point1.y) to PointF(xs.second!!, point1.y)
        } else {

            val ys = solveQuadratic(1f, -2f * circle.center.y,
                    circle.center.y.pow(2) + (point1.x - circle.center.x).pow(2) - circle.radius.pow(2)
            ) ?: return null
            ys.second ?: return PointF(point1.x, ys.first) to null
            return PointF(point1.x, ys.first) to PointF(point1.x, ys.second!!)
        }
    } else {
        val angularCoefficient = (point2.y - point1.y) / (point2.x - point1.x)
        val deltaY = point1.y - angularCoefficient * point1.x
        // Put y = m·x + deltaY, with m = angularCoefficient, into the circle equation. This gives
        // (1 + m²)x² + 2(m(deltaY - cy) - cx)x + cx² + (deltaY - cy)² - r² = 0.
        val xs = solveQuadratic(1f + angularCoefficient.pow(2),
                2f * (angularCoefficient * (deltaY - circle.center.y) - circle.center.x),
                circle.center.x.pow(2) + (deltaY - circle.center.y).pow(2) - circle.radius.pow(2)
        ) ?: return null

        xs.second ?: return PointF(xs.first, k * xs.first + deltaY) to null
        return PointF(xs.first, k * xs.first + deltaY) to
                PointF(xs.second!!, k * xs.second!! + deltaY)
    }


}

fun Circle.cross(line: Line) = line.cross(this)

fun Circle.cross(circle: Circle): Pair<PointF, PointF?>? {
    val radiusVector = circle.center - this.center
    val distance = radiusVector.length()

    return when {
        distance > this.radius + circle.radius -> null
        distance < abs(this.radius - circle.radius) -> null
        distance == this.radius + circle.radius -> {
            // The line through both centers crosses this circle twice, and pickNearest is given
            // circle.center to choose the touching point from the two.
            val points = cross(Line.byPointAndVector(this.center, radiusVector))
            circle.center.pickNearest(points?.first, points?.second)?.let { it to null }
        }
        distance == abs(this.radius - circle.radius) -> {
            val line = Line.byPointAndVector(this.center, radiusVector)
            val c1 = if (this.radius > circle.radius) this else circle
            val c2 = if (c1 == this) circle else this
            val points = c1.cross(line)
            c2.center.pickNearest(points?.first, points?.second)?.let { it to null }
        }
        else -> {
            // x is the distance from this.center along e1 to the chord that joins the crossings,
            // and y is half that chord. For radii 5 and 3 at distance 4: x = (25 - 9 + 16) / 8 = 4
            // and y = √(25 - 16) = 3.
            val x = (this.radius.pow(2) - circle.radius.pow(2) + distance.pow(2)) / (distance * 2)
            val y = sqrt(this.radius.pow(2) - x.pow(2))
            val e1 = radiusVector.normalize()
            val e2 = e1.ortho.normalize()
            val point = this.center + (e1 * x)
            (point + (e2 * y)) to (point - (e2 * y))
        }
    }
}

/**
 * A point exactly on the circle counts as contained.
 */
fun Circle.contains(point: PointF): Boolean {
    val radiusVector = point - this.center

    return radiusVector.length() <= this.radius
}
