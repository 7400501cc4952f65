/*
 * Binds a HintInfoViewModel item to the item_hint_info layout on each full update.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemHintInfoBinding
import com.briletec.artquiz.viewmodels.HintInfoViewModel
import com.briletec.databinding.BindingHolder

class HintInfoHolder(parent: ViewGroup) : BindingHolder<ItemHintInfoBinding>(parent, R.layout.item_hint_info) {
    /**
     * The cast runs on every read, so it always reflects the current item; any other item type
     * throws ClassCastException.
     */
    private val model get() = item as HintInfoViewModel

    override fun update(item: Any) {
        super.update(item)
        binding.model = model
        binding.executePendingBindings()
    }
}
