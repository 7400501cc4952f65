/*
 * Shows a row of progress dots and activates the first currentDot of them when updateDots is
 * called.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import com.briletec.artquiz.adapters.holders.ProgressDotHolder
import com.briletec.artquiz.model.ProgressDot
import com.briletec.artquiz.screens.Payload
import com.briletec.ui.adapters.RecyclerArrayAdapter

class ProgressDotsAdapter(items: List<ProgressDot>) : RecyclerArrayAdapter<ProgressDot>(items) {

    var currentDot: Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProgressDotHolder(parent)

    fun updateDots() {
        // Accepts values from 0 to items.size. With 5 dots and currentDot 3, indices 0 to 2 become
        // active and those three are refreshed with Payload.ALL. No dot is set inactive here.
        if (currentDot in 0..items.size) {
            repeat(currentDot) {
                items[it].isActive = true
            }
            notifyItemRangeChanged(0, currentDot, Payload.ALL)
        }
    }
}
