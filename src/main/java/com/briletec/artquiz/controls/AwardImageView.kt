/*
 * Reveals a new award drawable over the current image with a 500 ms diagonal wipe. reward fits the
 * drawable to the view's current bounds and starts an animator that rebuilds clipPath each frame,
 * while dispatchDraw paints the toolbar-coloured background and the award inside that path. When
 * the animation ends, the award becomes the view's own image and the overlay is dropped.
 */
package com.briletec.artquiz.controls

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.withMatrix

import com.briletec.artquiz.R
import com.briletec.requests.ui.cancelLoad
import com.briletec.ui.utils.addCallbacks
import com.briletec.ui.utils.applyIntrinsicBound
import com.briletec.ui.utils.cColor

class AwardImageView(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val awardMatrix = Matrix()
    private val clipPath = Path()
    private val backPaint: Paint
    private var animator: ValueAnimator? = null
    private var award: Drawable? = null

    fun reward(award: Drawable) {
        this.award = award.applyIntrinsicBound()
        // Uses the current width and height, so the view should already be laid out.
        MatrixImageView.fitCenterMatrix(award, Rect(0, 0, width, height), awardMatrix)

        // An empty path clips everything, so no part of the award shows before the first frame.
        clipPath.reset()

        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val process = it.animatedValue as Float

                clipPath.reset()
                // The triangle runs (0, h(1-2p)), (2wp, h), (0, h): at p=0 it is empty, at p=0.5
                // it is the lower-left half, and at p=1 its edge from (0,-h) to (2w,h) passes
                // through (w,0) and covers the whole view.
                clipPath.moveTo(0f, height * 2f * (1 - process) - height)
                clipPath.lineTo(width * 2f * process, height.toFloat())
                clipPath.lineTo(0f, height.toFloat())
                clipPath.lineTo(0f, height * 2 * (1 - process) - height)
                invalidate()
            }
            duration = 500
            interpolator = DecelerateInterpolator()
            addCallbacks(onEnd = {
                cancelLoad()
                setImageDrawable(award)
                this@AwardImageView.award = null
                invalidate()
            })
        }
        animator?.start()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val d = award ?: return
        canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawPath(clipPath, backPaint)
        canvas.withMatrix(awardMatrix) {
            d.draw(this)
        }
        canvas.restore()
    }

    init {
        backPaint = Paint().apply {
            color = context.cColor(R.color.toolbar_color)
        }
    }
}
