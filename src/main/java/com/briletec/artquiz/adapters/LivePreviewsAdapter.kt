/*
 * Shows live previews in a list, diffs them by id and forwards item clicks to a callback that
 * takes an Int.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.briletec.artquiz.adapters.holders.LivePreviewHolder
import com.briletec.artquiz.viewmodels.LivePreviewViewModel
import com.briletec.ui.adapters.BaseListAdapter

class LivePreviewsAdapter(private val onItemClick: (Int) -> Unit) : BaseListAdapter<LivePreviewViewModel>(diffCallback) {

    /**
     * Every holder created receives the same onItemClick callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LivePreviewHolder(parent, onItemClick)

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<LivePreviewViewModel>() {
            // Entries with equal ids count as one item, and areContentsTheSame then decides
            // through equals whether it must be rebound.
            override fun areItemsTheSame(oldItem: LivePreviewViewModel, newItem: LivePreviewViewModel) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: LivePreviewViewModel, newItem: LivePreviewViewModel) = oldItem == newItem
        }
    }
}
