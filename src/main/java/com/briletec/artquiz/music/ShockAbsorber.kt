package com.briletec.artquiz.music

import kotlin.math.min

/**
 * Smooths jumpy values: each value is a critically damped spring pulled toward its target, so it
 * follows without overshooting. analyzer holds the current positions and may be seeded.
 */
class ShockAbsorber(size: Int, private val stiffness: Float = 1f) {

    val analyzer = FloatArray(size)
    private val velocity = FloatArray(size)

    val results: FloatArray get() = analyzer
    val resultSingle: Float get() = analyzer[0]

    /** Moves toward targets over t milliseconds. */
    fun absorb(targets: FloatArray, t: Long) {
        var left = t / 1000f
        while (left > 0f) {
            val dt = min(left, MAX_STEP)
            for (i in 0 until min(targets.size, analyzer.size)) step(i, targets[i], dt)
            left -= dt
        }
    }

    fun absorb(target: Float, t: Long) = absorb(floatArrayOf(target), t)

    /** Puts every value back to rest at 0. */
    fun clear() {
        analyzer.fill(0f)
        velocity.fill(0f)
    }

    private fun step(i: Int, target: Float, dt: Float) {
        val omega = stiffness * OMEGA_SCALE
        val acc = omega * omega * (target - analyzer[i]) - 2f * omega * velocity[i]
        velocity[i] += acc * dt
        analyzer[i] += velocity[i] * dt
    }

    companion object {
        private const val MAX_STEP = 0.016f
        private const val OMEGA_SCALE = 5f
    }
}
