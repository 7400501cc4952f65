package com.briletec.artquiz.drawables.severalcircles

import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Rolls the circle from point to point inside the container circle, so that it never leaves it.
 */
class KCircleInCircleBehavior(private val container: KCircle) : KCircleBehavior() {
    private var anim: ValueAnimator? = null
    private var random = Random(System.currentTimeMillis())

    override val isRunning: Boolean
        get() = anim?.isRunning ?: false

    override fun init(circle: KCircle) {
        random = Random(System.currentTimeMillis() + circle.hashCode())
    }

    override fun start(circle: KCircle) {
        if (isRunning) return
        goToRandomPoint(circle)
    }

    override fun stop() {
        anim?.cancel()
        anim = null
    }

    private fun goToRandomPoint(c: KCircle) {
        val from = PointF(c.x, c.y)
        // A random point of the disc the circle's center may take, read when the move starts so
        // that it follows the container.
        val room = (container.radius - c.radius).coerceAtLeast(0f)
        val angle = random.nextFloat() * 2f * Math.PI.toFloat()
        val dist = room * sqrt(random.nextFloat())
        val to = PointF(container.x + cos(angle) * dist, container.y + sin(angle) * dist)
        var isCancelled = false
        anim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = random.nextLong(1500, 3000)
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                c.x = from.x + (to.x - from.x) * value
                c.y = from.y + (to.y - from.y) * value
            }
            doOnCancel { isCancelled = true }
            doOnEnd { if (!isCancelled) goToRandomPoint(c) }
        }.also { it.start() }
    }
}
