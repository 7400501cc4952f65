/*
 * Draws a white disc with a thin outline and a thick ring at two-thirds of the radius, the ring
 * drawn through a Camera so it can turn in 3D. start() makes a fresh Camera and a 600 ms animator.
 * After a 7 s delay it turns the ring a full 360° about the Y axis, then calls start() again
 * unless it was cancelled. stop() cancels the animator and drops the camera, so draw() renders the
 * ring flat.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import kotlin.math.min

import com.briletec.utils.getDp

class KWhiteCircleDrawable : Drawable(), Animatable {
    private val whitePaint = Paint().apply { isAntiAlias = true; color = -0x9090a }
    private val blackPaint = Paint().apply {
        isAntiAlias = true; color = -0x6fdef2f2; strokeWidth = getDp(1f); style = Paint.Style.STROKE
    }
    private val blackPaintIn = Paint().apply {
        isAntiAlias = true; color = -0xdef2f2; style = Paint.Style.STROKE
    }
    private val radius: Float get() = min(bounds.width(), bounds.height()) / 2f
    /**
     * A radius of 60 gives 40.
     */
    private val inRadius: Float get() = radius * 2 / 3f

    private var anim: ValueAnimator? = null

    private var camera: Camera? = null

    fun setBoundsByWidth(width: Float) {
        setBounds(0, 0, width.toInt(), width.toInt())
        // The ring stroke is an eighth of the width, centered on inRadius; a width of 120 gives a
        // 15 px stroke at radius 40.
        blackPaintIn.strokeWidth = width / 8
    }

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(
            bounds.centerX().toFloat(), bounds.centerY().toFloat(), radius, whitePaint
        )

        canvas.drawCircle(
            bounds.centerX().toFloat(), bounds.centerY().toFloat(), radius, blackPaint
        )
        // The save and restore keep the camera transform on the ring only; with no camera the ring
        // is drawn flat.
        val save = canvas.save()
        try {
            camera?.applyToCanvas(canvas)
            canvas.drawCircle(
                bounds.centerX().toFloat(), bounds.centerY().toFloat(), inRadius, blackPaintIn
            )
        } finally {
            canvas.restoreToCount(save)
        }
    }

    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        anim?.cancel()
        var isCancel = false

        // A new Camera each cycle drops the rotation built up in the previous one, so every turn
        // starts from 0°.
        camera = Camera()
        var preValue = 0f
        anim = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 600L
            startDelay = 7000L
            addUpdateListener {
                // Rotate the inner ring around its edge by the delta since the last frame
                camera?.translate(radius, 0f, 0f)
                // Undoing the previous angle and then applying the new one adds only the
                // difference, so going from 90° to 120° adds 30° and the accumulated angles sum to
                // animatedValue.
                camera?.rotateY(-preValue)
                camera?.rotateY(animatedValue as Float)
                camera?.translate(-radius, 0f, 0f)
                preValue = animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) {
                    isCancel = true
                }

                override fun onAnimationStart(animation: Animator) = Unit
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // The restart brings a new camera and a new 7 s wait.
                    if (!isCancel) this@KWhiteCircleDrawable.start()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
        }
        anim?.start()
    }

    override fun stop() {
        anim?.cancel()
        // With the camera null, draw() skips the transform.
        camera = null
    }

    override fun isRunning(): Boolean = anim?.isRunning ?: false
}
