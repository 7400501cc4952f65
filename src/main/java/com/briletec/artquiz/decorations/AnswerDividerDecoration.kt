/*
 * Draws a grid of divider lines over a RecyclerView's contents, splitting the whole parent into
 * equal columns and rows rather than following item bounds. The column count comes from a
 * GridLayoutManager's span count, or 1 otherwise, and the row count comes from the adapter's item
 * count.
 */
package com.briletec.artquiz.decorations

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briletec.artquiz.R
import com.briletec.ui.utils.color
import com.briletec.utils.getDp

class AnswerDividerDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = color(R.color.divider)
        strokeWidth = getDp(1f)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter ?: return
        // With spanCount 3 and width 900, vertical lines fall at x = 300 and 600.
        val columnsCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

        // The range excludes columnsCount, so n columns get n-1 inner lines and the outer edges
        // get none.
        for (i in 1..<columnsCount) {
            val x = parent.width.toFloat() / columnsCount * i
            c.drawLine(x, 0f, x, parent.height.toFloat(), paint)
        }

        // Integer division drops a partial last row, so 7 items in 3 columns give 2 rows and only
        // one horizontal line.
        val rowsCount = adapter.itemCount / columnsCount

        for (i in 1..<rowsCount) {
            val y = parent.height.toFloat() / rowsCount * i
            c.drawLine(0f, y, parent.width.toFloat(), y, paint)
        }
    }
}
