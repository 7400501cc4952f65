/*
 * Adds item offsets to a RecyclerView. The top margin goes on items in the first row and the
 * bottom margin on the last columnsCount adapter positions. The left and right values are stored
 * but never read here.
 */
package com.briletec.artquiz.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.utils.get

class MarginDecoration(
    val leftMarginPx: Int = 0,
    val topMarginPx: Int = 0,
    val rightMarginPx: Int = 0,
    val bottomMarginPx: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Clears offsets first so the early returns below leave no margin.
        outRect.setEmpty()
        val vh = parent[view] ?: return
        val adapter = parent.adapter ?: return
        val columnsCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

        // Positions 0 up to columnsCount-1 form the first row.
        if (vh.bindingAdapterPosition < columnsCount) {
            outRect.top = topMarginPx
        }

        // With 10 items and 3 columns, positions 7, 8 and 9 pass (10-7=3) and position 6 does not
        // (4).
        if (adapter.itemCount - vh.bindingAdapterPosition <= columnsCount) {
            outRect.bottom = bottomMarginPx
        }
    }
}
