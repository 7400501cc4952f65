/*
 * Draws a looping animation of two half-cut discs over a filled background, as a Drawable that is
 * also Animatable. A coroutine started by start runs three ValueAnimator phases in turn. Each
 * process function starts its animator and returns its duration, so the coroutine waits exactly
 * that long before the next phase. Every animator frame writes the shared fraction, calls the
 * matching compute function to rebuild centers, angles and clip rectangles, and then invalidates.
 * draw only reads those fields, and the step field lets setBounds replay the current phase's
 * geometry after a resize.
 */
package com.briletec.artquiz.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

import androidx.core.graphics.withRotation

import com.briletec.artquiz.R
import com.briletec.ui.utils.addCallbacks
import com.briletec.ui.utils.clipOutPathCompat
import com.briletec.ui.utils.color
import com.briletec.utils.launchHere

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class JoffreyDrawable : Drawable(), Animatable {

  private val backPaint = Paint().apply {
    color = color(R.color.havelock_blue)
  }
  private val blueCirclePaint = Paint().apply {
    isAntiAlias = true
    color = color(R.color.viking)
  }
  private val whiteCirclePaint = Paint().apply {
    isAntiAlias = true
    color = color(R.color.white)
  }

  private val whiteCircleCenter = PointF()
  private val whiteCircleClipPath = Path()

  private val blueCircleCenter = PointF()
  private val blueCircleClipPath = Path()

  private var whiteCircleAngle: Float = 0f
  private var blueCircleAngle: Float = 0f

  /**
   * Latest animated value of the running phase, kept so setBounds can rebuild the geometry at the
   * same point in the animation.
   */
  private var fraction = 0f

  /**
   * Selects which compute function setBounds replays; values 1 to 3 are written by the callbacks
   * registered on each phase's animator.
   */
  private var step = 1

  private var anim: ValueAnimator? = null
  private var job: Job? = null


  /**
   * The diameter is 80% of the shorter side; for 1000x600 bounds the radius is 600 * 0.8 / 2 =
   * 240.
   */
  private val circleRadius: Float
    get() = minOf(bounds.width(), bounds.height()) * .8f / 2f

  override fun draw(canvas: Canvas) {

    canvas.save()

    canvas.drawRect(bounds, backPaint)

    // withRotation restores the canvas after its block, so each rotation and clip-out affects one
    // circle only; the clip rectangle is rotated with the disc, so its cut turns along with it.
    canvas.withRotation(whiteCircleAngle, blueCircleCenter.x, blueCircleCenter.y) {
      canvas.clipOutPathCompat(blueCircleClipPath)
      canvas.drawCircle(blueCircleCenter.x, blueCircleCenter.y, circleRadius, blueCirclePaint)
    }

    canvas.withRotation(blueCircleAngle, whiteCircleCenter.x, whiteCircleCenter.y) {
      canvas.clipOutPathCompat(whiteCircleClipPath)
      canvas.drawCircle(whiteCircleCenter.x, whiteCircleCenter.y, circleRadius, whiteCirclePaint)
    }

    canvas.restore()

  }

  override fun setAlpha(alpha: Int) {}

  @Suppress("OVERRIDE_DEPRECATION")
  override fun getOpacity(): Int {
    return PixelFormat.TRANSLUCENT
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {}

  /**
   * Geometry depends on bounds, so it is recomputed for the current step and fraction; otherwise a
   * resize would leave the circles at their old positions until the next animator frame, or
   * indefinitely once stopped.
   */
  override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
    super.setBounds(left, top, right, bottom)
    when (step) {
      1 -> computeStep1(fraction)
      2 -> computeStep2(fraction)
      3 -> computeStep3(fraction)
    }
    invalidateSelf()
  }

  /**
   * Follows the coroutine rather than the animator, so it turns false once stop cancels the job.
   */
  override fun isRunning(): Boolean = job?.isActive == true

  override fun start() {
    // Prevents a second coroutine from driving the same animators in parallel.
    if (isRunning) return
    job = GlobalScope.launchHere {
      // Starting at step 1 gives a seamless loop, because step 3 ends where step 1 begins: white
      // disc whole at the top, angle 0, blue transparent.
      delay(processStep1())
      delay(processStep2())
      // Cycle through the three animation steps until cancelled
      while (true) {
        delay(processStep3())
        delay(processStep1())
        delay(processStep2())
      }
    }
  }

  private fun processStep1(): Long {
    // Cancels the previous phase's animator so that two animators never write fraction and the
    // geometry at the same time.
    anim?.cancel()
    anim = ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 1500L
      addUpdateListener {
        fraction = it.animatedValue as Float
        computeStep1(fraction)
        // The blue disc fades in over the phase; fraction 0.5 gives alpha 127.
        blueCirclePaint.alpha = (255 * fraction).toInt()
        invalidateSelf()
      }
      addCallbacks({
        step = 1
      })
      interpolator = DecelerateInterpolator(2f)
      start()
    }
    return 1500L
  }

  private fun processStep2(): Long {
    anim?.cancel()
    anim = ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 1500L
      addUpdateListener {
        fraction = it.animatedValue as Float
        computeStep2(fraction)
        blueCirclePaint.alpha = 255
        invalidateSelf()
      }
      addCallbacks({
        step = 2
      })
      interpolator = DecelerateInterpolator(2f)
      start()
    }
    return 1500L
  }

  private fun processStep3(): Long {
    anim?.cancel()
    anim = ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 1500L
      addUpdateListener {
        fraction = it.animatedValue as Float
        computeStep3(fraction)
        // The blue disc fades out over the phase; fraction 0.25 gives alpha 191.
        blueCirclePaint.alpha = (255 * (1f - fraction)).toInt()
        invalidateSelf()
      }
      addCallbacks({
        step = 3
      })
      interpolator = DecelerateInterpolator(2f)
      start()
    }
    return 1500L
  }

  override fun stop() {
    // Both need cancelling: the animator would otherwise finish its phase, and the job would start
    // the next one.
    anim?.cancel()
    job?.cancel()
  }

  /**
   * Slides the white disc from touching the top (y = radius) to touching the bottom (y = height -
   * radius) while both discs turn from 0 to 180 degrees. The white clip's top edge moves from the
   * disc's lower edge, where it removes nothing, to its center, cutting off the local lower half.
   * With height 600 and radius 240, fraction 0.5 puts the center at 300 and the clip edge at 420.
   */
  private fun computeStep1(fraction: Float) {
    whiteCircleAngle = 180 * fraction
    whiteCircleCenter.x = bounds.exactCenterX()
    whiteCircleCenter.y = circleRadius * (1f - fraction) + (bounds.height() - circleRadius) * fraction
    whiteCircleClipPath.reset()
    whiteCircleClipPath.addRect(
        0f,
        whiteCircleCenter.y * fraction + (whiteCircleCenter.y + circleRadius) * (1 - fraction),
        bounds.width().toFloat(),
        bounds.height().toFloat(),
      Path.Direction.CW
    )
    blueCircleAngle = 180 * fraction
    blueCircleCenter.x = bounds.exactCenterX()
    blueCircleCenter.y = circleRadius
    blueCircleClipPath.reset()
    blueCircleClipPath.addRect(
        0f,
        blueCircleCenter.y - circleRadius,
        bounds.width().toFloat(),
        blueCircleCenter.y,
      Path.Direction.CW
    )
  }

  /**
   * Holds both discs where step 1 left them, with the same half cuts, and turns them together from
   * 180 back to 90 degrees; fraction 0.5 gives 135.
   */
  private fun computeStep2(fraction: Float) {
    val angle = 180 * (1f - fraction) + 90 * fraction
    whiteCircleAngle = angle
    whiteCircleCenter.x = bounds.exactCenterX()
    whiteCircleCenter.y = bounds.height() - circleRadius
    whiteCircleClipPath.reset()
    whiteCircleClipPath.addRect(
      0f,
      whiteCircleCenter.y,
      bounds.width().toFloat(),
      bounds.height().toFloat(),
      Path.Direction.CW
    )
    blueCircleAngle = angle
    blueCircleCenter.x = bounds.exactCenterX()
    blueCircleCenter.y = circleRadius
    blueCircleClipPath.reset()
    blueCircleClipPath.addRect(
      0f,
      blueCircleCenter.y - circleRadius,
      bounds.width().toFloat(),
      blueCircleCenter.y,
      Path.Direction.CW
    )
  }

  /**
   * Reverses step 1: the white disc returns to the top while its clip edge moves from the center
   * back below the disc, and the angle falls from 90 to 0, so at fraction 1 the white disc is
   * whole and unrotated.
   */
  private fun computeStep3(fraction: Float) {
    val angle = 90 * (1 - fraction)
    whiteCircleAngle = angle
    whiteCircleCenter.x = bounds.exactCenterX()
    whiteCircleCenter.y = circleRadius * fraction + (bounds.height() - circleRadius) * (1f - fraction)
    whiteCircleClipPath.reset()
    whiteCircleClipPath.addRect(
      0f,
      whiteCircleCenter.y * (1f - fraction) + (whiteCircleCenter.y + circleRadius) * fraction,
      bounds.width().toFloat(),
      bounds.height().toFloat(),
      Path.Direction.CW
    )
    blueCircleAngle = angle
    blueCircleCenter.x = bounds.exactCenterX()
    blueCircleCenter.y = circleRadius
    blueCircleClipPath.reset()
    blueCircleClipPath.addRect(
      0f,
      blueCircleCenter.y - circleRadius,
      bounds.width().toFloat(),
      blueCircleCenter.y,
      Path.Direction.CW
    )
  }

}
