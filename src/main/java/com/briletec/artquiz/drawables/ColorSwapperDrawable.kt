/*
 * Fills its bounds with one of two colours. On a switch, a circle grows from a given point and
 * paints the new colour over the old one. The first changeColor call sets the colour at once.
 * Later calls start a 600 ms animator whose updates rebuild clipPath and invalidate. While that
 * animator runs, draw splits the area using clipPath.
 */
package com.briletec.artquiz.drawables

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.graphics.withSave

import com.briletec.ui.utils.clipOutPathCompat
import com.briletec.utils.farDist

class ColorSwapperDrawable(val firstColor: Int, val secondColor: Int) : Drawable() {
    private val firstPaint = Paint().apply { color = firstColor }
    private val secondPaint = Paint().apply { color = secondColor }

    private val clipPath = Path()

    /**
     * Null means no colour has been chosen yet. In that state draw paints nothing.
     */
    var useFirst: Boolean? = null
        private set

    private var anim: ValueAnimator? = null

    fun changeColor(useFirst: Boolean, source: PointF) {
        // A call that asks for the colour already chosen is ignored, so a running animation is not
        // restarted.
        if (this.useFirst == useFirst) return
        if (this.useFirst == null) {
            this.useFirst = useFirst
            invalidateSelf()
        } else {
            this.useFirst = useFirst
            // Only one animator may write clipPath at a time. The new circle restarts at radius 0,
            // so a change made mid-animation jumps the outer area straight to the previous colour.
            anim?.cancel()
            // The radius grows from 0 to the value farDist returns for source and the current
            // bounds.
            anim = ValueAnimator.ofFloat(0f, source.farDist(RectF(bounds))).apply {
                duration = 600L
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val value = it.animatedValue as Float
                    clipPath.reset()
                    clipPath.addCircle(source.x, source.y, value, Path.Direction.CW)
                    invalidateSelf()
                }
            }
            anim?.start()
        }
    }

    override fun draw(canvas: Canvas) {
        val anim = anim
        // While the animator runs, the new colour fills the inside of the circle and the other
        // colour fills the rest. After the animator ends, the new colour is drawn as one solid
        // rectangle.
        if (anim?.isRunning == true) {
            canvas.withSave {
                canvas.clipOutPathCompat(clipPath)
                canvas.drawRect(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), if (useFirst == true) secondPaint else firstPaint)
            }
            canvas.withSave {
                canvas.clipPath(clipPath)
                canvas.drawRect(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), if (useFirst == true) firstPaint else secondPaint)
            }
        } else if (useFirst == true) {
            canvas.drawRect(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), firstPaint)
        } else if (useFirst == false) {
            canvas.drawRect(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), secondPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
