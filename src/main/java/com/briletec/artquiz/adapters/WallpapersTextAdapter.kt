/*
 * Shows WallpaperTextViewModel rows through BaseListAdapter, diffing new lists with diffCallback,
 * and hands each WallpaperTextHolder the click callback, which takes a position.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.briletec.artquiz.adapters.holders.WallpaperTextHolder
import com.briletec.artquiz.viewmodels.WallpaperTextViewModel
import com.briletec.ui.adapters.BaseListAdapter

class WallpapersTextAdapter(private val onItemClick: (position: Int) -> Unit) :
    BaseListAdapter<WallpaperTextViewModel>(diffCallback) {

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<WallpaperTextViewModel>() {
            // Identity comes from id, so an edit that keeps the same id counts as a change to that
            // row rather than a removal and an insert.
            override fun areItemsTheSame(
                oldItem: WallpaperTextViewModel,
                newItem: WallpaperTextViewModel
            )
                    : Boolean =
                oldItem.id == newItem.id

            // Any difference seen by equals on the whole view model marks the row changed.
            override fun areContentsTheSame(
                oldItem: WallpaperTextViewModel,
                newItem: WallpaperTextViewModel
            ): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperTextHolder =
        WallpaperTextHolder(parent, onItemClick)

}
