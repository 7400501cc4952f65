/*
 * Sizes an optional image, places it next to a text rectangle, and draws it clipped to a circle
 * around outerCenter, fading it with a fraction. The constructor shrinks the drawable's bounds to
 * fit 200 by 250 dp, puts imageRect above or below textRect, and shifts it sideways by half of
 * DiscoveryView.innerCircleRadius according to leftOriented. The clip path stays empty until
 * clipRadius is assigned, so nothing is drawn before that.
 */
package com.briletec.ui.discovery

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.briletec.utils.dp
import kotlin.math.abs

class ImageRenderer(
    val center: PointF,
    val image: Drawable?,
    val target: RectF,
    textRect: RectF,
    leftOriented: () -> Boolean,
) {
    companion object {
        val imageMargin: Float
            get() = 20f.dp

        private val maxWidth: Int
            get() = 200.dp

        private val maxHeight: Int
            get() = 250.dp

        /**
         * Gives up to 15 dp, shrinking as the horizontal distance between center and the image
         * center grows relative to screen width minus target width; equal x values give the full
         * 15 dp.
         */
        fun computeExtraOffset(
            activity: Activity,
            center: PointF,
            imageRect: RectF,
            target: RectF
        ): Float =
            (1 - abs(center.x - imageRect.centerX()) / (activity.resources.displayMetrics.widthPixels - target.width())) * 15.dp

        // Scales the image down proportionally to fit the maximum size
        private fun constrainImageSize(image: Drawable) {
            var w = image.bounds.width()
            var h = image.bounds.height()
            // Example with a 200 by 250 limit: 400x600 first becomes 200x300, then the height step
            // makes it 166x250.
            if (w > maxWidth) {
                h = (h / w.toFloat() * maxWidth).toInt()
                w = maxWidth
            }
            if (h > maxHeight) {
                w = (w / h.toFloat() * maxHeight).toInt()
                h = maxHeight
            }

            image.setBounds(0, 0, w, h)
        }
    }

    private val clipPath = Path()

    val imageRect: RectF = RectF()

    /**
     * Reassigning outerCenter moves the clip circle only once clipRadius is set again afterwards.
     */
    var outerCenter = PointF(target.centerX(), target.centerY())

    var clipRadius = 0f
        set(value) {
            field = value
            clipPath.reset()
            clipPath.addCircle(outerCenter.x, outerCenter.y, field, Path.Direction.CW)
        }

    init {
        image?.let {
            constrainImageSize(it)
            // Place the image above the text if there is room, otherwise below it
            val top = when {
                // Example: textRect.top 300 and an image height of 100 put the image top at 300
                // minus imageMargin minus 100.
                textRect.top > it.bounds.height() -> textRect.top - imageMargin - it.bounds.height()
                else -> textRect.bottom + imageMargin
            }
            val bottom = top + it.bounds.height()
            imageRect.set(
                textRect.centerX() - it.bounds.width() / 2f,
                top,
                textRect.centerX() + it.bounds.width() / 2f,
                bottom
            )
            imageRect.offset(
                when {
                    leftOriented() -> -DiscoveryView.innerCircleRadius / 2f
                    else -> +DiscoveryView.innerCircleRadius / 2f
                },
                0f
            )
        }
    }

    fun draw(canvas: Canvas) {
        image?.let {
            canvas.save()
            canvas.clipPath(clipPath)
            canvas.translate(imageRect.left, imageRect.top)
            it.draw(canvas)
            canvas.restore()
        }
    }

    fun tuning(fraction: Float) {
        image?.alpha = (fraction * 255).toInt()
    }
}
