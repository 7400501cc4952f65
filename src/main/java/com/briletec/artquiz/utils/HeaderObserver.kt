/*
 * Reports the item view at adapter position 0 of a RecyclerView to a callback whenever that view
 * lays out again, and reports null when no view holder exists at position 0.
 */
package com.briletec.artquiz.utils

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HeaderObserver(private val recyclerView: RecyclerView) {

    private var lastOnHeaderLayoutChanged: View.OnLayoutChangeListener? = null
    private var lastHeaderView: View? = null

    fun observe(onHeaderChanged: (View?) -> Unit) {
        recyclerView.addOnChildAttachStateChangeCallback { _ ->
            lastOnHeaderLayoutChanged?.run {
                lastHeaderView?.removeOnLayoutChangeListener(this)
            }
            val headerView = recyclerView.findViewHolderForAdapterPosition(0)?.itemView
            if (headerView != null) {
                // When a header is found, the callback is not called right away; it only fires on
                // that view's next layout change.
                lastHeaderView = headerView
                lastOnHeaderLayoutChanged = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    onHeaderChanged(headerView)
                }
                lastHeaderView?.addOnLayoutChangeListener(lastOnHeaderLayoutChanged)
            } else {
                onHeaderChanged(null)
            }
        }
    }
}
