/*
 * Draws one wallpaper layer moved by tilt for a parallax effect. The rotation values are scaled
 * against GRAVITY, and X is eased through a decelerate curve. The sign of each value picks its min
 * or max offset. The canvas is translated around the draw and then restored. An optional
 * interceptor replaces the plain drawable draw in both paths.
 */
package com.briletec.artquiz.model.wallpapers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.animation.DecelerateInterpolator
import com.briletec.ui.utils.applyIntrinsicBound
import com.briletec.utils.Utils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

data class Layer(val image: Drawable,
            var posX: Float = 0f, var posY: Float = 0f,
            var minOffsetX: Float = 0f, var maxOffsetX: Float = 0f,
            var minOffsetY: Float = 0f, var maxOffsetY: Float = 0f
) {

    /**
     * Wraps the bitmap with the resources from Utils.context and copies the position and offset
     * limits from the model.
     */
    constructor(image: Bitmap, model: LayerModel) :
            this(BitmapDrawable(Utils.context.resources, image), model.posX, model.posY,
                    model.minOffsetX, model.maxOffsetX, model.minOffsetY, model.maxOffsetY)

    var drawInterceptor: ((Canvas, Drawable) -> Unit)? = null

    val width: Int
        get() = image.intrinsicWidth

    val height: Int
        get() = image.intrinsicHeight

    private val interpolator = DecelerateInterpolator(0.25f)

    init {
        image.applyIntrinsicBound()
    }

    fun draw(canvas: Canvas) {
        // invoke returns non-null Unit, so image.draw runs only when there is no interceptor.
        drawInterceptor?.invoke(canvas, image) ?: image.draw(canvas)
    }

    fun draw(canvas: Canvas, rotX: Float, rotY: Float, globalMaxOffsetX: Float) {
        // A layer with no offsets is drawn untranslated, so posX and posY are not applied on this
        // path.
        if (minOffsetX == 0f && maxOffsetX == 0f && minOffsetY == 0f && maxOffsetY == 0f) {
            drawImage(canvas)
            return
        }

        // Tilt normalized by gravity; Y is centered around half of gravity
        val rotXNorm = -(rotX / GRAVITY)
        // rotY of GRAVITY/2 gives 0, rotY of 0 gives 1, and rotY of GRAVITY gives -1.
        val rotYNorm = -((rotY - GRAVITY / 2) / (GRAVITY / 2))

        val maxGap = globalMaxOffsetX

        // Keeps the sign and eases the magnitude. Example: −0.5 becomes about −0.29, since 1 −
        // 0.5^0.5 ≈ 0.29.
        val offsetXNormAndScaled = interpolator.getInterpolation(abs(rotXNorm)) * rotXNorm.sign

        // A positive value scales maxOffsetX and a negative one scales minOffsetX. The result is
        // clamped to ±globalMaxOffsetX before posX is added. Example: 0.5 × 40 = 20 stays within a
        // gap of 30.
        val offsetX = (max(offsetXNormAndScaled, 0f) * maxOffsetX +
                abs(min(offsetXNormAndScaled, 0f)) * minOffsetX)
                .coerceIn(-maxGap, maxGap) + posX

        // Unlike X, Y is neither eased nor clamped.
        val offsetY = (max(rotYNorm, 0f) * maxOffsetY +
                abs(min(rotYNorm, 0f)) * minOffsetY + posY)

        with(canvas) {
            var count: Int? = null
            try {
                count = save()
                translate(offsetX, offsetY)
                drawImage(canvas)
            } finally {
                // If save throws, count stays null and the restore is skipped.
                restoreToCount(count ?: return@with)
            }
        }
    }

    private fun drawImage(canvas: Canvas) {
        drawInterceptor?.invoke(canvas, image) ?: image.draw(canvas)
    }

    companion object {
        /**
         * rotX and rotY are divided by this value, so they are expected in the same units.
         */
        const val GRAVITY: Float = 9.807F
    }
}
