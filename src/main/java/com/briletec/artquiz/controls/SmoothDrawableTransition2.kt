/*
 * Cross-fades from one drawable to another, each placed inside this drawable's bounds by its own
 * ImageView scale type. setBounds rebuilds one matrix per child from these bounds and the child's
 * own bounds. draw paints the target fully opaque and then paints the source over it through a
 * layer at fromAlpha. start runs a ValueAnimator that lowers fromAlpha from 255 to 0 over
 * duration, invalidating on every frame, and calls doOnEnd when it finishes.
 */
package com.briletec.artquiz.controls

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withSave

import com.briletec.ui.utils.applyIntrinsicBound
import com.briletec.ui.utils.saveLayerAlphaCompat

class SmoothDrawableTransition2(
    val from: Drawable,
    val fromScaleType: ImageView.ScaleType,
    val to: Drawable,
    val toScaleType: ImageView.ScaleType,
    val duration: Long = 200L
) : Drawable(), Animatable {

    /**
     * Maps the source child's own bounds into this drawable's bounds; updateMatrices rebuilds it
     * in place.
     */
    private var fromMatrix = Matrix()
    private var toMatrix = Matrix()

    /**
     * Mutated drawables are drawn so that changes made to them here stay out of state shared with
     * other drawables from the same resource.
     */
    private val fromMutate = from.mutate()
    private val toMutate = to.mutate()

    /**
     * Opacity of the source layer, 255 at rest and down to 0 when the animation ends.
     */
    private var fromAlpha = 255

    /**
     * The children's bounds after these calls are the image rectangles that updateMatrices scales,
     * so they must be set before the first setBounds.
     */
    init {
        fromMutate.applyIntrinsicBound()
        toMutate.applyIntrinsicBound()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun setAlpha(v: Int) {
    }

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    /**
     * Reports the size this drawable has been given rather than the size of either child.
     */
    override fun getIntrinsicWidth(): Int = bounds.width()

    override fun getIntrinsicHeight(): Int = bounds.height()

    /**
     * Passing this drawable's callback on to both children lets their own invalidations reach
     * whatever hosts this drawable.
     */
    override fun draw(canvas: Canvas) {
        if (toMutate.callback != callback)
            toMutate.callback = callback
        if (fromMutate.callback != callback)
            fromMutate.callback = callback


        // The target is drawn first and is never faded, so it shows through more and more as the
        // source layer fades.
        canvas.withMatrix(toMatrix) {
            toMutate.draw(this)
        }
        canvas.withSave {
            // The layer is pushed before concat, so only the source's drawing is transformed, and
            // withSave's restore at the end of the block pops it again.
            saveLayerAlphaCompat(fromAlpha)
            concat(fromMatrix)
            fromMutate.draw(this)
        }
    }

    private var anim: ValueAnimator? = null

    /**
     * Called from onAnimationEnd, which a ValueAnimator also delivers after cancel, so stop
     * triggers it as well.
     */
    var doOnEnd: (() -> Unit)? = null

    override fun start() {
        // A second start while the fade is running is ignored. After the fade ends, a new animator
        // replays it from 255.
        if (isRunning) return

        val animator = ValueAnimator.ofInt(255, 0)
        animator.duration = duration
        animator.addUpdateListener {
            fromAlpha = it.animatedValue as Int
            invalidateSelf()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                doOnEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        anim = animator
        animator.start()
    }

    override fun stop() {
        if (isRunning)
            anim?.cancel()
    }

    /**
     * False before the first start.
     */
    override fun isRunning(): Boolean = anim?.isRunning ?: false

    /**
     * Every change of bounds reprojects both children, so the matrices only hold once bounds are
     * set.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        updateMatrices()
        invalidateSelf()
    }

    private fun updateMatrices() {
        fromMatrix.mapByScaleType(RectF(bounds), RectF(fromMutate.bounds), fromScaleType)
        toMatrix.mapByScaleType(RectF(bounds), RectF(toMutate.bounds), toScaleType)
    }

    companion object {
        /**
         * Resets the matrix, then builds a mapping from imageBounds to viewBounds for the given
         * scale type. Types that are not listed, such as MATRIX, leave it as identity.
         */
        fun Matrix.mapByScaleType(
            viewBounds: RectF,
            imageBounds: RectF,
            scaleType: ImageView.ScaleType
        ) {
            reset()
            when (scaleType) {
                ImageView.ScaleType.CENTER -> {
                    setTranslate(
                        (viewBounds.width() - imageBounds.width()) * 0.5f,
                        (viewBounds.height() - imageBounds.height()) * 0.5f
                    )
                }
                // Takes the larger ratio so the image covers the view, then centres it. Example: a
                // 100x100 view and a 50x200 image give scale max(2, 0.5) = 2 and translation (0,
                // -150). preScale after postTranslate means points are scaled first and then
                // shifted.
                ImageView.ScaleType.CENTER_CROP -> {
                    val scale = Math.max(
                        viewBounds.width() / imageBounds.width(),
                        viewBounds.height() / imageBounds.height()
                    )
                    postTranslate(
                        (viewBounds.width() - imageBounds.width() * scale) * 0.5f,
                        (viewBounds.height() - imageBounds.height() * scale) * 0.5f
                    )
                    preScale(scale, scale)
                }
                ImageView.ScaleType.CENTER_INSIDE -> {
                    setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.CENTER)
                }
                // Takes the smaller ratio so the whole image fits. For the same 100x100 view and
                // 50x200 image, this gives scale 0.5 and translation (37.5, 0).
                ImageView.ScaleType.FIT_CENTER -> {
                    val scale = Math.min(
                        viewBounds.width() / imageBounds.width(),
                        viewBounds.height() / imageBounds.height()
                    )
                    postTranslate(
                        (viewBounds.width() - imageBounds.width() * scale) * 0.5f,
                        (viewBounds.height() - imageBounds.height() * scale) * 0.5f
                    )
                    preScale(scale, scale)
                }
                ImageView.ScaleType.FIT_END -> {
                    setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.END)
                }
                ImageView.ScaleType.FIT_START -> {
                    setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.START)
                }
                ImageView.ScaleType.FIT_XY -> {
                    setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.FILL)
                }
                else -> {
                }
            }
        }
    }
}
