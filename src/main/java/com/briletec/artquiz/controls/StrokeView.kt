/*
 * Custom view that strokes an outline supplied by a pluggable shape object, using one shared Paint
 * whose width and color are exposed as properties. Changing the shape, the width or the color
 * invalidates the view. onDraw hands the shape the view's current size and that paint.
 */
package com.briletec.artquiz.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.briletec.utils.getDp

class StrokeView(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    /**
     * Passed to the shape on every draw. Editing it directly does not trigger a redraw.
     */
    val paint = Paint()

    var shape: BaseShape? = null
        set(value) {
            field = value
            invalidate()
        }

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = getDp(1f)
    }

    var strokeWidth
        get() = paint.strokeWidth
        set(value) {
            paint.strokeWidth = value
            invalidate()
        }

    var strokeColor
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn while shape is null.
        shape?.draw(canvas, width, height, paint)
    }

    abstract class BaseShape {
        abstract fun draw(canvas: Canvas, width: Int, height: Int, paint: Paint)
    }

    class RoundRectShape(
        val leftTopRadius: Float = 0f,
        val rightTopRadius: Float = 0f,
        val leftBottomRadius: Float = 0f,
        val rightBottomRadius: Float = 0f
    ) : BaseShape() {
        private val path = Path()

        override fun draw(canvas: Canvas, width: Int, height: Int, paint: Paint) {
            // Radii go in as x and y pairs, clockwise from the top-left corner, which is the order
            // addRoundRect expects.
            val arr = floatArrayOf(
                leftTopRadius, leftTopRadius,
                rightTopRadius, rightTopRadius,
                rightBottomRadius, rightBottomRadius,
                leftBottomRadius, leftBottomRadius
            )
            // The single Path is cleared and rebuilt on every draw, so it follows changes in the
            // view's size.
            path.rewind()
            path.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), arr, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }
    }
}
