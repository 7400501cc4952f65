/*
 * Draws a scalable two-line wedge with a blue radial glow clipped between the lines, and animates
 * it. All points live in a fixed 538 by 302 design space, and draw scales the canvas so the
 * picture fits the bounds. start runs a one-shot opening animation that spreads the lines out from
 * the apex and grows the glow. If it finishes without being cancelled, it hands over to
 * startAnimCycle, which loops a lift-and-bounce motion. The cur* fields are the shared state that
 * animator callbacks write and draw reads.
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
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.graphics.withSave

import com.briletec.utils.getDp
import com.briletec.utils.minus
import com.briletec.utils.normalize
import com.briletec.utils.plus
import com.briletec.utils.times

class KBlueTriangleDrawable : Drawable(), Animatable {
    private var anim: ValueAnimator? = null
    private var animCycle: AnimatorSet? = null

    val oWidth = 538f
    val oHeight = 302f

    private val blueCenter = PointF(303f, 104f)
    private val blueRadius = 264f
    private val pointCenter = PointF(189f, 2f)
    private val pointLeft = PointF(2f, 194f)
    private val pointRight = PointF(529f, 296f)
    private val pointCenterUpper = PointF(188f, -55f)
    private val pointLeftUpper = PointF(59f, 193f)
    private val pointRightUpper = PointF(453f, 297f)

    /**
     * Live positions read by draw. init calls reset, which collapses both line ends onto the apex,
     * so the lines have zero length until the opening animation runs.
     */
    private val curBlueCenter = PointF(blueCenter.x, blueCenter.y)
    private var curBlueRadius = blueRadius
    private val curPointCenter = PointF(pointCenter.x, pointCenter.y)
    private val curPointLeft = PointF(pointLeft.x, pointLeft.y)
    private val curPointRight = PointF(pointRight.x, pointRight.y)

    private val linePaint = Paint().apply {
        isAntiAlias = true
        color = -0xf9f9fa
        style = Paint.Style.STROKE
        strokeWidth = getDp(2f)
    }

    private val bluePaint = Paint().apply {
        isAntiAlias = true
        // A zero alpha keeps the glow invisible even once a shader is set, until the first
        // animation frame makes the paint opaque.
        color = 0
    }

    init {
        reset()
    }

    /**
     * Picks the smaller axis ratio so the whole design fits without distortion, e.g. bounds
     * 1076x302 give min(2, 1) = 1.
     */
    private val factor get() = minOf(bounds.width() / oWidth, bounds.height() / oHeight)

    /**
     * Uses the resting apex, not curPointCenter, so the value ignores animation; with factor 2 it
     * is 378.
     */
    val centerX get() = pointCenter.x * factor
    /**
     * Builds a triangle from the current apex and two points 538 design units along each line
     * direction, so the clip wedge reaches beyond the visible line ends.
     */
    private fun getClipPath(): Path {
        return Path().apply {
            var vect = (curPointLeft - curPointCenter).normalize()
            var p = curPointCenter + (vect * oWidth)
            moveTo(p.x, p.y)
            lineTo(curPointCenter.x, curPointCenter.y)

            vect = (curPointRight - curPointCenter).normalize()
            p = curPointCenter + (vect * oWidth)
            lineTo(p.x, p.y)
            close()
        }
    }


    /**
     * Keeps the design aspect ratio, e.g. width 1000 gives height 302/538*1000 = 561 after
     * truncation.
     */
    fun setBoundsByWidth(width: Float) = setBounds(0, 0, width.toInt(), (oHeight / oWidth * width).toInt())

    /**
     * Leaves curBlueCenter and curBlueRadius untouched, so they keep their last animated values.
     */
    fun reset() {
        curPointCenter.set(pointCenter)
        curPointLeft.set(pointCenter)
        curPointRight.set(pointCenter)
        bluePaint.color = 0
    }

    private fun updateShader() {
        // RadialGradient rejects a radius of zero or less, so the first frame at factor 0 keeps
        // the previous shader.
        if (curBlueRadius > 0f) {
            bluePaint.shader = RadialGradient(curBlueCenter.x, curBlueCenter.y, curBlueRadius,
                0xff6a8cb2.toInt(), 0x00cfd0e4, Shader.TileMode.CLAMP)
        }
    }

    /**
     * After a 1.5 s delay and over 1 s, moves the glow centre and both line ends from the apex to
     * their design positions while the gradient radius grows linearly. At 0.5 the radius is 132
     * and the left end is at (95.5, 98).
     */
    private fun startAnim() {
        anim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            startDelay = 1500
            interpolator = DecelerateInterpolator()
            // Cancelling an animator also fires onAnimationEnd. This flag, set by the first
            // listener, stops stop() from launching the cycle through the second listener.
            var isCancelled = false
            addUpdateListener {
                val factor = it.animatedValue as Float
                curBlueCenter.interpolate(pointCenter, blueCenter, factor)
                curPointLeft.interpolate(pointCenter, pointLeft, factor)
                curPointRight.interpolate(pointCenter, pointRight, factor)
                curBlueRadius = factor * blueRadius
                updateShader()
                if(bluePaint.color == 0) bluePaint.color = -0x1000000
            }
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) { isCancelled = true }
                override fun onAnimationStart(animation: Animator?) {}
            })
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) { if(!isCancelled) startAnimCycle() }
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {}
            })
        }
        anim?.start()
    }

    /**
     * Factor 0 is the rest pose and 1 the raised pose. The apex rises to y -55, both ends pull
     * inward, and the glow centre slides to the resting apex while its radius stays fixed.
     */
    private fun interpolateCycleAnim(factor: Float) {
        curPointCenter.interpolate(pointCenter, pointCenterUpper, factor)
        curPointLeft.interpolate(pointLeft, pointLeftUpper, factor)
        curPointRight.interpolate(pointRight, pointRightUpper, factor)
        curBlueCenter.interpolate(blueCenter, pointCenter, factor)
        updateShader()
    }

    /**
     * Cancels any running cycle, then after 5 s lifts for 1 s with deceleration and drops back for
     * 1 s with a bounce. The down animator's end restarts the whole set, so the loop runs until
     * cancelled.
     */
    internal fun startAnimCycle() {
        //stop anim if need
        animCycle?.cancel()
        //create new animation
        animCycle = AnimatorSet().apply {
            //start delay
            startDelay = 5000
            //up anim
            var isCancelled = false
            playSequentially(
                ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 1000
                interpolator = DecelerateInterpolator()
                addUpdateListener { interpolateCycleAnim(it.animatedValue as Float) }
            },//down anim
                ValueAnimator.ofFloat(1f, 0f).apply {
                    duration = 1000
                    interpolator = BounceInterpolator()
                    addUpdateListener { interpolateCycleAnim(it.animatedValue as Float) }
                    addListener(object: Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator?) {}
                        override fun onAnimationRepeat(animation: Animator?) {}
                        override fun onAnimationEnd(animation: Animator?) {
                            if(!isCancelled) startAnimCycle()
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                            isCancelled = true
                        }
                    })
                }
            )
        }
        //start up anim
        animCycle?.start()
    }

    /**
     * Only the circle is clipped. The lines are drawn after the inner restore so the wedge never
     * cuts them. The circle always uses the full blueRadius, so the visible growth comes from the
     * gradient radius.
     */
    override fun draw(canvas: Canvas) {
        canvas.withSave {
            //set scale to canvas
            canvas.scale(factor, factor)
            val clipPath = getClipPath()
            canvas.withSave {
                //set clip path
                canvas.clipPath(clipPath)
                //draw center circle
                canvas.drawCircle(curBlueCenter.x, curBlueCenter.y, blueRadius, bluePaint)
            }
            //draw lines
            canvas.drawLine(curPointCenter.x, curPointCenter.y, curPointLeft.x, curPointLeft.y, linePaint)
            canvas.drawLine(curPointCenter.x, curPointCenter.y, curPointRight.x, curPointRight.y, linePaint)
        }
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    /**
     * Reported as translucent because the gradient fades to a transparent edge.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    override fun start() { startAnim() }
    override fun stop() {
        anim?.cancel()
        animCycle?.cancel()
    }
    /**
     * Reflects only the opening animation, so this is false while the looping cycle runs.
     */
    override fun isRunning() = anim?.isRunning == true

    /**
     * Writes a linear blend into the receiver without allocating. Factor 0 gives pA, 1 gives pB
     * and 0.5 the midpoint.
     */
    private fun PointF.interpolate(pA: PointF, pB: PointF, factor: Float) {
        x = pA.x * (1f - factor) + pB.x * factor
        y = pA.y * (1f - factor) + pB.y * factor
    }
}
