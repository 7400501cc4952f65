/*
 * Lists time values as Long, starting empty. Each holder reads the current selection through
 * selectedTime.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import com.briletec.artquiz.adapters.holders.SmallTimeHolder
import com.briletec.artquiz.screens.Payload
import com.briletec.ui.adapters.RecyclerArrayAdapter

class SmallTimesAdapter(
    val selectedTime: () -> Int,
    val selectTime: (Int) -> Unit,
) :
    RecyclerArrayAdapter<Long>(arrayListOf()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmallTimeHolder =
        SmallTimeHolder(parent,
            selectedTime,
            {
                selectTime(it)
                // Rebinds every row with Payload.ALL so each holder re-reads the new selection.
                notifyItemRangeChanged(0, itemCount, Payload.ALL)
            })
}
