/*
 * Lists hint info items with an optional footer. A diff callback over DataItem entries matches
 * list updates by hint id, and items given to the constructor are submitted once at creation.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import com.briletec.artquiz.adapters.holders.HintInfoFooterHolder
import com.briletec.artquiz.adapters.holders.HintInfoHolder
import com.briletec.artquiz.viewmodels.HintInfoFooterViewModel
import com.briletec.artquiz.viewmodels.HintInfoViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.adapters.HeaderFooterListAdapter
import com.briletec.ui.data.DataItem

class HintInfosAdapter(items: List<HintInfoViewModel>? = null) : HeaderFooterListAdapter<HintInfoViewModel, Any, HintInfoFooterViewModel>(diffCallback) {

    init {
        // A null list submits nothing, so the adapter stays empty until submitList is called.
        if (items != null) {
            submitList(items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<out ViewDataBinding> {
        // -2 is the footer view type
        return when (viewType) {
            -2 -> HintInfoFooterHolder(parent)
            else -> HintInfoHolder(parent)
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<DataItem>() {

            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return when {
                    // Item entries are matched by the id of their HintInfoViewModel, and the casts
                    // throw if an entry wraps any other type.
                    oldItem is DataItem.Item && newItem is DataItem.Item ->
                        (oldItem.data as HintInfoViewModel).id == (newItem.data as HintInfoViewModel).id
                    // Any header matches any header and any footer matches any footer, while
                    // entries of different kinds never match.
                    oldItem is DataItem.Header && newItem is DataItem.Header -> true
                    oldItem is DataItem.Footer && newItem is DataItem.Footer -> true
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                // Compares the wrapped data with equals for every kind of entry, including headers
                // and footers.
                return oldItem.data == newItem.data
            }
        }
    }
}
