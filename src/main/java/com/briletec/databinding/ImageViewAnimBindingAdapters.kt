/*
 * Binding adapters that change ImageView content and appearance with optional animation: image
 * tint, image matrix, a cross-fade to a new drawable, and starting animatable drawables. The tint
 * and matrix adapters hand applyAnimateAttr a block that either applies the value at once and
 * returns null, or returns an unstarted ValueAnimator running from 0 to 1 over the duration. The
 * cross-fade adapter wraps the old and new drawables in a SmoothTransitionDrawable, shows it until
 * it ends, then swaps in the real image.
 */
package com.briletec.databinding

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

import com.google.android.material.animation.MatrixEvaluator
import com.briletec.binding.R
import com.briletec.ui.drawables.SmoothTransitionDrawable
import com.briletec.ui.utils.drawableOrNull

@BindingAdapter(
    "bind:fadeImageTint",
    "bind:enableImageTintAnim",
    "bind:imageTintAnimDurationMillis",
    requireAll = false
)
fun setFadeImageTint(view: AppCompatImageView, tint: Int?, enableAnim: Boolean?, durationMillis: Long?) {
    // Target falls back to the current tint's default color, then to white; with no tint given and
    // none set, the fade targets Color.WHITE.
    val toColor = tint ?: view.imageTintList?.defaultColor ?: Color.WHITE

    val duration = durationMillis ?: 400L
    val enableAnimation = enableAnim ?: true

    applyAnimateAttr(view, toColor, R.string.image_tint_animation_target, R.string.image_tint_animation) {
        // Read inside the block, so the start color is the tint at the moment the block runs.
        val fromColor = view.imageTintList?.defaultColor

        // With no current tint there is no start color, so the target is applied at once even when
        // animation is enabled.
        if (enableAnimation && fromColor != null) {
            val colorEvaluator = ArgbEvaluator()

            ValueAnimator
                .ofFloat(0F, 1F)
                .apply {
                    this.duration = duration
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        // ArgbEvaluator blends the two ARGB ints by fraction; 0 gives fromColor
                        // and 1 gives toColor, with the easing coming from the interpolator.
                        val color = colorEvaluator.evaluate(it.animatedValue as Float, fromColor, toColor) as Int
                        view.imageTintList = ColorStateList.valueOf(color)
                    }
                }
        } else {
            // Returning null tells applyAnimateAttr there is no animator for this change.
            view.imageTintList = ColorStateList.valueOf(toColor)
            null
        }
    }
}

@BindingAdapter(
    "bind:animateImageMatrix",
    "bind:enableImageMatrixAnim",
    "bind:imageMatrixAnimDurationMillis",
    requireAll = false
)
fun setAnimateImageMatrix(view: AppCompatImageView, matrix: Matrix?, enableAnim: Boolean?, durationMillis: Long?) {
    // A null matrix falls back to the current image matrix, then to an identity Matrix.
    val toMatrix = matrix ?: view.imageMatrix ?: Matrix()
    val duration = durationMillis ?: 400L
    val enableAnimation = enableAnim ?: true

    applyAnimateAttr(view, toMatrix, R.string.matrix_animation_target, R.string.matrix_animation) {
        if (!enableAnimation) {
            view.imageMatrix = toMatrix
            null
        } else {
            val matrixEvaluator = MatrixEvaluator()
            // Copied so the start point stays fixed while the listener keeps replacing
            // view.imageMatrix.
            val fromMatrix = Matrix(view.imageMatrix)

            ValueAnimator
                .ofFloat(0F, 1F)
                .apply {
                    this.duration = duration
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        view.imageMatrix =
                            matrixEvaluator.evaluate(it.animatedValue as Float, fromMatrix, toMatrix)
                    }
                }
        }
    }
}

@BindingAdapter(
    "bind:srcAnimated",
    "bind:srcScaleType",
    "bind:srcAnimType",
    "bind:srcAnimEnabled",
    "bind:srcAnimDuration",
    requireAll = false
)
fun setImageAnimated(
    view: ImageView,
    image: Drawable?,
    scaleType: ImageView.ScaleType?,
    type: SmoothTransitionDrawable.Type?,
    enableAnim: Boolean?,
    durationMillis: Long?,
) {
    // Captured before the view's drawable is replaced below.
    val lastDrawable = view.drawable as? SmoothTransitionDrawable
    val finalType = type ?: SmoothTransitionDrawable.Type.DST_IN
    val duration = durationMillis ?: 200L
    val toScaleType = scaleType ?: ImageView.ScaleType.CENTER_CROP

    // Cleared before stopping so the old transition's end handler, which sets its own image and
    // scale type, cannot replace what this call sets.
    lastDrawable?.doOnEnd = null
    lastDrawable?.stop()

    // Only an explicit false skips the transition; null animates.
    if (enableAnim == false) {
        view.scaleType = toScaleType
        view.setImageDrawable(image)
        return
    }

    // If a transition was running, the stopped SmoothTransitionDrawable itself becomes the start
    // image; a missing drawable on either side becomes transparent.
    val fromDrawable = view.drawable ?: ColorDrawable(Color.TRANSPARENT)
    val fromScaleType = view.scaleType
    val toDrawable = image ?: ColorDrawable(Color.TRANSPARENT)

    val drawable = SmoothTransitionDrawable(
        fromDrawable,
        fromScaleType,
        toDrawable,
        toScaleType,
        duration,
        finalType,
    )

    // FIT_XY lets the transition drawable fill the view, since it is given both scale types to lay
    // out each side.
    view.scaleType = ImageView.ScaleType.FIT_XY
    view.setImageDrawable(drawable)

    // On finish the view gets the original image, null included, instead of the transparent
    // ColorDrawable, and the requested scale type.
    drawable.doOnEnd = {
        view.setImageDrawable(image)
        view.scaleType = toScaleType
    }

    // Started only after doOnEnd is set, so the end handler is in place before the transition
    // runs.
    drawable.start()
}

@BindingAdapter("bind:srcStartAnim")
fun srcStartAnim(imageView: AppCompatImageView, source: Any?) {
    // An Int is resolved as a drawable resource, a Bitmap is wrapped using the view's resources,
    // and any other value clears the image.
    val drawable = when (source) {
        is Int -> drawableOrNull(source)
        is Drawable -> source
        is Bitmap -> BitmapDrawable(imageView.resources, source)
        else -> null
    }

    (imageView.drawable as? Animatable).let { animatable ->
        if (animatable != drawable) {
            // Stops the old animation only when the new drawable is a different object; binding
            // the same Animatable again does not stop it first.
            animatable?.stop()
        }
    }

    (drawable as? Animatable)?.start()

    // Set after start, so an Animatable is already running when it is shown.
    imageView.setImageDrawable(drawable)
}
