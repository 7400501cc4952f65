/*
 * Shows AvatarModel items through a BaseListAdapter that diffs by id and equality, and hands each
 * AvatarHolder both the selection getter and the selection setter.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.briletec.artquiz.adapters.holders.AvatarHolder
import com.briletec.artquiz.model.battles.AvatarModel
import com.briletec.ui.adapters.BaseListAdapter

class AvatarsAdapter(items: List<AvatarModel>? = null,
                     private val selectedId: () -> Int,
                     private val select: (Int) -> Unit)
    : BaseListAdapter<AvatarModel>(diffCallback) {

    /**
     * A non-null initial list is submitted right away, while null leaves the adapter empty until
     * submitList is called.
     */
    init {
        items?.let { submitList(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarHolder = AvatarHolder(parent, selectedId, select)

    companion object {

        // Avatars with the same id count as one item, and areContentsTheSame then compares them
        // with equals.
        val diffCallback = object : DiffUtil.ItemCallback<AvatarModel>() {
            override fun areItemsTheSame(oldItem: AvatarModel, newItem: AvatarModel): Boolean =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AvatarModel, newItem: AvatarModel): Boolean =
                    oldItem == newItem
        }
    }
}
