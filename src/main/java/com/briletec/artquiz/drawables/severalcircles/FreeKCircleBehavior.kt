/*
 * Moves a KCircle in an endless random walk made of cubic Bezier segments, each played by a
 * ValueAnimator that writes the interpolated position into the circle's x and y. init stores the
 * circle's current position as home and reseeds the random source. start launches the first
 * segment, and each segment that ends without being cancelled chains the next through
 * goToRandomPoint, passing its third control point so the curves join smoothly. stop cancels the
 * current animator, which ends the chain.
 */
package com.briletec.artquiz.drawables.severalcircles

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.animation.LinearInterpolator
import com.briletec.artquiz.graphics.Bezier
import com.briletec.artquiz.graphics.nextFloat
import com.briletec.utils.dp
import com.briletec.utils.minus
import com.briletec.utils.normalize
import com.briletec.utils.plus
import com.briletec.utils.times
import kotlin.math.abs
import kotlin.random.Random

class FreeKCircleBehavior(val walkingAreaSize: Float? = null) : KCircleBehavior() {
    private var homePoint = PointF()
    override val isRunning: Boolean
        get() = anim?.isRunning ?: false
    private var anim: ValueAnimator? = null
    private var random = Random(System.currentTimeMillis())

    override fun init(circle: KCircle) {
        // Adding the circle's hash to the time keeps circles initialised in the same millisecond
        // from walking in step.
        random = Random(System.currentTimeMillis() + circle.hashCode())
        homePoint.x = circle.x
        homePoint.y = circle.y
    }

    override fun start(circle: KCircle) {
        if (isRunning) return
        goToRandomPoint(circle)
    }

    override fun stop() {
        if (isRunning == false) return
        anim?.cancel()
        anim = null
    }

    fun goToRandomPoint(c: KCircle, preP2: PointF? = null) {
        val points = generatePath(c, preP2)
        val bezier = Bezier(points[0], points[1], points[2], points[3])
        // ValueAnimator calls onAnimationEnd after a cancel too, so this per-segment flag keeps a
        // cancelled segment from starting another.
        var isCancelled = false
        anim = ValueAnimator.ofFloat(0f, 1f).apply {
            // nextLong excludes its upper bound, so each segment lasts 500 to 999 ms.
            duration = random.nextLong(500,1000)
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                bezier.interpolate(value).let {
                    c.x = it.x
                    c.y = it.y
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    if (!isCancelled) goToRandomPoint(c, points[2])
                }

                override fun onAnimationCancel(animation: Animator) {
                    isCancelled = true
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }.also { it.start() }
    }

    private fun generatePath(c: KCircle, preP2: PointF?): Array<PointF> {
        val points = arrayOf(PointF(), PointF(), PointF(), PointF())
        var index = 1
        points[0].apply {
            x = c.x
            y = c.y
        }
        // Mirror the previous curve's second control point through the start point for a smooth join
        if (preP2 != null) {
            (preP2 + (PointF(c.x, c.y) - preP2) * 2f).apply {
                // This works out to 2·start − preP2, for example preP2 (1,1) and start (3,2) give
                // (5,3).
                points[1].x = x
                points[1].y = y
            }
            index = 2
        }
        // With preP2 the loop fills points[2] and points[3], otherwise points[1] to points[3].
        for (i in 0 until 4 - index) {
            // The farther the circle is from home, the more likely it heads back towards it
            val normVector =
                    walkingAreaSize
                            ?.takeIf { it != 0f }
                            ?.let {
                                val posFrom0 = homePoint - PointF(c.x, c.y)
                                // The chance of heading home is distance over walkingAreaSize,
                                // capped at 1, so 30 px away with a size of 60 gives one half.
                                val diff = (posFrom0.length() / abs(it)).coerceAtMost(1f)
                                if (random.nextFloat() <= diff)
                                    posFrom0.normalize()
                                else null
                            } ?: PointF(
                                    random.nextFloat(-1f, 1f),
                                    random.nextFloat(-1f, 1f)
                            ).normalize()
            val minLength = 3f.dp
            val maxLength = 5f.dp
            val length = random.nextFloat(minLength, maxLength)

            val node = normVector * length
            // Each control point is a 3 to 5 dp step from the one before it.
            points[index].x = points[index - 1].x + node.x
            points[index].y = points[index - 1].y + node.y
            index++
        }
        return points
    }
}
