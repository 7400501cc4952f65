/*
 * Turns accelerometer readings into one of four coarse screen rotations and reports each change to
 * a callback. startOrientationMonitoring derives a 0 to 359 degree tilt angle from the gravity
 * vector and adds the current display rotation. It then maps the result through
 * computeGeneralOrientation. Angles in the gaps between the mapped ranges keep the last reported
 * rotation, so a device held near a boundary does not flip back and forth.
 */
package com.briletec.artquiz.utils

import android.hardware.Sensor
import android.os.Build
import android.view.Surface
import androidx.appcompat.app.AppCompatActivity
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.roundToInt

/**
 * Both values are negative, so they can never equal an angle in the 0 to 359 range.
 */
const val ORIENTATION_UNKNOWN = -1
const val GENERAL_ORIENTATION_UNCHANGED = -2

// Adds the current display rotation (in degrees) to the sensor-based orientation
private fun AppCompatActivity.compensateOrientation(orientation: Int) =
        orientation + when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> display?.rotation
            else -> @Suppress("DEPRECATION") windowManager.defaultDisplay.rotation
        }.let { rotation -> when(rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
}

fun AppCompatActivity.startOrientationMonitoring(onOrientationChanged: (Int) -> Unit) {
    // These are captured by the sensor callback and keep their values across readings.
    var lastPhoneOrientation = ORIENTATION_UNKNOWN
    var lastGeneralOrientation = ORIENTATION_UNKNOWN

    startSensorMonitoring(Sensor.TYPE_ACCELEROMETER) {
        with (it.values) {
            // Held upright, y is about -9.8 and x is 0, so atan2 gives 90 and the angle is 90 - 90
            // = 0.
            val x = -this[0]
            val y = -this[1]
            val z = -this[2]
            // The orientation is unknown when the device lies nearly flat
            val orientation = if (4 * (x * x + y * y) >= z * z) {
                // 57.29578f converts radians to degrees
                (90 - (atan2(-y, x) * 57.29578f).roundToInt()).let { orientation ->
                    compensateOrientation(orientation).let {
                        // This wraps the sum into 0 to 359; for example, -30 becomes 330 and 400
                        // becomes 40.
                        if (it >= 0) it % 360 else 360 - (abs(it) % 360)
                    }
                }
            } else ORIENTATION_UNKNOWN

            if (orientation != lastPhoneOrientation) {
                lastPhoneOrientation = orientation
                orientation.computeGeneralOrientation().let { general ->
                    if (general != GENERAL_ORIENTATION_UNCHANGED && general != lastGeneralOrientation) {
                        lastGeneralOrientation = general
                        onOrientationChanged(lastGeneralOrientation)
                    }
                }
            }
        }
    }
}

/**
 * A reading of 45 matches no range and returns UNCHANGED, so the caller keeps its previous
 * rotation.
 */
private fun Int.computeGeneralOrientation() =
    when {
        this >= 330 || this <= 30 -> Surface.ROTATION_0
        240 <= this && this < 301 -> Surface.ROTATION_270
        160 <= this && this < 211 -> Surface.ROTATION_180
        60 <= this && this < 121 -> Surface.ROTATION_90
        else -> GENERAL_ORIENTATION_UNCHANGED
    }
