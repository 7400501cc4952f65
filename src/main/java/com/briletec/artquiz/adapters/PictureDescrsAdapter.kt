/*
 * Lists picture description view models in a RecyclerArrayAdapter that starts with an empty
 * mutable list.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import com.briletec.artquiz.adapters.holders.PictureDescrHolder
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.PictureDescrViewModel
import com.briletec.ui.adapters.RecyclerArrayAdapter

class PictureDescrsAdapter : RecyclerArrayAdapter<PictureDescrViewModel>(mutableListOf()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PictureDescrHolder(parent)

    override fun sameItems(oldItem: PictureDescrViewModel, newItem: PictureDescrViewModel): List<Payload>? {
        // Matching ids yield a single Payload.ALL entry and differing ids yield null. Contents are
        // never compared here.
        return if (oldItem.id == newItem.id) listOf(Payload.ALL)
        else null
    }
}
