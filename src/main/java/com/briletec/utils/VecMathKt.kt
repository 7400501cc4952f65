/*
 * Provides 2D vector math over PointF and RectF. The plain operators and normalize return new
 * points, while the Assign operators, normalizeSelf and interpolate overwrite the receiver. The
 * distance helpers use the Euclidean length of point differences. angle combines the dot and cross
 * products into a signed radian value.
 */
package com.briletec.utils

import android.graphics.PointF
import android.graphics.RectF

import kotlin.math.acos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

val OX = PointF(1f, 0f)
val OY = PointF(0f, 1f)

/**
 * The corners come in the order top-left, top-right, bottom-right, bottom-left, as a new array on
 * each access.
 */
val RectF.vertices get() = arrayOf(PointF(left, top), PointF(right, top), PointF(right, bottom), PointF(left, bottom))

val RectF.center get() = PointF(centerX(), centerY())

/**
 * Rotates a quarter turn, so OX becomes (0, 1), the same as OY.
 */
val PointF.ortho get() = PointF(-y, x)

operator fun PointF.plus(point: PointF) = PointF(x + point.x, y + point.y)

operator fun PointF.plusAssign(point: PointF) { x += point.x; y += point.y }

operator fun PointF.minus(point: PointF) = PointF(x - point.x, y - point.y)

operator fun PointF.minusAssign(point: PointF) { x -= point.x; y -= point.y }

operator fun PointF.times(value: Float) = PointF(x * value, y * value)

operator fun PointF.timesAssign(value: Float) { x *= value; y *= value }

operator fun PointF.div(value: Float) = PointF(x / value, y / value)

operator fun PointF.divAssign(value: Float) { x /= value; y /= value}

fun PointF.dot(point: PointF) = (x * point.x + y * point.y)

/**
 * This is the z component of the 3D cross product, and its sign tells which side of this vector
 * the other one lies on.
 */
fun PointF.crossZ(point: PointF) = (x * point.y - point.x * y)

fun PointF.normalize() = PointF(x, y).apply { normalizeSelf() }

/**
 * Divides by the length in place, so a zero-length vector ends up with NaN components.
 */
internal fun PointF.normalizeSelf() { val len = length(); x /= len; y /= len }

internal fun PointF.farVertex(rect: RectF) : PointF {
    val vertices = rect.vertices
    if (vertices.isEmpty()) return PointF()
    var retVal = vertices.first()
    var dist = (this - vertices.first()).length()
    // The strict comparison keeps the earlier vertex on a tie, so equally far corners resolve to
    // the first one in vertices order.
    for (i in 1..vertices.lastIndex) {
        vertices[i].run {
            val localDist = (this@farVertex - this).length()
            if (dist < localDist) {
                retVal = this
                dist = localDist
            }
        }
    }
    return retVal

}

internal fun RectF.farVertex(point: PointF) = point.farVertex(this)

internal fun PointF.farDist(rect: RectF) = (farVertex(rect) - this).length()

internal fun RectF.farDist(point: PointF) = (farVertex(point) - point).length()

/**
 * Sorts in ascending order, so the nearest corner comes first.
 */
internal fun RectF.sortedByDistTo(point: PointF) = vertices.sortedBy { (point - it).length() }

/**
 * Copies the receiver before the union, so neither input changes.
 */
internal operator fun RectF.plus(rect: RectF) = RectF(this).apply { union(rect) }

/**
 * Moves every side out by size, and a negative size shrinks the rectangle.
 */
internal fun RectF.inc(size: Float) = RectF(left - size, top - size, right + size, bottom + size)

/**
 * When minValue is above maxValue the result is maxValue: constrain(5f, 4f, 3f) gives 3f.
 */
internal fun constrain(value: Float, minValue: Float, maxValue: Float) = min(max(value, minValue), maxValue)

/**
 * A fraction of 0 gives point1, 1 gives point2 and 0.5 gives the midpoint. Values outside 0..1 are
 * not clamped, so they extrapolate.
 */
internal fun PointF.interpolate(point1: PointF, point2: PointF, fraction: Float) {
    x = point1.x * (1 - fraction) + point2.x * fraction
    y = point1.y * (1 - fraction) + point2.y * fraction
}

/**
 * Null arguments are skipped, so all nulls give null. On a tie, the first point given wins.
 */
internal fun PointF.pickNearest(vararg points: PointF?) : PointF? {
    if (points.isEmpty()) return null
    var retVal: PointF? = null
    var dist = Float.MAX_VALUE
    points.forEach { it?.let { local ->
        val localDist = (this - local).length()
        if (localDist < dist) {
            retVal = local
            dist = localDist
        }
    } }
    return retVal
}

/** Returns in radians */
internal fun PointF.angle(point: PointF) : Float {
    val angle = acos(normalize().dot(point.normalize()))
    // The angle is negated when the cross product is positive. For example, OX.angle(OY) has acos
    // 0 = π/2 and crossZ 1, giving -π/2.
    return angle * -crossZ(point.normalize()).sign
}
