/*
 * Animates a change from one drawable to another within a single bounds, placing each by its own
 * ImageView scale type. The constructor pins each child's bounds to its intrinsic size, and
 * setBounds then rebuilds one matrix per child that maps that size into this drawable's bounds.
 * start() runs a 0–255 animator that changes the children's alphas according to Type and
 * invalidates on each step. draw() paints both children through their matrices inside one alpha
 * layer, and doOnEnd runs when the animator ends.
 */
package com.briletec.ui.drawables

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
import com.briletec.ui.utils.saveLayerAlphaCompat
import kotlin.math.round

class SmoothTransitionDrawable(
    val from: Drawable,
    val fromScaleType: ImageView.ScaleType,
    val to: Drawable,
    val toScaleType: ImageView.ScaleType,
    val duration: Long = 200L,
    val type: Type = Type.DST_IN,
) : Drawable(), Animatable {
    enum class Type {
        // SRC_OUT -> draw(1 - scale), DST_IN -> draw(scale)
        SRC_OUT,
        DST_IN,
        CROSS_FADE,
    }

    /**
     * mutate() stops the per-frame alpha changes from reaching other drawables that share the same
     * constant state.
     */
    private val fromMutate = from.mutate()
    private val toMutate = to.mutate()
    private var anim: ValueAnimator? = null
    private var fromMatrix = Matrix()
    private var toMatrix = Matrix()
    private var layerAlpha = 255

    var doOnEnd: (() -> Unit)? = null

    init {
        // Intrinsic size is -1 for drawables without one, so each side borrows the other's size,
        // else 0; e.g. a color from plus a 100x50 to gives both children bounds 0,0,100,50.
        val fromWidth = fromMutate.intrinsicWidth.takeIf { it >= 0 } ?: toMutate.intrinsicWidth.coerceAtLeast(0)
        val fromHeight = fromMutate.intrinsicHeight.takeIf { it >= 0 } ?: toMutate.intrinsicHeight.coerceAtLeast(0)
        val toWidth = toMutate.intrinsicWidth.takeIf { it >= 0 } ?: fromMutate.intrinsicWidth.coerceAtLeast(0)
        val toHeight = toMutate.intrinsicHeight.takeIf { it >= 0 } ?: fromMutate.intrinsicHeight.coerceAtLeast(0)
        fromMutate.setBounds(0, 0, fromWidth, fromHeight)
        toMutate.setBounds(0, 0, toWidth, toHeight)
    }

    /**
     * Reports the current bounds, so this is 0x0 until setBounds has been called.
     */
    override fun getIntrinsicWidth(): Int = bounds.width()

    override fun getIntrinsicHeight(): Int = bounds.height()

    override fun draw(canvas: Canvas) {
        canvas.withSave {
            // The layer is popped by withSave's restore, so the alpha from setAlpha fades both
            // children together as one image.
            saveLayerAlphaCompat(layerAlpha)
            // Draw order matters: SRC_OUT puts from on top so fading it reveals to, while DST_IN
            // and CROSS_FADE put to on top and fade it in.
            if (type == Type.SRC_OUT) {
                canvas.withMatrix(toMatrix) { toMutate.draw(this) }
                canvas.withMatrix(fromMatrix) { fromMutate.draw(this) }
            } else {
                canvas.withMatrix(fromMatrix) { fromMutate.draw(this) }
                canvas.withMatrix(toMatrix) { toMutate.draw(this) }
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        layerAlpha = alpha
        invalidateSelf()
    }

    /**
     * Color filters are ignored; only alpha is supported.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSPARENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    override fun start() {
        // A second start while running does nothing; once finished, a new animator replays from 0.
        if (isRunning) return
        val animator = ValueAnimator.ofInt(0, 255).apply {
            duration = this@SmoothTransitionDrawable.duration
            addUpdateListener {
                when (type) {
                    Type.DST_IN -> toMutate.alpha = it.animatedValue as Int
                    // `as` binds tighter than minus, so a value of 64 gives from an alpha of 191.
                    Type.SRC_OUT -> fromMutate.alpha = 255 - it.animatedValue as Int
                    Type.CROSS_FADE -> {
                        toMutate.alpha = it.animatedValue as Int
                        fromMutate.alpha = 255 - it.animatedValue as Int
                    }
                }
                invalidateSelf()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    doOnEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
        anim = animator
        animator.start()
    }

    override fun stop() {
        // Android's cancel also delivers onAnimationEnd, so doOnEnd runs after stop as well.
        if (isRunning) anim?.cancel()
    }

    override fun isRunning(): Boolean = anim?.isRunning == true

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // The matrices depend on this drawable's bounds, so they are recomputed on every resize.
        updateMatrices()
        invalidateSelf()
    }

    private fun updateMatrices() {
        fromMatrix.mapByScaleType(RectF(bounds), RectF(fromMutate.bounds), fromScaleType)
        toMatrix.mapByScaleType(RectF(bounds), RectF(toMutate.bounds), toScaleType)
    }

    companion object {
        fun Matrix.mapByScaleType(viewBounds: RectF, imageBounds: RectF, scaleType: ImageView.ScaleType) {
            // Reset makes each call start from identity, so scale types not listed, such as
            // MATRIX, draw the child unscaled at the origin.
            reset()
            when (scaleType) {
                ImageView.ScaleType.FIT_CENTER -> setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.CENTER)
                ImageView.ScaleType.FIT_XY -> setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.FILL)
                ImageView.ScaleType.FIT_START -> setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.START)
                ImageView.ScaleType.FIT_END -> setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.END)
                ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE -> {
                    // Scale the image to cover (crop) or fit inside (never upscaled), then center it
                    val scale = when {
                        // E.g. a 100x100 image in a 200x100 view scales by max(2, 1) = 2 to
                        // 200x200, then shifts by round(0.5 * (100 - 200)) = -50 vertically.
                        scaleType == ImageView.ScaleType.CENTER_CROP -> maxOf(
                            viewBounds.width() / imageBounds.width(),
                            viewBounds.height() / imageBounds.height(),
                        )
                        // CENTER_INSIDE keeps scale 1 when the image already fits; a 400x100 image
                        // in a 200x100 view instead gets min(0.5, 1) = 0.5.
                        imageBounds.width() <= viewBounds.width() && imageBounds.height() <= viewBounds.height() -> 1f
                        else -> minOf(
                            viewBounds.width() / imageBounds.width(),
                            viewBounds.height() / imageBounds.height(),
                        )
                    }
                    postTranslate(
                        round(0.5f * (viewBounds.width() - scale * imageBounds.width())),
                        round(0.5f * (viewBounds.height() - scale * imageBounds.height())),
                    )
                    // preScale after postTranslate makes points scale first and then shift by the
                    // rounded offset.
                    preScale(scale, scale)
                }
                ImageView.ScaleType.CENTER -> {
                    val dx = 0.5f * (viewBounds.width() - imageBounds.width())
                    val dy = 0.5f * (viewBounds.height() - imageBounds.height())
                    // Offsets are not rounded here; a 50x50 image in a 200x100 view shifts by 75
                    // and 25.
                    setTranslate(dx, dy)
                }
                else -> Unit
            }
        }
    }
}
