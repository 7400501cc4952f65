/*
 * Lists puzzle history entries with an optional header and matches them by id when the list
 * changes. Taps on an entry go to onHistoryClick, which is handed to every item holder.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import com.briletec.artquiz.adapters.holders.PuzzleHistoryHeaderHolder
import com.briletec.artquiz.adapters.holders.PuzzleHistoryHolder
import com.briletec.artquiz.viewmodels.PuzzleHistoryViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.adapters.HeaderFooterListAdapter
import com.briletec.ui.data.DataItem

/**
 * The header and footer data are typed Any, so the adapter puts no constraint on what they hold.
 */
class PuzzleHistoriesAdapter(private val onHistoryClick: (PuzzleHistoryViewModel) -> Unit) : HeaderFooterListAdapter<PuzzleHistoryViewModel, Any, Any>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<out ViewDataBinding> {
        // -1 is the header view type
        return if (viewType == -1) PuzzleHistoryHeaderHolder(parent)
        else PuzzleHistoryHolder(parent, onHistoryClick)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<DataItem>() {

            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return when {
                    // Item entries compare the ids of their PuzzleHistoryViewModel, and a cast
                    // throws if an entry wraps another type.
                    oldItem is DataItem.Item && newItem is DataItem.Item ->
                        (oldItem.data as PuzzleHistoryViewModel).id == (newItem.data as PuzzleHistoryViewModel).id
                    // Any two headers, or any two footers, count as the same entry, while entries
                    // of different kinds never do.
                    oldItem is DataItem.Header && newItem is DataItem.Header -> true
                    oldItem is DataItem.Footer && newItem is DataItem.Footer -> true
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                // Compares the wrapped data with equals for every kind of entry, so headers and
                // footers are checked the same way as items.
                return oldItem.data == newItem.data
            }
        }
    }
}
