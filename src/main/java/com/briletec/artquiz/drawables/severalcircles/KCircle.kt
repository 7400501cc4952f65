/*
 * KCircle is a tappable circle drawn on a Canvas that, when touched, bursts into a cloud of small
 * dots flying outward and then reappears at its home position after a random delay. Animators
 * write the fields circleScale, deadScale and pixelsScale and the paint alphas, and draw reads
 * them on each frame. A touch calls destroy. When destroy's trajectory animation ends, it stops
 * all behaviors and schedules resurrect, which replays the start animation and starts
 * afterResurrectBehavior. Behaviors live in a container and are started exclusively by class.
 */
package com.briletec.artquiz.drawables.severalcircles

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

import androidx.core.content.ContextCompat
import androidx.core.graphics.withSave
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation

import com.briletec.artquiz.graphics.Circle
import com.briletec.artquiz.graphics.nextFloat
import com.briletec.artquiz.utils.AppUtils
import com.briletec.utils.Utils
import com.briletec.utils.getDp
import com.briletec.utils.launchUI
import com.briletec.utils.normalize
import com.briletec.utils.plus
import com.briletec.utils.times

import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random
import kotlin.reflect.KClass

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class KCircle(color: Int, var radius: Float, var clipPath: Path? = null, var tag: Any? = null) {

    /**
     * Both paints get the new color so the disc and the burst dots match; on Android,
     * Paint.setColor also replaces the alpha, so this resets any faded alpha.
     */
    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            pathPaint.color = value
        }

    private val paint = Paint().apply {
        this.color = color
        isAntiAlias = true
    }

    private val pathPaint = Paint().apply {
        this.color = color
        isAntiAlias = true
    }

    /**
     * Float.MIN_VALUE marks a center that has not been placed yet; the first write to x or y also
     * records homeX or homeY, the spot resurrect returns to.
     */
    val center: PointF = PointF(Float.MIN_VALUE, Float.MIN_VALUE)
    var x: Float
        get() = center.x
        set(value) {
            // Only the first assignment sets home: x = 100 and then x = 150 leaves homeX at 100.
            if (center.x == Float.MIN_VALUE) {
                homeX = value
            }
            center.x = value
        }
    var y: Float
        get() = center.y
        set(value) {
            if (center.y == Float.MIN_VALUE) {
                homeY = value
            }
            center.y = value
        }

    var homeX: Float = 0F
    var homeY: Float = 0F

    private val pixelsPath: Path = Path()

    /**
     * These three lists run in parallel by index: each dot moves from startPixels[i] to
     * endPixels[i], and pixels[i] holds its current position.
     */
    private val pixels: MutableList<PointF> = ArrayList()
    private val startPixels: MutableList<PointF> = ArrayList()
    private val endPixels: MutableList<PointF> = ArrayList()

    /**
     * With radius 20 and circleScale 0.5 this gives 10.
     */
    val scaledRadius: Float
        get() = radius * circleScale

    val math: Circle
        get() = Circle(center, scaledRadius)

    var blurRadius: Float = 0F
        private set

    private var anim: AnimatorSet? = null

    /**
     * A positive radius blurs only the disc paint, not the dots; zero or a negative radius removes
     * the blur and resets blurRadius to 0.
     */
    fun enableBlur(radius: Float) {
        if (radius > 0) {
            blurRadius = radius
            paint.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
            paint.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
        } else {
            blurRadius = 0F
            paint.maskFilter = null
            paint.maskFilter = null
        }
    }

    var isDestroyed = false
        private set

    var afterResurrectBehavior: KClass<out KCircleBehavior>? = null

    val behaviors = KCircleBehaviorsContainer(this)

    /**
     * Starts every behavior of class cls that is not running and stops any running behavior of
     * another class, so afterwards only behaviors of cls run.
     */
    fun startBehavior(cls: KClass<out KCircleBehavior>) {
        for (behavior in behaviors) {
            if (behavior::class == cls && !behavior.isRunning) {
                behavior.start(this)
            } else if (behavior::class != cls && behavior.isRunning) {
                behavior.stop()
            }
        }
    }

    fun stopAllBehaviors() {
        for (behavior in behaviors) {
            behavior.stop()
        }
    }

    inline fun <reified T> startBehavior() where T : KCircleBehavior {
        startBehavior(T::class)
    }

    fun draw(canvas: Canvas) {

        // Save and restore keep the clip, translation and scales from leaking into later drawing
        // on the same canvas.
        canvas.withSave {
            clipPath?.apply {
                canvas.clipPath(this)
            }

            val x = x
            val y = y

            canvas.withTranslation(x, y) {
                // Once destroyed, the disc uses deadScale, which grows from 1 to 2.5 while the
                // disc fades, instead of circleScale, which destroy shrinks toward 0.
                val deadScale = if (isDestroyed) {
                    deadScale
                } else {
                    circleScale
                }
                withScale(deadScale, deadScale) {
                    canvas.drawCircle(0f, 0f, radius, paint)
                }

                val pixelsScale = pixelsScale
                canvas.withScale(pixelsScale, pixelsScale) {
                    // The dot path is drawn only while destroyed, scaled by pixelsScale about the
                    // circle center.
                    if (isDestroyed)
                        canvas.drawPath(pixelsPath, pathPaint)
                }
            }
        }
    }

    /**
     * The hit test uses the bounding square of the unscaled radius, not the disc itself. Raw
     * screen coordinates are shifted by the offsets into the circle's space. Example: x = 100,
     * radius 20, rawX 90, offsetX 0 gives 90, which lies within 80 to 120.
     */
    fun onTouchEvent(event: MotionEvent, offsetX: Float, offsetY: Float) {
        if (!isDestroyed && event.action == MotionEvent.ACTION_DOWN) {
            val left = x - radius
            val right = x + radius
            val x = event.rawX + offsetX
            if (left <= x && x <= right) {

                val top = y - radius
                val bottom = y + radius
                val y = event.rawY + offsetY
                if (top <= y && y <= bottom) {
                    destroy()
                }
            }
        }
    }

    var circleScale = 1F

    /** The drawable scales this circle in itself (animateScale) when it appears. */
    var manualScale = true
    private val scaleAnims = mutableMapOf<String, ValueAnimator>()

    /** Animates circleScale from..to; a new animation under the same tag replaces the old one. */
    fun animateScale(from: Float, to: Float, tag: String) {
        // Cancelling the old animator under the same tag keeps two animations from fighting;
        // animators under different tags can still run together, and whichever updates last sets
        // circleScale.
        scaleAnims.remove(tag)?.cancel()
        scaleAnims[tag] = ValueAnimator.ofFloat(from, to).apply {
            duration = 500
            interpolator = OvershootInterpolator()
            addUpdateListener { circleScale = it.animatedValue as Float }
        }.also { it.start() }
    }
    var deadScale = 1F
    private var pixelsScale = 1F

    private val random = Random(System.currentTimeMillis())

    fun playStartAnim() {
        // Does nothing while destroyed; resurrect clears isDestroyed before calling this.
        if (isDestroyed) return

        // Cancels whichever set last ran, either a start or a destroy animation, before building a
        // new one.
        anim?.cancel()
        anim = AnimatorSet()


        val alphaAnim = ValueAnimator.ofInt(0, 255).apply {
            duration = 500
            addUpdateListener {
                paint.alpha = it.animatedValue as Int
            }
        }

        val scaleAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            interpolator = OvershootInterpolator()

            addUpdateListener {
                circleScale = it.animatedValue as Float
            }
        }

        anim?.playTogether(alphaAnim, scaleAnim)
        anim?.start()
    }

    fun destroy() {
        // The guard keeps repeated taps or calls from restarting the burst.
        if (isDestroyed) return

        AppUtils.logEvent("wallpaperDestroyCircle")

        ContextCompat.getSystemService(Utils.context, Vibrator::class.java)?.apply {
            // Vibrates for 50 ms at amplitude 100.
            vibrate(VibrationEffect.createOneShot(50, 100))
        }

        startPixels.clear()
        endPixels.clear()

        deadScale = circleScale

        // This is set before the dots exist, so draw switches to deadScale and the dot path from
        // the next frame on.
        isDestroyed = true

        // Math part
        val pixelsBaseCount = 200 * (radius / getDp(10f))
        for (i in 0 until pixelsBaseCount.toInt()) {

            val randomX = random.nextFloat(-radius, radius)
            // Bounding y by the half-chord sqrt(r² − x²) keeps every start point inside the disc:
            // with r = 10 and x = 6, y falls between −8 and 8.
            val circleSectorY = sqrt(radius.pow(2) - randomX.pow(2))
            val randomY = random.nextFloat(-circleSectorY, circleSectorY)
            val basePoint = PointF(randomX, randomY)
            startPixels.add(basePoint)


            // end point calculation
            val startNormalizedPoint = basePoint.normalize()
            // The end point is p + unit(p)·1.5|p|, that is p scaled by 2.5 outward from the
            // center: (3,4) has length 5, unit (0.6,0.8), and ends at (7.5,10).
            val endPixelLength = basePoint.length() * 1.5F
            endPixels.add(basePoint + (startNormalizedPoint * endPixelLength))
        }

        // Copy
        pixels.clear()
        // The copies are fresh PointFs because the trajectory animation changes pixels in place
        // while startPixels must keep the original positions.
        for (pixel in startPixels) {
            pixels.add(PointF(pixel.x, pixel.y))
        }
        // The path is built before the animation starts so the first destroyed frame already shows
        // the dots.
        updatePixelsPath()

        anim?.cancel()
        anim = AnimatorSet()

        val scaleAnim = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()

            addUpdateListener {
                circleScale = it.animatedValue as Float
            }
        }

        val deadScaleAnim = ValueAnimator.ofFloat(1f, 2.5F).apply {
            duration = 300
            interpolator = DecelerateInterpolator()

            addUpdateListener {
                deadScale = it.animatedValue as Float
            }
        }

        val pixelsScaleAnim = ValueAnimator.ofFloat(1f, 1.2F).apply {
            duration = 300
            interpolator = DecelerateInterpolator()

            addUpdateListener {
                pixelsScale = it.animatedValue as Float
            }
        }


        val alphaAnim = ValueAnimator.ofFloat(1f, 0f).apply {
            // The disc fades in 150 ms, half the 300 ms the other parts of the burst take.
            duration = 150
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                paint.alpha = (255 * value).toInt()
            }
        }


        val trajectoryAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()

            addUpdateListener {
                val positionValue = it.animatedValue as Float

                // Each dot moves linearly between its start and end; at 0.5, the dot starting at
                // (3,4) sits at (5.25,7).
                for (i in pixels.indices) {
                    pixels[i].x = startPixels[i].x * (1f - positionValue) + endPixels[i].x * positionValue
                    pixels[i].y = startPixels[i].y * (1f - positionValue) + endPixels[i].y * positionValue
                }

                // The dots fade out as they move, reaching alpha 0 at the end.
                pathPaint.alpha = (255 * (1f - positionValue)).toInt()

                updatePixelsPath()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // After the burst finishes, behaviors stop and a delayed resurrect is queued.
                override fun onAnimationEnd(animation: Animator) {
                    stopAllBehaviors()
                    randomDelayResurrect()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

            })
        }

        anim?.playTogether(scaleAnim, deadScaleAnim, pixelsScaleAnim, alphaAnim, trajectoryAnim)
        anim?.start()
    }

    fun randomDelayResurrect(): Job = launchUI(GlobalScope) {
        // nextLong excludes the upper bound, so the delay runs from 1000 to 4999 ms; the returned
        // Job lets a caller cancel the pending resurrect.
        val delay = random.nextLong(1000, 5000)
        delay(delay)
        resurrect()
    }

    fun resurrect() {
        // Going back home must come before clearing isDestroyed, and clearing it must come before
        // playStartAnim, which does nothing while destroyed.
        x = homeX
        y = homeY

        isDestroyed = false

        playStartAnim()

        afterResurrectBehavior?.apply {
            startBehavior(this)
        }
    }

    /**
     * Rebuilt on every trajectory frame, so the cost grows with the dot count; each dot is a
     * circle with a 1 dp radius.
     */
    private fun updatePixelsPath() {
        pixelsPath.reset()
        for (pixel in pixels) {
            pixelsPath.addCircle(pixel.x, pixel.y, getDp(1f), Path.Direction.CW)
        }
    }
}
