/*
 * Data binding adapters for ViewPager2. The first shows one bound view model at a time and scrolls
 * to a new page when the item's serial changes. The second switches a scaling page transformer on
 * or off.
 */
package com.briletec.artquiz.core.presentation.bindingadapters

import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.briletec.artquiz.R
import com.briletec.artquiz.core.presentation.models.BaseViewModel
import com.briletec.artquiz.utils.FakeDragDir
import com.briletec.artquiz.utils.fakeDrag
import com.briletec.databinding.observable.ObservableAdapter
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf
import com.briletec.ui.utils.setScale
import kotlin.math.abs

@BindingAdapter("bind:singleItem")
fun setViewPager2SingleItem(view: ViewPager2, item: BaseViewModel<*>?) {
    // Does nothing unless the adapter is an ObservableAdapter of view models.
    val adapter = (view.adapter as? ObservableAdapter<BaseViewModel<*>>) ?: return
    // The backing list is created once per view, kept in a view tag and handed to the adapter, so
    // later bindings reuse it.
    @Suppress("UNCHECKED_CAST")
    val list = view.getTag(R.string.view_pager_2_single_item_list) as? ObservableMutableList<BaseViewModel<*>>
            ?: run {
                val list = observableMutableListOf<BaseViewModel<*>>()
                view.setTag(R.string.view_pager_2_single_item_list, list)
                adapter.setItems(list)
                list
            }
    if (item == null) {
        list.clear()
    } else {
        val lastItem = list.lastOrNull()
        // For example, with [A] bound and B arriving, the loop removes nothing, the list becomes
        // [A, B], and the fake drag moves forward onto B.
        if (lastItem != null && (lastItem.serial != item.serial)) {
            val size = list.size - 1
            for (i in 0 until size) {
                list.removeAt(i)
            }
            list.add(item)
            view.fakeDrag(FakeDragDir.FORWARD)
        } else if (lastItem == null) {
            list.clear()
            list.add(item)
        } else if (lastItem.serial == item.serial) {
            // Same serial: the existing view model is updated in place, so no page change happens.
            lastItem.changeToBase(item)
        }
    }
}

@BindingAdapter("bind:questionTransformerEnabled")
fun setViewPagerQuestionTransformer(view: ViewPager2, enabled: Boolean) {
    if (!enabled) {
        view.setPageTransformer(null)
        return
    }
    view.setPageTransformer { page, delimiter ->
        val d = abs(delimiter)
        // Scale is 1 - 0.3 × |offset|: 1 for the centred page, 0.85 halfway, 0.7 one page away.
        page.setScale(1f - d + d * 0.7f)
    }
}
