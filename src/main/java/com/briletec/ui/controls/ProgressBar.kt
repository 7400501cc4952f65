package com.briletec.ui.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/**
 * Overlay progress of [ProgressView]: a round white plate with the [progress] drawable in its
 * middle (a [ProgressDrawable] unless replaced).
 */
class ProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val plateSize = (56 * density).toInt()

    var progress: Drawable = ProgressDrawable(this)
        set(value) {
            field.callback = null
            field = value
            value.callback = this
            invalidate()
        }

    init {
        progress.callback = this
        val size = (34 * density).toInt()
        progress.setBounds(0, 0, size, size)
        (progress as? ProgressDrawable)?.setStrokeWidthPx((3 * density).toInt())
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
        }
        elevation = 4 * density
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize(plateSize, widthMeasureSpec), resolveSize(plateSize, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bounds = progress.bounds
        val save = canvas.save()
        canvas.translate((width - bounds.width()) / 2f - bounds.left, (height - bounds.height()) / 2f - bounds.top)
        progress.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun verifyDrawable(who: Drawable): Boolean = who === progress || super.verifyDrawable(who)
}
