/*
 * Lists preview view models and gives each holder three separate callbacks: one for the item, one
 * for its preview and one for play.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import com.briletec.artquiz.adapters.holders.PreviewHolder
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.PreviewViewModel
import com.briletec.ui.adapters.RecyclerArrayAdapter

class PreviewAdapter(private val onItemClick: (PreviewViewModel) -> Unit,
                     private val onPreviewClick: (PreviewViewModel) -> Unit,
                     private val onPlayClick: (PreviewViewModel) -> Unit) : RecyclerArrayAdapter<PreviewViewModel>(mutableListOf()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PreviewHolder(parent, onItemClick, onPreviewClick, onPlayClick)

    override fun sameItems(oldItem: PreviewViewModel, newItem: PreviewViewModel): List<Payload>? {
        // Only the id decides sameness: a match returns a list holding Payload.ALL and a mismatch
        // returns null.
        return if (oldItem.id == newItem.id) listOf(Payload.ALL)
        else null
    }
}
