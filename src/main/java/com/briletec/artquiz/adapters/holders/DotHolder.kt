/*
 * Binds a DotViewModelOld item to the item_dot_old layout, rebinding fully on a fresh bind and,
 * for partial updates, only when the payloads include Payload.ALL.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemDotOldBinding
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.DotViewModelOld
import com.briletec.databinding.BindingHolder

class DotHolder(parent: ViewGroup) : BindingHolder<ItemDotOldBinding>(parent, R.layout.item_dot_old) {

    private val model: DotViewModelOld
        get() = item as DotViewModelOld

    override fun update(item: Any) {
        super.update(item)
        binding.model = model
        binding.executePendingBindings()
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)
        // Other payloads leave the binding untouched; executePendingBindings applies the new model
        // at once rather than on the next frame.
        if (payloads.contains(Payload.ALL)) {
            binding.model = model
            binding.executePendingBindings()
        }
    }
}
