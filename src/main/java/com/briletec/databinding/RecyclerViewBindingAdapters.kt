/*
 * Data-binding attributes for RecyclerView, ViewPager2 and AutoCompleteTextView adapters and
 * scroll callbacks. The synchronous header, items and footer setters write straight into
 * HeaderFooterAdapter, CollectablesAdapter or ArrayAdapter. The async setter hands list, header
 * and footer to submitList on list-based adapters. The view property below resolves either view
 * type to its RecyclerView. The last-item callback keeps its listener, lambda and threshold in
 * view tags so later bindings can reuse or replace them.
 */
package com.briletec.databinding

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briletec.binding.R
import com.briletec.requests.http.imageloader.ImageRangeLoader
import com.briletec.requests.http.imageloader.utils.attachBackgroundLoadingToLifecycle
import com.briletec.requests.http.imageloader.utils.detachBackgroundLoadingFromLifecycle
import com.briletec.ui.adapters.BaseListAdapter
import com.briletec.ui.adapters.CollectablesAdapter
import com.briletec.ui.adapters.HeaderFooterAdapter
import com.briletec.ui.adapters.HeaderFooterListAdapter
import com.briletec.ui.utils.get
import com.briletec.ui.utils.recycler

@BindingAdapter("bind:headerSync")
fun setHeader(view: View, header: Any?) {
    // Only logs when the adapter wants the async attributes; the assignment below still runs if
    // the cast succeeds.
    checkCorrectAdapter(view)
    @Suppress("UNCHECKED_CAST")
    val headerFooterAdapter = view.recyclerView?.adapter as? HeaderFooterAdapter<Any?, Any?> ?: return
    headerFooterAdapter.header = header
}

@BindingAdapter("bind:itemsSync")
fun setItems(view: View, items: List<Any>?) {
    checkCorrectAdapter(view)
    // A RecyclerView or ViewPager2 adapter takes precedence; an AutoCompleteTextView's adapter is
    // the fallback.
    val adapter = view.recyclerView?.adapter
        ?: (view as? AutoCompleteTextView)?.adapter
        ?: return
    when (adapter) {
        is CollectablesAdapter<*, *> -> {
            @Suppress("UNCHECKED_CAST")
            items?.let { (adapter as CollectablesAdapter<Any, List<Any>>).items = it }
        }
        is ArrayAdapter<*> -> {
            val arrayAdapter: ArrayAdapter<Any> = adapter as ArrayAdapter<Any>
            // Cleared first so the contents are replaced, not appended; null items leave the
            // adapter empty.
            arrayAdapter.clear()
            items?.let { arrayAdapter.addAll(it) }
        }
    }
}

@BindingAdapter("bind:footerSync")
fun setFooter(view: View, footer: Any?) {
    checkCorrectAdapter(view)
    @Suppress("UNCHECKED_CAST")
    val headerFooterAdapter = view.recyclerView?.adapter as? HeaderFooterAdapter<Any?, Any?> ?: return
    headerFooterAdapter.footer = footer
}

@BindingAdapter(
    value = ["bind:itemsAsync", "bind:headerAsync", "bind:footerAsync"],
    requireAll = false
)
/**
 * With requireAll = false, any unset attribute arrives as null and is passed on as such.
 */
fun setItemsAsync(view: View, items: List<Any>?, header: Any?, footer: Any?) {
    val recyclerView = view.recyclerView ?: return
    val headerFooterAdapter = recyclerView.adapter ?: return
    // HeaderFooterListAdapter is checked first and receives all three values; a plain
    // BaseListAdapter only gets the items.
    when (headerFooterAdapter) {
        is HeaderFooterListAdapter<*, *, *> -> (headerFooterAdapter as HeaderFooterListAdapter<Any, Any, Any>).submitList(items, header, footer)
        is BaseListAdapter<*> -> (headerFooterAdapter as BaseListAdapter<Any>).submitList(items)
    }
}

@BindingAdapter("bind:imageLoader")
fun setImageLoader(view: View, loader: ImageRangeLoader?) {
    // A null loader detaches background loading from the view's lifecycle.
    if (loader != null) view.attachBackgroundLoadingToLifecycle(loader)
    else view.detachBackgroundLoadingFromLifecycle()
}

@BindingAdapter(
    value = ["bind:onScrollToLastItem", "bind:lastItemsCount"],
    requireAll = false
)
fun setOnScrollToLastItemCallback(
    recyclerView: RecyclerView,
    onScrollToLastItem: (() -> Unit)?,
    lastItemsCount: Int?
) {
    // Listener, lambda and threshold from the previous binding, stored under string-resource tag
    // keys.
    val prevCallback =
        recyclerView.getTag(R.string.on_scrolled_to_last_item_callback) as? RecyclerView.OnChildAttachStateChangeListener
    val prevFunction =
        recyclerView.getTag(R.string.on_scrolled_to_last_item_function) as? (() -> Unit)
    val prevItemsCount = (recyclerView.getTag(R.string.on_scrolled_to_last_item_count) as? Int)
    // Nothing changed since the last binding, keep the registered listener
    if (prevCallback != null && prevItemsCount == lastItemsCount && prevFunction === onScrollToLastItem) {
        return
    }
    if (prevCallback != null) {
        // Removed before a replacement is added so two listeners never fire for one binding.
        recyclerView.removeOnChildAttachStateChangeListener(prevCallback)
    }
    val callback = if (onScrollToLastItem != null) {
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val itemCount = recyclerView.adapter?.itemCount ?: return
                // Null or values below 1 become 1. Example: itemCount 20 and lastItemsCount 3 fire
                // when position 17 attaches; with null it fires at position 19.
                val nonNullItemsCount = (lastItemsCount ?: 1).coerceAtLeast(1)
                // A view without a holder, or with no binding position, is ignored.
                recyclerView[view]?.bindingAdapterPosition?.let {
                    if (it == itemCount - nonNullItemsCount) onScrollToLastItem()
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) = Unit
        }
    } else null
    // When onScrollToLastItem is null nothing is registered, and the null tags below clear the
    // stored state.
    if (callback != null) recyclerView.addOnChildAttachStateChangeListener(callback)
    recyclerView.setTag(R.string.on_scrolled_to_last_item_callback, callback)
    recyclerView.setTag(R.string.on_scrolled_to_last_item_function, onScrollToLastItem)
    recyclerView.setTag(R.string.on_scrolled_to_last_item_count, lastItemsCount)
}

/**
 * ViewPager2 is resolved through recycler(); other view types yield null, so the adapters above
 * return early.
 */
private val View.recyclerView: RecyclerView?
    get() = when (this) {
        is RecyclerView -> this
        is ViewPager2 -> this.recycler()
        else -> null
    }

private fun checkCorrectAdapter(view: View) {
    val adapter = view.recyclerView?.adapter
    // The synchronous setters call this to flag list adapters that should use the async attributes
    // instead.
    if (adapter is HeaderFooterListAdapter<*, *, *> || adapter is BaseListAdapter<*>) {
        Log.e(
            "BindingAdapter",
            "For HeaderFooterListAdapter or BaseListAdapter use bind:itemsAsync + bind:headerAsync + bind:footerAsync binding!"
        )
    }
}
