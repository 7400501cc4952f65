/*
 * Shows WallpaperViewModel rows through BaseListAdapter, which diffs new lists with diffCallback.
 * Each WallpaperHolder gets the click callback, which takes a position.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.briletec.artquiz.adapters.holders.WallpaperHolder
import com.briletec.artquiz.viewmodels.WallpaperViewModel
import com.briletec.ui.adapters.BaseListAdapter

class WallpapersAdapter(private val onItemClick: (position: Int) -> Unit) :
    BaseListAdapter<WallpaperViewModel>(diffCallback) {

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<WallpaperViewModel>() {
            // Rows are the same wallpaper when their ids match. Contents count as unchanged only
            // when equals holds on the whole view model, so a change in any field that equals
            // compares marks the row changed.
            override fun areItemsTheSame(oldItem: WallpaperViewModel, newItem: WallpaperViewModel)
                    : Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: WallpaperViewModel,
                newItem: WallpaperViewModel
            ): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperHolder =
        WallpaperHolder(parent, onItemClick)

}
