/*
 * Draws thin shadow strips over a RecyclerView's edges while more content lies beyond them. On
 * each pass over the items, it checks the scroll axis, draws a strip at the start edge once
 * scrolled past the start, and draws one at the end edge while content remains past the end.
 */
package com.briletec.ui.decorations

import android.graphics.Canvas
import android.graphics.Paint

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.briletec.utils.getDp

class MaterialScrollDecoration(@ColorInt color: Int = 0x25000000) : RecyclerView.ItemDecoration() {
    private var shadowSize: Int = 0
    private val paint: Paint = Paint().apply { this.color = color }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // The strip width comes from getDp(1) on the first draw and is kept; if it is still zero,
        // nothing is drawn.
        if (shadowSize == 0 && parent.context != null) shadowSize = getDp(1)
        if (shadowSize == 0) return

        // Horizontal is checked first, so a layout that scrolls both ways gets only the left and
        // right strips.
        if (parent.layoutManager!!.canScrollHorizontally()) {
            if (parent.computeHorizontalScrollOffset() > 0) {
                c.drawRect(0f, parent.top.toFloat(), shadowSize.toFloat(), parent.bottom.toFloat(), paint)
            }
            // Offset plus extent below range means hidden content remains; for example, offset 0,
            // extent 500 and range 800 draw the right strip.
            if (parent.computeHorizontalScrollOffset() + parent.computeHorizontalScrollExtent() < parent.computeHorizontalScrollRange()) {
                c.drawRect(
                        (parent.width - shadowSize).toFloat(),
                        parent.top.toFloat(),
                        parent.width.toFloat(),
                        parent.bottom.toFloat(),
                        paint)
            }
        } else if (parent.layoutManager!!.canScrollVertically()) {
            if (parent.computeVerticalScrollOffset() > 0) {
                c.drawRect(parent.left.toFloat(), 0f, parent.right.toFloat(), shadowSize.toFloat(), paint)
            }
            if (parent.computeVerticalScrollOffset() + parent.computeVerticalScrollExtent() < parent.computeVerticalScrollRange()) {
                c.drawRect(
                        parent.left.toFloat(),
                        (parent.height - shadowSize).toFloat(),
                        parent.right.toFloat(),
                        parent.height.toFloat(),
                        paint)
            }
        }
    }
}
