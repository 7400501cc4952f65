/*
 * Links the accelerometer to a confetti drawable. Each reading nudges a damped, capped horizontal
 * gravity that is written into the drawable. A strong sideways jolt starts a short animation that
 * pushes alternate particles in opposite diagonal directions. Sensor callbacks and the animator
 * both start from the main looper.
 */
package com.briletec.artquiz.graphics

import android.animation.ValueAnimator
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateInterpolator
import com.briletec.artquiz.drawables.ConfettiDrawable
import kotlin.math.absoluteValue
import kotlin.math.pow
import kotlin.math.sign

/**
 * Registers with the accelerometer as soon as it is constructed, with callbacks on the main
 * looper, until [release]. Devices without an accelerometer just get no gravity updates.
 */
class ConfettiGravityController(
    private val context: Context,
    val confetti: ConfettiDrawable,
) : SensorEventListener {

    /**
     * Null when the device has no accelerometer, in which case no listener is registered.
     */
    private val accelerometer: Sensor?

    var gravityX = 0f

    private var extraAcceleration = 0f
    /**
     * Kept so a new shake can cancel the running push before starting another.
     */
    private var accelerateAnim: ValueAnimator? = null

    init {
        accelerometer = (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).run {
            getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                ?.also {
                    registerListener(this@ConfettiGravityController, it, SensorManager.SENSOR_DELAY_UI,
                        Handler(Looper.getMainLooper()))
                }
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // values[0] is the x-axis acceleration in m/s². The value is capped at magnitude 1.5 and
        // then scaled by 0.9, so it never exceeds 1.35. A steady reading of 9.8 goes 0, -0.441,
        // -0.838, -1.195, then settles at -1.35.
        gravityX += -event.values[0] / 20
        gravityX = gravityX.absoluteValue.coerceAtMost(1.5f).times(gravityX.sign) * .9f
        confetti.gravity.x = gravityX
        handleShake(event.values[0])
    }

    private fun handleShake(x: Float) {
        // Only x readings beyond 12 m/s² count as a shake; x = 20 starts a push of -2.
        if (x.absoluteValue <= 12) return

        extraAcceleration = -x / 10

        accelerateAnim?.cancel()
        accelerateAnim = ValueAnimator.ofFloat(extraAcceleration, 0f).apply {
            addUpdateListener {
                // The extra (1 - fraction)^5 factor makes the push fall off fast and reach 0 at
                // the end.
                extraAcceleration = (it.animatedValue as Float) * (1 - it.animatedFraction).pow(5f)

                // Push neighbouring particles in opposite directions
                confetti.particles.forEachIndexed { index, particle ->
                    val isEven = index % 2 == 0
                    particle.acceleration.apply {
                        this.x = if (isEven) extraAcceleration.absoluteValue else -extraAcceleration.absoluteValue
                        this.y = if (isEven) extraAcceleration.absoluteValue else -extraAcceleration.absoluteValue
                    }
                }
            }
            interpolator = AccelerateInterpolator()
            duration = 600
        }
        accelerateAnim?.start()
    }

    fun release() = (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
