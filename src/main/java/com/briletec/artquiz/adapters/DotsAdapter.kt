/*
 * Renders DotViewModelOld dots through a BaseListAdapter, creating plain DotHolders with no
 * callbacks.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.briletec.artquiz.adapters.holders.DotHolder
import com.briletec.artquiz.viewmodels.DotViewModelOld
import com.briletec.ui.adapters.BaseListAdapter

class DotsAdapter() : BaseListAdapter<DotViewModelOld>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotHolder =
            DotHolder(parent)

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<DotViewModelOld>() {

            // Identity is the tint, so two dots with the same tint count as one item, and a dot
            // whose tint changes is treated as removed and then added again.
            override fun areItemsTheSame(oldItem: DotViewModelOld, newItem: DotViewModelOld): Boolean = oldItem.tint == newItem.tint

            override fun areContentsTheSame(oldItem: DotViewModelOld, newItem: DotViewModelOld): Boolean = oldItem == newItem
        }
    }
}
