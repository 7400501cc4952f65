/*
 * Keeps X, Y and Z rotation angles that build up from per-frame input and decay back to zero, and
 * applies them to a Canvas through one persistent Camera. Each apply call first reverses the
 * stored rotation on the camera, then updates the angles, then applies the new rotation, so the
 * camera carries only the current angles. With calculateOnly set, only the angles change, yet the
 * camera's existing matrix is still applied to the canvas.
 */
package com.briletec.artquiz.graphics

import android.graphics.Camera
import android.graphics.Canvas
import kotlin.math.abs

class Rotator3D(
    val xMin: Float = -Float.MAX_VALUE,
    val xMax: Float = Float.MAX_VALUE,
    val yMin: Float = -Float.MAX_VALUE,
    val yMax: Float = Float.MAX_VALUE,
    val zMin: Float = -Float.MAX_VALUE,
    val zMax: Float = Float.MAX_VALUE,
    val toFactor: Float = 0.1f,
    val backFactor: Float = 2f,
    var calculateOnly: Boolean = false
) {
    private val camera = Camera()

    var rotationX: Float = 0f
        private set
    var rotationY: Float = 0f
        private set
    var rotationZ: Float = 0f
        private set

    fun apply(canvas: Canvas, tx: Long, x: Float = 0f, y: Float = 0f, z: Float = 0f, pivotX: Float = 0f, pivotY: Float = 0f, pivotZ: Float = 0f) {
        // Inputs of magnitude 0.02 or less are dropped; others are clamped so the total stays
        // within the bounds, which are widened to include zero, then scaled. Example: rotationX 8,
        // xMax 10, x 5 clamps to 2, giving 0.2.
        val toX = if (abs(x) > 0.02f) x.coerceIn((xMin - rotationX).coerceAtMost(0f), (xMax - rotationX).coerceAtLeast(0f)) * toFactor else 0f
        val toY = if (abs(y) > 0.02f) y.coerceIn((yMin - rotationY).coerceAtMost(0f), (yMax - rotationY).coerceAtLeast(0f)) * toFactor else 0f
        val toZ = z.coerceIn((zMin - rotationZ).coerceAtMost(0f), (zMax - rotationZ).coerceAtLeast(0f))
        val t = tx / 1000f

        // Undo the previous rotation before applying the updated one
        if (!calculateOnly) {
            camera.translate(pivotX, -pivotY, -pivotZ)
            camera.rotateX(rotationX)
            camera.rotateY(-rotationY)
            camera.rotateZ(-rotationZ)
        }

        // Accumulate the new rotation and let it decay back towards zero over time
        rotationX += toX
        // tx is in milliseconds: 16 ms with backFactor 2 scales the angle by 0.968, and 500 ms or
        // more resets it to zero.
        rotationX *= (1 - t * backFactor).coerceAtLeast(0f)
        rotationY += toY
        rotationY *= (1 - t * backFactor).coerceAtLeast(0f)
        rotationZ += toZ
        rotationZ *= (1 - t * backFactor).coerceAtLeast(0f)

        if (!calculateOnly) {
            camera.rotateZ(rotationZ)
            camera.rotateY(rotationY)
            camera.rotateX(-rotationX)
            camera.translate(-pivotX, pivotY, pivotZ)
        }
        camera.applyToCanvas(canvas)
    }
}
