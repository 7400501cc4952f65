package com.briletec.artquiz.graphics

import android.graphics.PointF
import com.briletec.utils.minus
import kotlin.math.pow
import kotlin.math.sqrt

val OX = PointF(1f, 0f)

val OY = PointF(0f, 1f)

// Unit vector perpendicular to this one, with a non-negative x component
fun PointF.ortho(): PointF {
    // NaN when both components are 0, since this divides by zero.
    val xDivHypSqr = x.pow(2) / (x.pow(2) + y.pow(2))
    // The magnitudes are (|y|, |x|) over the length; when x and y share a sign the second one is
    // negated: (3, 4) gives (0.8, -0.6), (3, -4) gives (0.8, 0.6).
    return PointF(
            sqrt(1f - xDivHypSqr),
            if (x * y > 0f) -sqrt(xDivHypSqr) else sqrt(xDivHypSqr)
    )
}

/**
 * Returns null when every point is null; on equal distances the first one wins.
 */
fun PointF.pickNearest(vararg points: PointF?): PointF? {
    var nearestPoint: PointF? = null
    var nearestDist: Float = Float.MAX_VALUE

    for (it in points) {
        if (it != null) {
            val dist = (this - it).length()
            if (dist < nearestDist) {
                nearestDist = dist
                nearestPoint = it
            }
        }
    }
    return nearestPoint
}

fun MutableList<Float>.normalizeSelf() {
    // A zero vector divides by zero and fills the list with NaN.
    val fullLength = sqrt(map { it * it }.sum())
    forEachIndexed { index, v -> this[index] = v / fullLength }
}
