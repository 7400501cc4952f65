/*
 * Draws a design laid out in a 326 by 106 unit space, scaled uniformly to the bounds: two filled
 * upper half discs with outlines, two arcs spreading from the top of a third circle, and a line
 * from start toward end. start() builds one AnimatorSet whose four ValueAnimators write the shared
 * fields curEnd, the angles and the paint alphas, which draw() only reads. reset() returns those
 * fields to their empty state and runs once at construction.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import com.briletec.utils.getDp
import com.briletec.utils.interpolate
import kotlin.math.min

class KHalfCirclesDrawable(val startDelay: Long) : Drawable(), Animatable{
    val oWidth = 326F
    val oHeight = 106F
    /**
     * Uniform scale that fits the whole design: bounds 652 by 106 give min(2, 1) = 1, so the
     * height limits it.
     */
    private val factor get() = min(bounds.width()/oWidth, bounds.height()/oHeight)
    private val blackPaint = Paint().apply {
        isAntiAlias = true
        color = 0xff0e0202.toInt()
        style = Paint.Style.STROKE
        // draw() scales the canvas, so this stroke width is multiplied by factor as well.
        strokeWidth = 1f.getDp()
    }
    private val whitePaint = Paint().apply {
        isAntiAlias = true
        color = 0xfff0e7ea.toInt()
    }
    private val yellowPaint = Paint().apply {
        isAntiAlias = true
        color = 0xfff0e7ea.toInt()
    }

    private val start = PointF(0F*163/163, 49F*107/107)
    private val end = PointF(325F*163/163, 55F*107/107)
    /**
     * Moving end of the line; reset() puts it at start and the first animator carries it toward
     * end.
     */
    private val curEnd = PointF()

    private val circleRadius = 50F

    /**
     * Sweep of a half circle; each animator multiplies it by its 0..1 fraction.
     */
    private val maxAngle = 180F

    private val circle1Center = PointF(162F*163/163, 53F*107/107)
    private val circle2Center = PointF(262F*163/163, 55F*107/107)
    private val circle3Center = PointF(212F*163/163, 105F*107/107)

    private var circle1Angle = 0F
    private var circle2Angle = 0F

    /**
     * Angle1 becomes negative and Angle2 positive, so the two arcs spread from the top in opposite
     * directions, up to 90 degrees each.
     */
    private var circle3Angle1 = 0F
    private var circle3Angle2 = 0F

    /**
     * Keeps the 326:106 ratio, e.g. width 652 gives height 212 and factor 2. The shader is built
     * only here, in design units that draw() scales, so bounds set another way leave yellowPaint
     * without it.
     */
    fun setBoundsByWidth(width : Float){
        setBounds(0, 0, width.toInt(), (oHeight/oWidth*width).toInt())
        if (circleRadius > 0F) {
            // Stops hold the first color out to 75% of the radius, then blend to the last color at
            // the edge.
            yellowPaint.shader = RadialGradient(
                circle2Center.x, circle2Center.y, circleRadius, intArrayOf(
                    0xfff0e7ea.toInt(),
                    0xfff0e7ea.toInt(),
                    0xffece1ab.toInt()
                ), floatArrayOf(0f, 0.75f, 1f), Shader.TileMode.CLAMP
            )
        }
    }

    init {
        reset()
    }

    fun reset(){
        curEnd.set(start)
        circle1Angle = 0F
        circle2Angle = 0F
        circle3Angle1 = 0F
        circle3Angle2 = 0F
        // Fills stay invisible until the animators raise these alphas.
        whitePaint.alpha = 0
        yellowPaint.alpha = 0
    }

    override fun draw(canvas: Canvas) {
        // restoreToCount in finally undoes the scale even if a draw call throws.
        val checkPoint = canvas.save()
        try {
            canvas.scale(factor, factor)
            // Pie slice (useCenter true) from 181 degrees sweeping 180; angles run clockwise from
            // 3 o'clock with y pointing down, so it covers the upper half.
            canvas.drawArc(
                circle1Center.x - circleRadius,
                circle1Center.y - circleRadius,
                circle1Center.x + circleRadius,
                circle1Center.y + circleRadius,
                180F + 1,
                maxAngle,
                true,
                whitePaint
            )
            // Outline only, traced from the same start by circle1Angle, 0 to 180.
            canvas.drawArc(
                circle1Center.x - circleRadius,
                circle1Center.y - circleRadius,
                circle1Center.x + circleRadius,
                circle1Center.y + circleRadius,
                180F + 1,
                circle1Angle,
                false,
                blackPaint
            )
            canvas.drawArc(
                circle2Center.x - circleRadius,
                circle2Center.y - circleRadius,
                circle2Center.x + circleRadius,
                circle2Center.y + circleRadius,
                180F + 1,
                maxAngle,
                true,
                yellowPaint
            )
            canvas.drawArc(
                circle2Center.x - circleRadius,
                circle2Center.y - circleRadius,
                circle2Center.x + circleRadius,
                circle2Center.y + circleRadius,
                180F + 1,
                circle2Angle,
                false,
                blackPaint
            )
            // From 12 o'clock: the negative circle3Angle1 sweeps counter-clockwise and
            // circle3Angle2 clockwise; at -90 and +90 they join into the upper half, reaching y 55
            // from the center at y 105.
            canvas.drawArc(
                circle3Center.x - circleRadius,
                circle3Center.y - circleRadius,
                circle3Center.x + circleRadius,
                circle3Center.y + circleRadius,
                -90F,
                circle3Angle1,
                false,
                blackPaint
            )
            canvas.drawArc(
                circle3Center.x - circleRadius,
                circle3Center.y - circleRadius,
                circle3Center.x + circleRadius,
                circle3Center.y + circleRadius,
                -90F,
                circle3Angle2,
                false,
                blackPaint
            )
            canvas.drawLine(start.x, start.y, curEnd.x, curEnd.y, blackPaint)
        }
        finally {
            canvas.restoreToCount(checkPoint)
        }
    }

    private var anim : AnimatorSet?=null

    override fun start() {
        // Cancels the previous set so two sets never write the same fields.
        anim?.cancel()

        anim = AnimatorSet().apply {
            // Delays the whole set; child delays below count from when the set itself begins.
            startDelay = this@KHalfCirclesDrawable.startDelay
        }.apply {
            playTogether(
                ValueAnimator.ofFloat(0F, 1F).apply {
                    duration = 2000L
                    addUpdateListener {
                        curEnd.interpolate(start, end, it.animatedValue as Float)
                    }
                }
                ,
                ValueAnimator.ofFloat(0F, 1F).apply {
                    startDelay = 500L + 200L
                    duration = 600L
                    addUpdateListener {
                        this@KHalfCirclesDrawable.circle1Angle = maxAngle * (it.animatedValue as Float)
                    }
                },
                ValueAnimator.ofFloat(0F, 1F).apply {
                    startDelay = 1000L + 300L
                    duration = 600L
                    addUpdateListener {
                        val v = it.animatedValue as Float
                        this@KHalfCirclesDrawable.circle2Angle = maxAngle * v
                        // At v = 0.5: circle2 sweeps 90, and the circle3 arcs sweep -45 and +45.
                        this@KHalfCirclesDrawable.circle3Angle1 = maxAngle * v/-2
                        this@KHalfCirclesDrawable.circle3Angle2 = maxAngle * v/2
                        // toInt truncates: v = 0.5 gives 127.
                        whitePaint.alpha = (v * 255).toInt()
                    }
                }, ValueAnimator.ofFloat(0F, 1F).apply {
                    startDelay = 1000L + 300L + 600L
                    duration = 600L
                    addUpdateListener {
                        yellowPaint.alpha = ((it.animatedValue as Float) * 255).toInt()
                    }
                }
            )
        }
        anim?.start()
    }

    /**
     * Cancelling leaves the fields at their current values; reset() is not called.
     */
    override fun stop() {
        anim?.cancel()
    }

    /**
     * False when start() was never called.
     */
    override fun isRunning(): Boolean = anim?.isRunning == true

    /**
     * Alpha from callers is ignored; paint alphas come only from reset() and the animators.
     */
    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * draw() covers only parts of the bounds and fades fills in, so the result is not opaque.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int =  PixelFormat.TRANSLUCENT
}
