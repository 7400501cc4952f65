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
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.briletec.utils.Utils

/**
 * Draws an icon filled with a diagonal gradient from startColor (top left) to endColor (bottom
 * right): the icon's shape masks the gradient.
 */
class GradientFilterDrawable(
    @DrawableRes iconId: Int,
    @ColorInt private val startColor: Int,
    @ColorInt private val endColor: Int
) : Drawable() {

    private val icon: Drawable? = ContextCompat.getDrawable(Utils.context, iconId)?.mutate()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        icon?.bounds = bounds
        paint.shader = LinearGradient(
            bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(),
            startColor, endColor, Shader.TileMode.CLAMP
        )
    }

    override fun draw(canvas: Canvas) {
        val icon = icon ?: return
        val b = bounds
        val save = canvas.saveLayer(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat(), null)
        icon.draw(canvas)
        canvas.drawRect(b, paint)
        canvas.restoreToCount(save)
    }

    override fun getIntrinsicWidth(): Int = icon?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = icon?.intrinsicHeight ?: -1

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        icon?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
