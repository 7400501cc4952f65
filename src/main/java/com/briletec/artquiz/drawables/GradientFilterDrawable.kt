package com.briletec.artquiz.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.briletec.ui.utils.drawable

/**
 * Draws the icon drawableRes filled with a left-to-right gradient from startColor to endColor
 * (colour ints): only the icon's opaque pixels take the gradient. Used for the category-coloured
 * download icons of the levels screen.
 */
class GradientFilterDrawable(@DrawableRes drawableRes: Int, private val startColor: Int, private val endColor: Int) : Drawable() {

    private val icon: Drawable = drawable(drawableRes).mutate()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    override fun getIntrinsicWidth(): Int = icon.intrinsicWidth

    override fun getIntrinsicHeight(): Int = icon.intrinsicHeight

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        icon.bounds = bounds
        paint.shader = LinearGradient(
            bounds.left.toFloat(), 0f, bounds.right.toFloat(), 0f,
            startColor, endColor, Shader.TileMode.CLAMP
        )
    }

    override fun draw(canvas: Canvas) {
        if (bounds.isEmpty) return
        // The icon is drawn into its own layer, then the gradient is kept only where the icon is.
        val layer = canvas.saveLayer(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), null)
        icon.draw(canvas)
        canvas.drawRect(bounds, paint)
        canvas.restoreToCount(layer)
    }

    override fun setAlpha(alpha: Int) {
        icon.alpha = alpha
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
