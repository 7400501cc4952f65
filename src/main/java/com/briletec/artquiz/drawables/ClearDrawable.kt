/*
 * Draws one filled circle around center, with its radius and paint alpha animated. start builds an
 * AnimatorSet: first, over toDuration, the radius fraction grows from 0 to 1 while alpha rises
 * from 100 to 255; then, over fromDuration, alpha falls to 0. Each update writes its field and
 * invalidates, and draw only reads them.
 */
package com.briletec.artquiz.drawables

import android.animation.AnimatorSet
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import com.briletec.artquiz.graphics.playFloat
import com.briletec.artquiz.graphics.playInt
import com.briletec.artquiz.graphics.playSequentially
import com.briletec.artquiz.graphics.playTogether
import com.briletec.utils.farDist

/**
 * Drawable that fills its bounds with an expanding circle and then fades it out
 */
class ClearDrawable(color: Int, val toDuration: Long = 400, val fromDuration: Long = 400) : Drawable(), Animatable {
    /**
     * Result paint
     */
    private val paint = Paint().apply {
        // Any alpha in the colour is overwritten as soon as the animation runs.
        setColor(color)
        isAntiAlias = true
    }

    /**
     * Animator of this animation
     */
    private var anim: AnimatorSet? = null

    /**
     * Current fraction of the full filling radius
     */
    private var radiusPercent: Float = 0f

    /**
     * Center of circle
     */
    var center: PointF = PointF()

    override fun draw(canvas: Canvas) {
        // The radius is radiusPercent times RectF(bounds).farDist(center), so center has to be set
        // before start. With the default durations, the whole effect lasts 400 + 400 = 800 ms.
        canvas.drawCircle(center.x, center.y, radiusPercent * RectF(bounds).farDist(center), paint)
    }

    override fun start() {
        // A start during playback is ignored. After playback ends, start replays from radius 0 and
        // alpha 100.
        if (isRunning) {
            return
        }
        anim = playSequentially(
            playTogether(
                playFloat(*floatArrayOf(0f, 1f), duration = toDuration) { radiusPercent = it;invalidateSelf() },
                playInt(*intArrayOf(100, 255), duration = toDuration) { paint.setAlpha(it);invalidateSelf() }
            ),
            playInt(*intArrayOf(255, 0), duration = fromDuration) {
                paint.setAlpha(it);invalidateSelf()
            })
        anim?.start()
    }

    override fun stop() {
        if (isRunning) {
            anim?.cancel()
        }
    }

    /**
     * False before the first start and after the set has ended or been cancelled.
     */
    override fun isRunning(): Boolean = anim != null && anim!!.isRunning

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
