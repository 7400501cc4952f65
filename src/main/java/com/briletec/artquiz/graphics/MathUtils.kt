/*
 * Geometry helpers: radian arithmetic, a quadratic solver that line–circle and circle–circle
 * intersection build on, and PointF/RectF conveniences. radIn and closestAngleRange compare angles
 * only after normalizeRadians maps them into 0..2π. closestAngleRange yields ranges that radIn
 * reads as wrapping through zero when start exceeds end. Intersections return a nullable pair:
 * null for no contact, one point with a null second for tangency, two points otherwise.
 */
package com.briletec.artquiz.graphics

import android.graphics.PointF
import android.graphics.RectF
import com.briletec.utils.crossZ
import com.briletec.utils.dot
import com.briletec.utils.minus
import com.briletec.utils.normalize
import com.briletec.utils.plus
import com.briletec.utils.times
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Works for either argument order: from 5, to 2 gives a value in [2, 5).
 */
fun Random.nextFloat(from: Float, to: Float) = nextFloat() * abs(to - from) + min(from, to)
/**
 * Never goes below minValue, so 0.decTo(0) stays 0 while 5.decTo(0) gives 4.
 */
fun Int.decTo(minValue: Int) = (this - 1).coerceAtLeast(minValue)
fun Int.decToZero() = decTo(0)

/**
 * The sign is the negated cross z, so the angle is positive when crossZ is negative; when crossZ
 * is zero the result is zero.
 */
infix fun PointF.angle(point: PointF) =
    acos(this.dot(point)) * (-sign(this.crossZ(point)))

infix fun Float.radNotIn(sector: ClosedRange<Float>) = radIn(sector).not()

/**
 * Only the sector ends are normalized, so the receiver must already lie in 0..2π.
 */
infix fun Float.radIn(sector: ClosedRange<Float>): Boolean {
    val start = sector.start.normalizeRadians()
    val end = sector.endInclusive.normalizeRadians()
    return when {
        end > start -> this in start..end
        // A sector with start above end wraps through zero: 5.5..0.5 contains 6.0 and 0.3 but not
        // 3.0.
        start > end -> this in start..2 * PI.toFloat() || this in 0f..end
        else -> this == start
    }
}

/**
 * Values already in 0..2π, including 2π itself, are returned unchanged.
 */
fun Float.normalizeRadians(): Float = when {
    this !in 0f..2 * PI.toFloat() ->
        if (this < 0) {
            // Adds one more full turn than fits in the magnitude, e.g. -1 becomes about 5.283.
            this + (abs(this) / (2 * PI.toFloat())).toInt().inc() * (2 * PI.toFloat())
        } else
            this - (this / (2 * PI.toFloat())).toInt() * (2 * PI.toFloat())
    else -> this
}

/**
 * Returns true exactly when closestAngleRange would return angle..this.
 */
infix fun Float.needSwapToClosestAngleRange(angle: Float): Boolean {
    val start = normalizeRadians()
    val end = angle.normalizeRadians()
    return when {
        end > start -> end - start >= 2 * PI.toFloat() - (end - start)
        start > end -> start - end <= 2 * PI.toFloat() - (start - end)
        else -> false
    }
}

/**
 * для работы с радианами от 0 до 2pi
 */
infix fun Float.closestAngleRange(angle: Float): ClosedRange<Float> {
    val start = normalizeRadians()
    val end = angle.normalizeRadians()
    // The returned ends are the raw arguments, not normalized; 0.5 and 6.0 give 6.0..0.5, the
    // short arc through zero.
    return when {
        end > start -> if (end - start < 2 * PI.toFloat() - (end - start)) this..angle else angle..this
        start > end -> if (start - end > 2 * PI.toFloat() - (start - end)) this..angle else angle..this
        else -> this..angle
    }
}

/**
 * -> Пара (Множество решений)
 */
fun solveQuadratic(a: Float, b: Float, c: Float): Pair<Float, Float?>? {
    // a must be nonzero. Example a=1, b=-3, c=2 gives d=1 and the pair 2 to 1.
    val d = b.pow(2) - 4 * a * c
    if (d < 0) return null
    // An exact zero discriminant gives one root with a null second.
    if (d == 0f) return (-b / (2 * a)) to null
    return ((-b + sqrt(d)) / (2 * a)) to ((-b - sqrt(d)) / (2 * a))
}

