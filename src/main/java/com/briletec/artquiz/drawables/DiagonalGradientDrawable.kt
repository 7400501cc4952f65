/*
 * Paints a linear gradient running along the diagonal of its bounds. The gradient shader is
 * rebuilt in setBounds, padded by extra on each side. draw rotates the canvas by the diagonal's
 * angle about the centre and fills a rectangle enlarged by extra. The padding keeps the rotated
 * rectangle covering every corner of the bounds.
 */
package com.briletec.artquiz.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.graphics.withSave

import com.briletec.artquiz.graphics.toDegrees
import com.briletec.ui.utils.color

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class DiagonalGradientDrawable(val colors: IntArray, val positions: FloatArray) : Drawable() {

    /**
     * This constructor takes colour resource ids and spaces them evenly. For example, three ids
     * give positions 0, 0.5 and 1.
     */
    constructor(vararg colorIds: Int) : this(IntArray(colorIds.size) {
        color(colorIds[it])
    }, FloatArray(colorIds.size) {
        1f / (colorIds.size - 1) * it
    })

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }


    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    private val angle: Float
        get() {
            // This is the angle of the bounds' diagonal, converted by toDegrees. Square bounds
            // give 45.
            return Math.atan2(bounds.height().toDouble(), bounds.width().toDouble()).toFloat().toDegrees()
        }

    private val extra: Float
        get() {
            // This padding is added on every side. For example, 300x100 bounds give about 1.414 ×
            // 300 − 100 ≈ 324.
            return sqrt(2f) * max() - min()
        }

    private fun max() = max(bounds.width(), bounds.height())
    private fun min() = min(bounds.width(), bounds.height())

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // The gradient runs horizontally in the rotated frame, from −extra to right + extra, and
        // colours outside that range are clamped.
        paint.shader = LinearGradient(-extra, 0f, right + extra, 0f, colors, positions, Shader.TileMode.CLAMP)
    }

    override fun draw(canvas: Canvas) {
        with(canvas) {
            val x = bounds.width() / 2f
            val y = bounds.height() / 2f
            withSave {
                rotate(angle, x, y)
                try {
                    // Errors during drawing are caught and printed, so they do not escape from
                    // draw.
                    drawRect(bounds.left.toFloat() - extra, bounds.top.toFloat() - extra, bounds.right.toFloat() + extra, bounds.bottom.toFloat() + extra, paint)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
