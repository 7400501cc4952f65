package com.briletec.artquiz.drawables.severalcircles

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.briletec.utils.dp
import kotlin.math.hypot

/**
 * Draws a neck between two circles that connect (by the predicate) once they come closer than
 * extra dp apart; the neck thins as they part and vanishes at extra dp.
 */
class KCirclesCross(extra: Int, private val connects: (KCircle, KCircle) -> Boolean) {
    private val extra = extra.toFloat().dp
    private val paint = Paint().apply { isAntiAlias = true }
    private val path = Path()
    private val necks = mutableListOf<Pair<KCircle, Path>>()

    fun compute(circles: List<KCircle>) {
        necks.clear()
        for (i in circles.indices) {
            for (j in i + 1 until circles.size) {
                val a = circles[i]
                val b = circles[j]
                if (a.isDestroyed || b.isDestroyed || !connects(a, b)) continue
                val r1 = a.scaledRadius
                val r2 = b.scaledRadius
                val dx = b.x - a.x
                val dy = b.y - a.y
                val dist = hypot(dx, dy)
                if (dist == 0f || dist > r1 + r2 + extra) continue
                // 1 when the circles touch or overlap, 0 at extra apart.
                val f = (1f - (dist - r1 - r2).coerceAtLeast(0f) / extra).coerceIn(0f, 1f)
                val half = minOf(r1, r2) * 0.5f * f
                if (half <= 0f) continue
                val nx = -dy / dist
                val ny = dx / dist
                necks += a to Path().apply {
                    moveTo(a.x + nx * half, a.y + ny * half)
                    quadTo((a.x + b.x) / 2f + nx * half * 0.5f, (a.y + b.y) / 2f + ny * half * 0.5f, b.x + nx * half, b.y + ny * half)
                    lineTo(b.x - nx * half, b.y - ny * half)
                    quadTo((a.x + b.x) / 2f - nx * half * 0.5f, (a.y + b.y) / 2f - ny * half * 0.5f, a.x - nx * half, a.y - ny * half)
                    close()
                }
            }
        }
    }

    fun draw(canvas: Canvas) {
        for ((circle, neck) in necks) {
            paint.color = circle.color
            path.set(neck)
            canvas.drawPath(path, paint)
        }
    }
}
