/*
 * Lists ElementViewModel items in a BaseListAdapter and gives each ElementHolder the place
 * callback, which takes an Int and a Boolean.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.briletec.artquiz.adapters.holders.ElementHolder
import com.briletec.artquiz.viewmodels.ElementViewModel
import com.briletec.ui.adapters.BaseListAdapter

class ElementsAdapter(private val place: (Int, Boolean) -> Unit)
    : BaseListAdapter<ElementViewModel>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementHolder =
            ElementHolder(parent, place)

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<ElementViewModel>() {

            // Items match by id, and areContentsTheSame then uses equals to decide whether a
            // matched element has changed contents.
            override fun areItemsTheSame(oldItem: ElementViewModel, newItem: ElementViewModel): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ElementViewModel, newItem: ElementViewModel): Boolean = oldItem == newItem
        }
    }
}
