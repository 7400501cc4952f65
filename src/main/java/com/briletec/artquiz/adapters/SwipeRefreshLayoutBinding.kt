/*
 * Data-binding adapters that attach a refresh callback and a progress color to a
 * SwipeRefreshLayout.
 */
package com.briletec.artquiz.adapters

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@BindingAdapter("bind:onRefresh")
fun setSwipeRefreshLayoutOnRefresh(view: SwipeRefreshLayout, onRefresh: (() -> Unit)? = null) {
    // A null callback clears the listener, so refresh gestures call nothing.
    if (onRefresh != null) view.setOnRefreshListener {
        onRefresh()
    } else
        view.setOnRefreshListener(null)
}

@BindingAdapter("bind:swipeRefreshColor")
fun setSwipeRefreshLayoutColor(view: SwipeRefreshLayout, @ColorInt color: Int) {
    view.setColorSchemeColors(color)
}
