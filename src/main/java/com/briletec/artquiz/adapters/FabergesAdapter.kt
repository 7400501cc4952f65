/*
 * Shows FabergeViewModel rows between a FabergeHeaderViewModel header and a footer, using a
 * HeaderFooterListAdapter whose list holds DataItem wrappers. The view type picks the holder, and
 * the diff callback compares rows by id and compares header or footer by kind alone.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import com.briletec.artquiz.adapters.holders.FabergeFooterHolder
import com.briletec.artquiz.adapters.holders.FabergeHeaderHolder
import com.briletec.artquiz.adapters.holders.FabergeHolder
import com.briletec.artquiz.viewmodels.FabergeHeaderViewModel
import com.briletec.artquiz.viewmodels.FabergeViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.adapters.HeaderFooterListAdapter
import com.briletec.ui.data.DataItem

class FabergesAdapter(items: List<FabergeViewModel>? = null, val onItemClick: (FabergeViewModel) -> Unit) : HeaderFooterListAdapter<FabergeViewModel, FabergeHeaderViewModel, Any>(diffCallback) {

    /**
     * A non-null list is submitted during construction, while null leaves the list empty.
     */
    init {
        items?.let { submitList(it) }
    }

    // -2 is the footer view type, -1 the header view type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<out ViewDataBinding> =

            when (viewType) {
                -2 -> FabergeFooterHolder(parent)
                -1 -> FabergeHeaderHolder(parent)
                else -> FabergeHolder(parent, onItemClick)
            }

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<DataItem>() {
            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                // Two Item entries match when their FabergeViewModel ids are equal; otherwise both
                // must be Header or both must be Footer, so Header with Header gives true, and
                // Header with Footer or Item with Header gives false.
                if ((oldItem is DataItem.Item) and (newItem is DataItem.Item)) {
                    return (oldItem.data as FabergeViewModel).id == (newItem.data as FabergeViewModel).id
                } else {
                    return ((oldItem is DataItem.Header) and (newItem is DataItem.Header)) or ((oldItem is DataItem.Footer) and (newItem is DataItem.Footer))
                }
            }

            // The wrapped data is compared with equals, so header, footer and row contents are all
            // checked the same way.
            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
                    oldItem.data == newItem.data
        }
    }
}
