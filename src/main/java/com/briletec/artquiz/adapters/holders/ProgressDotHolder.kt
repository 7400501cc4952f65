/*
 * Binds a ProgressDot item into item_dot_progress, casting the item directly instead of through a
 * model getter.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemDotProgressBinding
import com.briletec.artquiz.model.ProgressDot
import com.briletec.artquiz.screens.Payload
import com.briletec.databinding.BindingHolder

class ProgressDotHolder(parent: ViewGroup) : BindingHolder<ItemDotProgressBinding>(parent, R.layout.item_dot_progress) {
    override fun update(item: Any) {
        super.update(item)
        binding.model = item as ProgressDot
        binding.executePendingBindings()
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)
        // Rebinds only for Payload.ALL: payloads [ALL] redraw the dot from item, while an empty
        // list changes nothing here.
        if (Payload.ALL in payloads) {
            binding.model = item as ProgressDot
            binding.executePendingBindings()
        }
    }
}
