/*
 * Draws a blurred light outline around the first circle in the list and bends that outline over
 * every other circle that crosses it or comes close to it. calculateBasePoints samples rest
 * positions on each circle's enlarged radius and copies them into movable points. start() animates
 * those copies around their rest positions, and cancel() stops them. On each draw, buildCrossList
 * works out how each extra circle meets the main one, and the outline follows the main points
 * except inside cut sectors, where it detours along the extra circle's points. calculateBasePoints
 * must run before start() or draw() have any points to use.
 */
package com.briletec.artquiz.drawables.severalcircles

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.graphics.plus
import com.briletec.artquiz.graphics.Circle
import com.briletec.artquiz.graphics.OX
import com.briletec.artquiz.graphics.angle
import com.briletec.artquiz.graphics.closestAngleRange
import com.briletec.artquiz.graphics.cross
import com.briletec.artquiz.graphics.lineByPointAndVector
import com.briletec.artquiz.graphics.needSwapToClosestAngleRange
import com.briletec.artquiz.graphics.nextFloat
import com.briletec.artquiz.graphics.normalizeRadians
import com.briletec.artquiz.graphics.ortho
import com.briletec.artquiz.graphics.pickNearest
import com.briletec.artquiz.graphics.radIn
import com.briletec.utils.minus
import com.briletec.utils.normalize
import com.briletec.utils.times
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * circles[0] is the main circle and all the others are extra circles; every stored point is
 * relative to a circle's own center, and draw() translates the canvas by main.x and main.y.
 */
