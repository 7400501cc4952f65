/*
 * Float helpers for random ranges, degree conversion and radian sectors, plus a real-root
 * quadratic solver; radIn first maps both sector bounds into 0..2π with normalizeRadians.
 */
package com.briletec.utils

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random
import kotlin.ranges.ClosedRange

const val PIf = PI.toFloat()

/**
 * Bounds may come in either order: from 5, to 2 gives 2 plus up to 3.
 */
fun Random.nextFloat(from: Float, to: Float): Float =
    (nextFloat() * abs(to - from)) + min(from, to)

fun Float.radIn(sector: ClosedRange<Float>): Boolean {
    val start = sector.start.normalizeRadians()
    val end = sector.endInclusive.normalizeRadians()

    // A start above end means the sector wraps past 2π, so 6 lies in 5..1.
    return if (end > start) this in start..end
    else if (start > end) (this in start..(PI * 2f).toFloat()) || (this in 0f..end)
    else this == start
}

fun Float.radNotIn(sector: ClosedRange<Float>) = !radIn(sector)

fun Float.normalizeRadians(): Float {
    // Negative values gain whole turns, so -1 becomes about 5.28.
    return if (this in 0f..(PI * 2f).toFloat()) this
    else if (this < 0f) this + ((abs(this) / (PI * 2f).toFloat()).toInt() + 1) * (PI * 2f).toFloat()
    else this - (this / (PI * 2f).toFloat()).toInt() * (PI * 2f).toFloat()
}

fun Float.toDegrees(): Float = this * 180f / PI.toFloat()

fun Float.toRadians(): Float = this * PI.toFloat() / 180f

val approximatelyZero = (-0.0001f..0.0001f)

fun solveQuadratic(a: Float, b: Float, c: Float): Pair<Float, Float?>? {
    val d = b.pow(2) - 4 * a * c
    return when {
        d < 0f -> null
        // A zero discriminant gives one root with a null second.
        d == 0f -> (-b / (2 * a)) to null
        else -> ((-b + sqrt(d)) / (2 * a)) to ((-b - sqrt(d)) / (2 * a))
    }
}
