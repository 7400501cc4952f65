/*
 * Draws a faint blurred rectangle shifted down by half the view's height. The paint defaults to
 * nearly transparent black with an 8dp outer blur, and the styleable attributes can override both.
 * On API 28 and below the view uses a software layer, because BlurMaskFilter is not drawn by
 * hardware acceleration there.
 */
package com.briletec.artquiz.controls

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.View

import com.briletec.artquiz.R
import com.briletec.utils.getDp

class ShadowView(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
{
    private val paint = Paint()

    init
    {
        paint.color = Color.BLACK
        // An alpha of 7 out of 255 keeps the shadow very faint.
        paint.alpha = 7
        paint.strokeWidth = getDp(1f)
        paint.maskFilter = BlurMaskFilter(getDp(8f), BlurMaskFilter.Blur.OUTER)

        if (!isInEditMode)
        {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
                setLayerType(LAYER_TYPE_SOFTWARE, paint)
        }

        val a = context.obtainStyledAttributes(attrs, R.styleable.ShadowView)
        // Indices 1 and 0 are positions within R.styleable.ShadowView, read here as the colour and
        // the blur radius.
        paint.color = a.getColor(1, paint.color)
        paint.maskFilter = BlurMaskFilter(a.getDimension(0, getDp(8f)), BlurMaskFilter.Blur.OUTER)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas)
    {
        super.onDraw(canvas)

        val offset = height * 0.5f
        val sc2 = canvas.save()
        canvas.translate(0f, offset)
        try
        {
            canvas.drawRect(getDp(-8f), canvas.height * 0.5f, canvas.width.toFloat(), canvas.height + getDp(
                8f), paint)
        }
        finally
        {
            // Runs in finally so the translation is undone even if drawing throws.
            canvas.restoreToCount(sc2)
        }
    }
}