class KCircleLight constructor(
    val circles: List<KCircle>,
    val color:Int,
    val radiusFactor: Float,
    val blur: Float) {

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        // The qualified reference is needed because a plain `color` inside apply would resolve to
        // Paint.color itself.
        color = this@KCircleLight.color
        maskFilter = BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL)
    }

    /**
     * Adding blur to the time seed gives instances with different blur values, built in the same
     * millisecond, different random sequences.
     */
    private val random =  Random(System.currentTimeMillis() + blur.toLong())

    /**
     * Gap between the light ring and the main circle: radius 100 with radiusFactor 1.1 gives 10.
     */
    private var radiusOffset: Float = 0f
    private val basePoints = mutableListOf<PointData>()
    /**
     * Rest positions for each extra circle; the movable copies below are the ones draw() and the
     * animators use.
     */
    private val extraCirclesBasePoints = mutableMapOf<KCircle, MutableList<PointData>>()
    // movable points for animation
    private val extraCirclesPoints = mutableMapOf<KCircle, MutableList<PointData>>()
    private val points = mutableListOf<PointData>()
    private val path = Path()

    fun calculateBasePoints() {
        // The old PointData objects are dropped here without their animators being cancelled, so
        // cancel() should be called before recalculating.
        basePoints.clear()
        points.clear()
        extraCirclesBasePoints.clear()
        extraCirclesPoints.clear()

        // With no circles, everything stays cleared and radiusOffset keeps its previous value.
        val main = circles.firstOrNull() ?: return
        radiusOffset = main.radius * (radiusFactor) - main.radius
        // Four percent of the main radius, stored as each point's maxOffset and so used as the
        // largest radial wobble.
        val extraFactor = (main.radius * 1.04f) - main.radius
        calculateBasePointsInternal(200, extraFactor, main, basePoints)

        // The animation moves these copies, so the base points stay as fixed rest targets.
        points.addAll(basePoints.map { it.copy() })

        for (i in 1..circles.lastIndex) {
           // The point count scales with radius so spacing matches the main circle: main radius
           // 100 and extra radius 50 give 100 points.
           calculateBasePointsInternal(
               (200 / main.radius * circles[i].radius).toInt(),
               extraFactor,
               circles[i],
               extraCirclesBasePoints.getOrPut(circles[i]) { mutableListOf()}
           )
        }

        // copy base points for movable points for animation
        extraCirclesBasePoints.forEach { entry->
            extraCirclesPoints[entry.key] = entry.value.map { it.copy() }.toMutableList()
        }
    }

    /**
     * Places accuracy points evenly around a circle of radius circle.radius * radiusFactor,
     * centered at the origin; with 200 points the angle step is 2π/200 ≈ 0.0314 rad, and each
     * point keeps its angle so it can be matched against sectors later.
     */
    private fun calculateBasePointsInternal(accuracy: Int, extraFactor: Float, circle: KCircle, basePoints: MutableList<PointData>) {
        basePoints.clear()
        // we need much accuracy for main circle to have calculations for all other circles
        val circleRadius = circle.radius
        val actualRadius = circleRadius * radiusFactor

        for (i in 0 until accuracy) {
            val angle = (i.toFloat() / accuracy) * 2 * Math.PI.toFloat()
            val x: Float = actualRadius * cos(angle.toDouble()).toFloat()
            val y: Float = actualRadius * sin(angle.toDouble()).toFloat()
            basePoints.add(PointData(x, y, angle, extraFactor))
        }
    }

    /**
     * For crossing circles startAngle is -1f and cutPoints is null; for circles that are only
     * near, plugSector spans the full circle and cutPoints holds the two cut ends relative to the
     * main center.
     */
    data class CrossData(
        val circle: KCircle,
        val cutSector: ClosedRange<Float>,
        val plugSector: ClosedRange<Float>,
        val vecTo: PointF,
        val extraFraction: Float,
        val startAngle: Float,
        val cutPoints: Pair<PointF,PointF>?,
        val plugPoints: Pair<PointF,PointF>?
    )

    private fun buildCrossList(): List<CrossData> {
        val result = mutableListOf<CrossData>()
        val main = circles.firstOrNull() ?: return result
        /**
         * Extra circles may sit up to this far beyond touching the main circle and still bend the
         * outline.
         */
        val extra = radiusOffset * 1.5f

        for (idx in 1..circles.lastIndex) {
            val c2 = circles[idx]

            val vecFrom = (c2.center - main.center)
            val lenFrom = vecFrom.length()

            // early test
            if (lenFrom < main.scaledRadius - c2.scaledRadius) continue
            if (lenFrom > main.scaledRadius + c2.scaledRadius + extra) continue

            // percentage how much big needs to be c2
            val f = ((lenFrom - main.scaledRadius).coerceAtLeast(0f) / (c2.scaledRadius + extra)).coerceAtMost(1f)

            // if figures just normally cross
            val cross = main.math cross c2.math
            val e1 = cross?.first
            val e2 = cross?.second
            if (e1 != null && e2 != null) {
                val crossVec = (e2 - e1).normalize()
                val uF = (e1 - e2).normalize()
                val subPoint = uF * radiusOffset
                val addPoint = crossVec * radiusOffset

                // Each intersection point is pushed radiusOffset further outward along the chord,
                // so the cut starts beyond where the circles meet.
                val cutE1 = PointF(e1.x, e1.y).apply { offset(subPoint.x, subPoint.y) }
                val cutE2 = PointF(e2.x, e2.y).apply { offset(addPoint.x, addPoint.y) } - main.center

                val startAngle = (cutE1 - main.center).normalize() angle OX
                val endAngle = cutE2.normalize() angle OX

                // Both sectors are flipped the same way, so the cut and the plug keep a matching
                // orientation.
                val needSwap = startAngle needSwapToClosestAngleRange endAngle

                val cutSector = when {
                    needSwap -> endAngle..startAngle
                    else -> startAngle..endAngle
                }

                val plugStartAngle = (e1 - c2.center).normalize() angle OX
                val plugEndAngle = (e2 - c2.center).normalize() angle OX

                val plugSector = when {
                    needSwap -> plugEndAngle..plugStartAngle
                    else -> plugStartAngle..plugEndAngle
                }
                result.add(CrossData(c2, cutSector, plugSector, vecFrom, f, -1f, null, null))
            } else {
                // Near but not crossing: three lines parallel to the center-to-center vector, one
                // through the main center and two shifted sideways by midRadius, are intersected
                // with the main circle; as f grows toward 1 the side lines close in.
                val midRadius = c2.scaledRadius * (1 - f)
                val midVecUF = c2.center - main.center
                val midVec = midVecUF.ortho().normalize() * midRadius

                val mainPointLeft = main.center + midVec
                val mainPointRight = main.center - midVec

                val mainCrossUp = findNearestCrossOf(c2, main.center, vecFrom, main)
                val mainCrossLeft = findNearestCrossOf(c2, mainPointLeft, vecFrom, main)
                val mainCrossRight = findNearestCrossOf(c2, mainPointRight, vecFrom, main)
                if (mainCrossLeft != null && mainCrossRight != null && mainCrossUp != null) {
                    val cutVecLeft = mainCrossLeft - main.center
                    val cutVecRight = mainCrossRight - main.center

                    val cutSector = ((cutVecLeft).normalize() angle OX) closestAngleRange
                        ((cutVecRight).normalize() angle OX)
                    // Angle of the central hit as seen from the extra circle's center; draw()
                    // rotates the extra points to start there.
                    val startAngle = ((mainCrossUp - c2.center).normalize() angle OX).normalizeRadians()
                    val cutPoints = cutVecLeft to cutVecRight

                    result.add(CrossData(c2, cutSector, 0f .. 2 * PI.toFloat(), vecFrom, f, startAngle, cutPoints, null))
                }

            }
        }
        return result
    }

    private fun findNearestCrossOf(
        crossed: KCircle,
        point: PointF,
        vector: PointF,
        circle: KCircle
    ): PointF? {
        val cross = lineByPointAndVector(point, vector)
            .cross(Circle(circle.center, circle.radius))
        // Of the two intersections, the one nearest the crossed circle's center is kept; the
        // result is null when the line misses the circle.
        return crossed.center.pickNearest(cross?.first, cross?.second)
    }

    fun draw(canvas: Canvas) {
        // to convert to base position of main circle
        val main = circles.firstOrNull() ?: return

        // Rebuilt on every draw, so moving circles are followed without recalculating the base
        // points.
        val crossList = buildCrossList()
        path.rewind()

        for (point in points) {
            // When sectors overlap, the first matching extra circle in list order wins.
            val crossData = crossList.firstOrNull { crossData -> point.angle radIn crossData.cutSector }
            if (crossData == null) {
                path.lineTo(point.x, point.y)
            } else {
                val subLightCube = extraCirclesPoints[crossData.circle]
                val cubeCount = (subLightCube?.size ?: 0)
                // Keeps the extra points inside the plug sector, joins a sector that wraps past
                // angle 0 into one run, then rotates the run to begin at startAngle.
                val extraAngleVal = subLightCube?.filter { it.angle radIn crossData.plugSector }.align(subLightCube)
                    .sortedBy(crossData.startAngle)
                val multiplier = cubeCount / 200f
                // Trims points from both ends as the circle moves away: 100 extra points and f =
                // 0.5 give 12 × 0.5 × 0.5 = 3, so the first three and the last three are dropped.
                val cutShorted = 12 * crossData.extraFraction * multiplier
                val cutted =
                    extraAngleVal.filterIndexed { idx, _ -> (idx >= cutShorted) && (idx < extraAngleVal.size - cutShorted) }

                // Radial shift for the detour: radiusOffset 10, f 0.5 and scaledRadius 50 give 5 −
                // 16 = −11, pulling the points toward the extra circle's center.
                val refMod = (radiusOffset * (1f - crossData.extraFraction)) +
                        -(32f.coerceAtMost(crossData.circle.scaledRadius - 1f)) * crossData.extraFraction

                val cutPoints = crossData.cutPoints

                // For a near circle, the detour begins at the left cut end, pushed outward by
                // radiusOffset scaled by circleScale.
                if (cutPoints != null) {
                    val leftPoint = cutPoints.first
                    val correction =
                        (leftPoint.normalize() * radiusOffset) * crossData.circle.circleScale
                    val pointCorrected = PointF(leftPoint.x, leftPoint.y).apply {
                        offset(correction.x, correction.y)
                    }
                    path.lineTo(pointCorrected.x, pointCorrected.y)
                }

                for (point in cutted) {
                    // offset point to main, and than from main to original circle
                    val goTo = PointF(point.x, point.y).apply { offset(crossData.vecTo.x, crossData.vecTo.y) }
                    val goToMain = PointF(goTo.x, goTo.y).apply { offset(main.center.x, main.center.y) }

                    // The absolute position sets the direction away from the extra circle's
                    // center, and refMod moves the point along that direction.
                    val goToCorrected = PointF(goTo.x, goTo.y).apply {
                        val corrected =
                            (goToMain - crossData.circle.center).normalize() * refMod * crossData.circle.circleScale
                        offset(corrected.x, corrected.y)
                    }

                    path.lineTo(goToCorrected.x, goToCorrected.y)
                }

                // The detour ends at the right cut end, pushed outward the same way as the left
                // one.
                if (cutPoints != null) {
                    val rightPoint = cutPoints.second
                    val correction =
                        (rightPoint.normalize() * radiusOffset) * crossData.circle.circleScale
                    val pointCorrected = PointF(rightPoint.x, rightPoint.y).apply {
                        offset(correction.x, correction.y)
                    }
                    path.lineTo(pointCorrected.x, pointCorrected.y)
                }
            }
        }

        val firstPoint = points.firstOrNull()
        // Returning to the first point before close() joins the end of the outline to its start.
        if (firstPoint != null) path.lineTo(firstPoint.x, firstPoint.y)
        path.close()

        // The translation is undone in finally, so the caller's canvas state is restored even if
        // drawing throws.
        val checkpoint = canvas.save()
        canvas.translate(main.x, main.y)
        try {
            canvas.drawPath(path, paint)
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    /**
     * Rotates the list to start at the first point whose angle differs from [cpy] at the same index,
     * when both lists share the first and last angle but differ in size.
     */
    private fun List<PointData>?.align(cpy: List<PointData>?): List<PointData> {
        if (this.isNullOrEmpty() || cpy.isNullOrEmpty()) return this ?: emptyList()
        // Example: a full list with angles 0 to 9 filtered to [0,1,2,7,8,9] gives splitPos 3 and
        // the result [7,8,9,0,1,2].
        if ((this[0].angle != cpy[0].angle) || (this.last().angle != cpy.last().angle) || this.size == cpy.size) return this
        val result = mutableListOf<PointData>()
        var splitPos = 0
        for (i in this.indices) {
            val pt = this[i]
            val aligned = cpy[i]
            if (pt.angle != aligned.angle) break
            splitPos++
        }
        result.addAll(this.subList(splitPos, this.size))
        result.addAll(this.subList(0, splitPos))
        return result
    }

    // Rotates the list to start at the point where [startAngle] falls between it and its next neighbour.
    private fun List<PointData>.sortedBy(startAngle: Float): List<PointData> {
        // Example: angles [0.5,1,1.5,2] with startAngle 1.2 match at index 1 and give
        // [1,1.5,2,0.5]; the last index compares against −1f and so never matches, and a
        // startAngle of −1f leaves the list unchanged.
        val sortedFrom = this.indices.indexOfFirst { i ->
            (this[i].angle <= startAngle) &&
                    ((this.getOrNull(i + 1)?.angle
                        ?: -1f) >= startAngle)
        }

        return if (sortedFrom == -1) this
        else mutableListOf(
            *this.subList(
                sortedFrom,
                this.size
            ).toTypedArray()
        ).apply { addAll(this@sortedBy.subList(0, sortedFrom)) }
    }

    fun start() {
        // Indexes into basePoints line up because points was copied from it one-to-one.
        points.forEachIndexed { index, pd ->
            pd.start(basePoints[index], random)
        }
        // A missing base point makes `return` leave start() itself, so later circles are not
        // started.
        extraCirclesPoints.forEach {
            it.value.forEachIndexed { index, pd ->
                pd.start(extraCirclesBasePoints[it.key]?.get(index) ?: return, random)
            }
        }
    }

    /**
     * Cancels the animations of main-circle and extra-circle points.
     */
    fun cancel() {
        points.forEach { pd ->
            pd.cancel()
        }
        // Cancels the extra-circle point animators as well as the main ones.
        extraCirclesPoints.values.forEach { list -> list.forEach { pd -> pd.cancel() } }
    }

    private data class PointData(var x: Float = 0f,
                         var y: Float = 0f,
                         var angle: Float = 0f,
                         var maxOffset: Float = 1f,
                         var anim: ValueAnimator? = null) {

        /**
         * Each run heads toward the rest position shifted radially by a random amount in
         * ±maxOffset, starting from wherever the point is now.
         */
        fun start(basePoint: PointData, random: Random) {
            val low = -this.maxOffset
            val high = this.maxOffset
            val value = random.nextFloat(low, high)
            // A one-element array lets the listener lambdas share a flag they can change.
            val finished = booleanArrayOf(false)
            // The rest position is normalized to get a unit vector from the circle center, so the
            // offset is always radial.
            val vecMaxOffset = basePoint.run { PointF(x,y) }.normalize()*value
            val h1 = PropertyValuesHolder.ofFloat("x", this.x, basePoint.x + (vecMaxOffset).x)
            val h2 = PropertyValuesHolder.ofFloat("y", this.y, basePoint.y + (vecMaxOffset).y)

            this.anim = ValueAnimator.ofPropertyValuesHolder(h1, h2).apply {
                val min = 500L
                val max = 1000L
                // A random duration of 500 ms up to 1000 ms keeps points out of step with each
                // other.
                duration = random.nextLong(min, max)
                addUpdateListener { vala->
                    x = vala.getAnimatedValue("x") as Float
                    y = vala.getAnimatedValue("y") as Float
                }
                // ValueAnimator.cancel also fires the end callback, so this flag stops doOnEnd
                // from scheduling a restart.
                doOnCancel {
                    finished[0] = true
                }
                doOnEnd {
                    if (!finished[0]) Handler(Looper.getMainLooper()).postDelayed({
                        finished[0] = false
                        // The restart runs only if this animator is still the current one; once
                        // cancel() nulls anim or start() replaces it, the loop stops.
                        if (anim === it) start(basePoint, random)
                    }, random.nextLong(350, 500))
                }
            }
            this.anim?.start()
        }

        fun cancel() {
            // Setting anim to null makes any restart already posted skip its run.
            anim?.cancel()
            anim = null
        }
    }
}
