/*
 * Draws four circles sharing the bounds' center: a red halo, an expanding red wave, a black disc
 * and a purple gradient core. start() chains a 6 s wait, a 5 s linear shrink of the disc and halo
 * toward 70% of the base radius, and a 0.5 s spring-back. Alongside it, animateShowRedCircle fades
 * the halo in over the same 5 s window. When the spring-back ends without being cancelled, start()
 * runs again and startWave emits a wave. draw() only reads the cur* radius fields, and
 * processAnim, setBounds and reset write them.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import kotlin.math.min

class KVinylDrawable : Drawable(), Animatable {
    private var animShowRedCircle: ValueAnimator? = null
    private var anim: AnimatorSet? = null
    private var animWave: ValueAnimator? = null
    private val blackPaint = Paint().apply {
        isAntiAlias = true; color = -0xf6fbf8
    }
    private val purplePaint = Paint().apply { isAntiAlias = true }
    private val redPaint = Paint().apply { isAntiAlias = true }
    private val redWavePaint = Paint().apply { isAntiAlias = true }
    /**
     * Half the shorter side of the bounds, so the disc fits them; 200x300 bounds give 100.
     */
    private val vinylRadius: Float get() = min(bounds.width(), bounds.height()) / 2f
    /**
     * At 1.3 times the disc radius the halo reaches past the bounds; with a radius of 100 it is
     * 130.
     */
    private val redRadius: Float get() = vinylRadius * 1.3f
    /**
     * Tied to the current disc radius, so the core shrinks and grows with it.
     */
    private val curPurpleRadius: Float get() = curVinylRadius / 2f
    /**
     * Rebuilt to the current disc outline whenever a radius changes; draw() does not use it.
     */
    val path = Path()
    private var curRedRadius = 0f
    private var curVinylRadius = 0f
    private var curRedWaveRadius = 0f
    /**
     * The end point of the shrink; a radius of 100 gives 70.
     */
    private val minRadius get() = vinylRadius * 0.7f

    /**
     * setBounds has already reset curVinylRadius, so the path is built at the full radius.
     */
    fun setBoundsByWidth(width: Float) {
        setBounds(0, 0, width.toInt(), width.toInt())
        path.reset()
        path.addCircle(
            bounds.centerX().toFloat(), bounds.centerY().toFloat(), curVinylRadius, Path.Direction.CW
        )
    }

    /**
     * Returns to the resting look: full radii, no wave, and an invisible halo.
     */
    fun reset() {
        curVinylRadius = vinylRadius
        curRedRadius = redRadius
        curRedWaveRadius = 0f
        redPaint.alpha = 0
        path.reset()
        path.addCircle(
            bounds.centerX().toFloat(), bounds.centerY().toFloat(), curVinylRadius, Path.Direction.CW
        )
    }

    /**
     * The halo is drawn first and the disc over it, so the halo's solid inner part is hidden and
     * only its fading rim shows.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawCircle(
            bounds.centerX().toFloat(), bounds.centerY().toFloat(), curRedRadius, redPaint
        )
        canvas.drawCircle(
            bounds.centerX().toFloat(), bounds.centerY().toFloat(), curRedWaveRadius, redWavePaint
        )
        canvas.drawCircle(
            bounds.centerX().toFloat(), bounds.centerY().toFloat(), curVinylRadius, blackPaint
        )
        canvas.drawCircle(
            bounds.centerX().toFloat(), bounds.centerY().toFloat(), curPurpleRadius, purplePaint
        )
    }

    /**
     * Recomputes the radii at once, which discards any in-progress animated values; gradients hold
     * a fixed center and radius, so they must be rebuilt here.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        curVinylRadius = vinylRadius
        curRedRadius = redRadius
        updateShader()
    }

    private fun updateShader() {
        // Before bounds are set the radii are 0, and RadialGradient rejects a radius that is not
        // positive.
        if (curPurpleRadius == 0f || curRedRadius == 0f) return
        if (curPurpleRadius > 0f) purplePaint.shader = RadialGradient(
            bounds.centerX().toFloat(), bounds.centerY().toFloat(), curPurpleRadius,
            intArrayOf(-0xeff9ef, -0xc0e0bc, -0xd7e7db),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
        // Relative position of the vinyl edge inside the red circle
        val ringRelative = curVinylRadius / curRedRadius
        // Solid up to the disc edge, then fading over the rest. At rest 100/130 gives about 0.77,
        // so the third stop is about 0.83. At full shrink both radii are 70 and all three stops
        // meet at 1.
        if (curRedRadius > 0f) redPaint.shader = RadialGradient(
            bounds.centerX().toFloat(), bounds.centerY()
                .toFloat(),
            curRedRadius,
            intArrayOf(-0x442186a5, -0x442186a5, -0x4433add3, 0x00cc522d),
            floatArrayOf(0f, ringRelative, ringRelative + (1 - ringRelative) / 4, 1f),
            Shader.TileMode.CLAMP
        )
    }


    /**
     * Alpha and colour filters are ignored; each paint keeps its own alpha.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        anim?.cancel()
        // Local to this run. Android calls onAnimationEnd after onAnimationCancel, so this flag
        // keeps a cancelled run from restarting.
        var isCancel = false
        anim = AnimatorSet()
        animateShowRedCircle()
        anim?.apply {
            val animInProgressVinyl = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                // Uses the same delay and duration as the halo fade-in, so the fade and the shrink
                // run together.
                startDelay = 6000L
                duration = 5000L
                addUpdateListener {
                    processAnim(animatedValue as Float)
                }
            }
            // Runs 1 to 0 through processAnim, so the radii accelerate back to full size.
            val animOut = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = AccelerateInterpolator()
                duration = 500L
                addUpdateListener {
                    processAnim(animatedValue as Float)
                }
            }
            animOut.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) {
                    isCancel = true
                }

                override fun onAnimationStart(animation: Animator) = Unit
            })
            animOut.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) {
                    // Hides the halo while it springs back; the next start() fades it in again.
                    redPaint.alpha = 0
                }
            })
            animOut.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                // Loops the animation and emits a wave unless it was cancelled
                override fun onAnimationEnd(animation: Animator) {
                    if (!isCancel) {
                        this@KVinylDrawable.start()
                        startWave()
                    }
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
            // One cycle lasts 6 + 5 + 0.5 = 11.5 s.
            playSequentially(animInProgressVinyl, animOut)
        }
        anim?.start()
    }

    /**
     * Linear blend from full radius to minRadius. At value 0.5 with a base radius of 100, the disc
     * is 85 and the halo is 0.5*130 + 0.5*70 = 100.
     */
    private fun processAnim(value: Float) {
        val inversValue = 1f - value
        curVinylRadius = vinylRadius * inversValue + minRadius * value
        curRedRadius = redRadius * inversValue + minRadius * value
        updateShader()
        path.reset()
        path.addCircle(
            bounds.centerX().toFloat(), bounds.centerY().toFloat(), curVinylRadius, Path.Direction.CW
        )
    }

    /**
     * A separate animator outside the set, started immediately, so stop() cancels it on its own.
     */
    private fun animateShowRedCircle() {
        redPaint.alpha = 0
        animShowRedCircle?.cancel()
        animShowRedCircle = ValueAnimator.ofInt(0, 255).apply {
            duration = 5000L
            startDelay = 6000L
            addUpdateListener {
                redPaint.alpha = animatedValue as Int
            }
            start()
        }
    }

    /**
     * The wave grows from the disc radius to 1.8 times it while fading out over 1.8 s. At value
     * 0.5 with a base radius of 100, it is 140 with alpha 127. The gradient embeds the radius, so
     * it is rebuilt on every frame.
     */
    internal fun startWave() {
        animWave = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1800
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val float = animatedValue as Float
                val inverse = 1 - float
                curRedWaveRadius = vinylRadius * inverse + float * vinylRadius * 1.8f
                redWavePaint.alpha = (255 * inverse).toInt()

                if (curRedWaveRadius > 0f) redWavePaint.shader = RadialGradient(
                    bounds.centerX().toFloat(),
                    bounds.centerY().toFloat(),
                    curRedWaveRadius,
                    intArrayOf(0x00cc522d, 0x00cc522d, -0x4433add3),
                    floatArrayOf(0f, 0.6f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
            start()
        }
    }

    /**
     * Cancels the cycle, the wave and the fade-in, but leaves the radii where they stopped.
     */
    override fun stop() {
        anim?.cancel()
        animWave?.cancel()
        animShowRedCircle?.cancel()
    }

    /**
     * Reports only the main set, not the wave or the fade-in.
     */
    override fun isRunning(): Boolean = anim?.isRunning ?: false
}
