/*
 * Draws an inline image in text so that its vertical center matches the center of its line, not
 * the bottom. Both draw and getSize read the drawable through a weakly held cache.
 */
package com.briletec.artquiz.controls

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.core.graphics.withTranslation
import java.lang.ref.WeakReference

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM) {
    private var drawableRef: WeakReference<Drawable>? = null

    @Suppress("DEPRECATION")
    private val cachedDrawable: Drawable?
        get() = drawableRef?.get() ?: drawable.also { drawableRef = WeakReference(it) }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = cachedDrawable ?: return
        val bounds = drawable.bounds ?: return
        // Centers the drawable vertically within the line
        val transY = (bounds.height() - (bottom - top)) * 0.5f
        // Example: a 40 px tall drawable on a line from top 0 to bottom 30 gives transY 5, so it
        // spans -5 to 35 around the line's center at 15.
        canvas.withTranslation(x, top - transY) {
            drawable.draw(this)
        }
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val drawable = cachedDrawable ?: return 0
        val rect = drawable.bounds ?: return 0
        // Reports bounds.right as the width, which equals the drawable's width when its left bound
        // is 0. fm is left unchanged, so the line is not made taller.
        return rect.right
    }
}
