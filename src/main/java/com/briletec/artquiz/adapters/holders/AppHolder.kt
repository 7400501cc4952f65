/*
 * Binds an AppViewModel to the item_app layout and reports row taps by the model's id; a full
 * update or a Payload.ALL update rebinds at once, while other payloads change nothing.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemAppBinding
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.AppViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.utils.setOnGroupSingleTap

class AppHolder(parent: ViewGroup, onItemClick: (Int) -> Unit) : BindingHolder<ItemAppBinding>(parent, R.layout.item_app) {
    private val model get() = item as AppViewModel

    init {
        // The tap reads model when it happens, so it reports the id of whichever item is bound at
        // that moment, not the one bound when the holder was built.
        binding.root.setOnGroupSingleTap {
            onItemClick(model.id)
        }
    }

    override fun update(item: Any) {
        super.update(item)

        binding.model = model
        binding.executePendingBindings()
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)

        if (Payload.ALL in payloads) {
            binding.model = model
            binding.executePendingBindings()
        }
    }
}
