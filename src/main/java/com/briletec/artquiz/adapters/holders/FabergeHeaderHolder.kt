/*
 * Binds a FabergeHeaderViewModel to the item_faberge_header layout through updateAll, which both
 * update overloads share. A full bind always runs it, and a partial bind runs it only when
 * Payload.ALL is among the payloads.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemFabergeHeaderBinding
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.FabergeHeaderViewModel
import com.briletec.databinding.BindingHolder

class FabergeHeaderHolder(parent: ViewGroup) : BindingHolder<ItemFabergeHeaderBinding>(parent, R.layout.item_faberge_header) {

    private val model: FabergeHeaderViewModel
        get() = item as FabergeHeaderViewModel

    override fun update(item: Any) {
        super.update(item)
        updateAll()
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)
        if (payloads.contains(Payload.ALL)) {
            updateAll()
        }
    }

    private fun updateAll() {
        binding.model = model
        // Forces the binding to apply the model now rather than on the next frame.
        binding.executePendingBindings()
    }
}