/**
 * Поверхность - все точки, не нужно думать про "в окружности"
 */
infix fun Line.cross(circle: Circle): Pair<PointF, PointF?>? {
    //x * x * (1 + k * k) + 2x * (k * (c - cy) - cx) + cx * cx + (c - cy) * (c - cy) - r * r = 0
    val result = solveQuadratic(1 + k * k, 2 * k * (c - circle.center.y) - 2 * circle.center.x, circle.center.x * circle.center.x + (c - circle.center.y) * (c - circle.center.y) - circle.radius * circle.radius)
    // A negative discriminant means the line misses the circle.
    if (result == null) return null
    if (result.second != null) {
        // Each x root gets its y from y = k·x + c.
        return PointF(result.first, k * result.first + c) to PointF(result.second!!, k * result.second!! + c)
    }
    return PointF(result.first, k * result.first + c) to null
}

/**
 * Поверхность - все точки, не нужно думать про "в окружности"
 */
infix fun Circle.cross(line: Line) = line.cross(this)

infix fun Circle.cross(circle: Circle): Pair<PointF, PointF?>? {
    val between = circle.center - center
    val distance = between.length()
    if (distance > radius + circle.radius) return null //вне
    if (distance < abs(radius - circle.radius)) return null //вне
    // External tangency: crosses the center line with this circle, and pickNearest chooses between
    // those points relative to the other center.
    if (distance == radius + circle.radius) return cross(lineByPointAndVector(center, between)).let { circle.center.pickNearest(it?.first, it?.second) }.let { if (it == null) null else it to null } //2-вне В круге - "наружу"
    // Internal tangency: crosses the center line with the larger circle, and pickNearest chooses
    // relative to the smaller circle's center.
    if (distance == abs(radius - circle.radius)) return lineByPointAndVector(center, between).let { (if (radius > circle.radius) this else circle).cross(it) }.let { (if (radius > circle.radius) circle else this).center.pickNearest(it?.first, it?.second) }.let { if (it == null) null else it to null } //3-вне В круге - "внутрь"
    //4 - общий, 2 x
    val s = (radius * radius - circle.radius * circle.radius + distance * distance) / (2 * distance)
    val half = sqrt(radius * radius - s * s)
    val unitBetween = between.normalize()
    val ortho = unitBetween.ortho().normalize()
    val onVector = center + unitBetween * s
    return (onVector + ortho * half) to (onVector - ortho * half)
}

/**
 * Points on the circle count as inside.
 */
operator fun Circle.contains(point: PointF) = (point - center).length() <= radius
/**
 * Both edges are inclusive on each axis.
 */
operator fun RectF.contains(point: PointF) = point.x in left..right && point.y in top..bottom
/**
 * Corners come in column order, not around the perimeter.
 */
operator fun RectF.iterator(): Iterator<PointF> = listOf(leftTop, leftBottom, rightTop, rightBottom).iterator()
fun RectF.isNotDot() = width() > 0f || height() > 0f
val RectF.leftTop: PointF get() = PointF(left, top)
val RectF.leftBottom: PointF get() = PointF(left, bottom)
val RectF.rightTop: PointF get() = PointF(right, top)
val RectF.rightBottom: PointF get() = PointF(right, bottom)
/**
 * Yields the overlap; disjoint rectangles leave the all-zero RectF.
 */
infix fun RectF.diff(rect: RectF) = RectF().apply { setIntersect(this@diff, rect) }

val RectF.area: Float get() = width() * height()


/**
 * c works out to y1 − k·x1; points (0,1) and (2,5) give k=2, c=1.
 */
fun lineByPoints(point1: PointF, point2: PointF) = Line((point2.y - point1.y) / (point2.x - point1.x), (point1.y / (point2.y - point1.y) - point1.x / (point2.x - point1.x)) * (point2.y - point1.y))

fun lineByPointAndVector(point1: PointF, vector: PointF): Line {
    val point2 = point1 + vector
    return lineByPoints(point1, point2)
}

fun Float.toDegrees(): Float = (this * 180f / PI).toFloat()
/**
 * 90 degrees gives about 1.5708.
 */
fun Float.toRadians(): Float = (this * PI / 180.0).toFloat()
