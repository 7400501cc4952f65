/*
 * Lists TimeViewModel rows, starting empty, and gives each TimeHolder the click callback, which
 * receives the clicked row's adapter position.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import com.briletec.artquiz.adapters.holders.TimeHolder
import com.briletec.artquiz.viewmodels.TimeViewModel
import com.briletec.ui.adapters.RecyclerArrayAdapter

class TimesAdapter(private val onItemClick: (adapterPosition: Int) -> Unit) :
    RecyclerArrayAdapter<TimeViewModel>(arrayListOf()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeHolder =
        TimeHolder(parent, onItemClick)
}
