/*
 * Feeds AppViewModel rows to a RecyclerArrayAdapter that starts with an empty list, building each
 * row as an AppHolder that receives the Int click callback.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import com.briletec.artquiz.adapters.holders.AppHolder
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.AppViewModel
import com.briletec.ui.adapters.RecyclerArrayAdapter

class AppsAdapter(val onItemClick: (Int) -> Unit) : RecyclerArrayAdapter<AppViewModel>(ArrayList()) {

    /**
     * Equal ids map to a single Payload.ALL, and different ids return null.
     */
    override fun sameItems(oldItem: AppViewModel, newItem: AppViewModel): List<Payload>? {
        return if (oldItem.id == newItem.id)
            listOf(Payload.ALL)
        else
            null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder = AppHolder(parent, onItemClick)
}
