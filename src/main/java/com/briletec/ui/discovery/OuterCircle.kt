/*
 * Animates a colored circle that moves from center toward outerCenter as it grows. An optional
 * shadow can surround it, and a circle of cutRadius around center is either cut out or filled.
 * tuning drives everything: a fraction sets the position, radius, cut radius and paint alphas,
 * rebuilds the paths through the currentRadius setter, reports the clamped fraction and requests a
 * redraw. open and collapse start a ValueAnimator from the current fraction, so a reversal mid-way
 * continues from there, and collapse calls onCollapsed when its animator ends.
 */
package com.briletec.ui.discovery

import android.animation.ValueAnimator
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import android.os.Build
import com.briletec.ui.utils.addCallbacks
import com.briletec.ui.utils.clipOutPathCompat
import com.briletec.utils.constrain
import com.briletec.utils.dp
import com.briletec.utils.interpolate
import kotlin.math.max

class OuterCircle(
    private val center: PointF,
    private val radius: Float,
    private val outerCenter: PointF,
    private val alpha: Float,
    private val drawShadow: Boolean,
    private val outerCircleColor: Int,
    private val innerCircleColor: Int?,
    private val onFractionChanged: (Float) -> Unit,
    private val onCollapsed: () -> Unit,
    private val invalidate: () -> Unit
) {
    companion object {
        /**
         * The shadow reaches past the circle by 5 dp on Android P and newer, where a blur mask is
         * used, and by 15 dp below that.
         */
        val shadowExtra: Int get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) 5.dp else 15.dp
        val shadowMaxAlpha: Int get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) 50 else 30
    }

    private var currentFraction = 0f

    private var currentCutRadius: Float = 0f

    private var animator: ValueAnimator? = null

    val currentCenter: PointF = PointF()

    val isRunning: Boolean
        get() = animator?.isRunning ?: false

    var currentRadius: Float = 0f
        /**
         * Each assignment rebuilds the shadow shader and both paths from currentCenter and
         * currentCutRadius, so tuning updates those two before it sets the radius.
         */
        private set(value) {
            field = value
            updateRadiusData()
        }

    var cutRadius: Float = 0f
        set(value) {
            field = value
            // The cut radius is recomputed at the current fraction, so a new cutRadius shows
            // without waiting for the next tuning call.
            currentCutRadius = currentFraction * cutRadius
            updateRadiusData()
        }

    private val alpha255
        get() = (alpha * 255f).toInt()

    private val outerCirclePath = Path()
    private val innerCirclePath = Path()

    private val outerCirclePaint = Paint().apply {
        isAntiAlias = true
        alpha = 0
        color = outerCircleColor
    }
    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        alpha = 50
    }
    private val innerCirclePaint = Paint().apply {
        isAntiAlias = true
        color = innerCircleColor ?: Color.WHITE
    }

    private fun updateRadiusData() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                shadowPaint.maskFilter =
                    BlurMaskFilter(15f.dp, BlurMaskFilter.Blur.NORMAL)
            else -> {
                // Older versions fake the blurred shadow with a radial gradient
                val shadowR = max(currentRadius + shadowExtra, 1f)
                // shadowR is kept at least 1 because RadialGradient rejects a non-positive radius.
                // Example: radius 100 and shadowExtra 15 give shadowR 115, with solid black up to
                // stop 1 - 15/115 ≈ 0.87 and transparent at 115.
                shadowPaint.shader = RadialGradient(
                    currentCenter.x, currentCenter.y, shadowR,
                    intArrayOf(Color.BLACK, Color.BLACK, 0x00000000),
                    floatArrayOf(0f, 1f - shadowExtra / shadowR, 1f),
                    Shader.TileMode.CLAMP
                )
            }
        }
        outerCirclePath.reset()
        outerCirclePath.addCircle(
            currentCenter.x,
            currentCenter.y,
            currentRadius - 1,
            Path.Direction.CW
        )

        innerCirclePath.reset()
        innerCirclePath.addCircle(center.x, center.y, currentCutRadius, Path.Direction.CW)
    }

    fun draw(c: Canvas) {
        if (drawShadow) {
            c.save()
            // Shadow pixels stay outside outerCirclePath, so none are drawn under the circle
            // itself.
            c.clipOutPathCompat(outerCirclePath)
            c.drawCircle(
                currentCenter.x,
                currentCenter.y,
                currentRadius + shadowExtra,
                shadowPaint
            )
            c.restore()
        }
        c.save()
        // With no inner color the inner circle is a transparent hole; with an inner color it is
        // painted on top and fades in with the fraction.
        if (innerCircleColor == null)
            c.clipOutPathCompat(innerCirclePath)
        c.drawCircle(currentCenter.x, currentCenter.y, currentRadius, outerCirclePaint)
        if (innerCircleColor != null)
            c.drawPath(innerCirclePath, innerCirclePaint)
        c.restore()
    }

    fun open() {
        animator?.removeAllListeners()
        animator?.cancel()
        val animator = ValueAnimator.ofFloat(currentFraction, 1f)
        // The duration scales with the distance still to go: from fraction 0.25 it lasts 300 ms,
        // and it is 1 ms when the circle is already fully open.
        animator.duration = max(1, (400 * (1f - currentFraction)).toLong())
        animator.addUpdateListener {
            tuning(it.animatedValue as Float)
        }
        this.animator = animator
        animator.start()
    }

    fun tuning(fraction: Float) {
        currentFraction = constrain(fraction, 0f, 1f)
        currentCenter.interpolate(center, outerCenter, currentFraction)
        innerCirclePaint.alpha = (255 * fraction).toInt()
        currentCutRadius = currentFraction * cutRadius
        // Example: alpha 0.8 gives alpha255 of 204, so at fraction 0.5 the circle paint alpha is
        // 102.
        outerCirclePaint.alpha = (alpha255 * fraction).toInt()
        shadowPaint.alpha = (shadowMaxAlpha * fraction).toInt()
        currentRadius = fraction * radius
        onFractionChanged(currentFraction)
        invalidate()
    }

    fun collapse() {
        animator?.cancel()
        val animator = ValueAnimator.ofFloat(currentFraction, 0f)
        // The duration is proportional to the current fraction; for example, 0.5 gives 200 ms.
        animator.duration = max(1, (400 * currentFraction).toLong())
        animator.addUpdateListener {
            tuning(it.animatedValue as Float)
        }
        animator.addCallbacks(onEnd = { onCollapsed() })
        this.animator = animator
        animator.start()
    }
}
