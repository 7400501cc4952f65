/*
 * Displays FavoritePaintingViewModel items in a BaseListAdapter, and each FavoritePaintingHolder
 * gets onItemClick, which receives an ImageView and an Int.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil

import com.briletec.artquiz.adapters.holders.FavoritePaintingHolder
import com.briletec.artquiz.viewmodels.FavoritePaintingViewModel
import com.briletec.ui.adapters.BaseListAdapter

class FavoritePaintingsAdapter(val onItemClick: (ImageView, Int) -> Unit)
    : BaseListAdapter<FavoritePaintingViewModel>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritePaintingHolder =
            FavoritePaintingHolder(parent, onItemClick)

    companion object {

        // Rows match by id and count as changed only when equals reports a difference, so a row
        // that keeps its id but has a changed field stays the same item with new contents.
        val diffCallback = object : DiffUtil.ItemCallback<FavoritePaintingViewModel>() {

            override fun areItemsTheSame(oldItem: FavoritePaintingViewModel, newItem: FavoritePaintingViewModel): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FavoritePaintingViewModel, newItem: FavoritePaintingViewModel): Boolean = oldItem == newItem
        }
    }
}
