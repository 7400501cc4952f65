/*
 * Binds a HintInfoFooterViewModel to the hint info footer layout on full binds.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemHintInfoFooterBinding
import com.briletec.artquiz.viewmodels.HintInfoFooterViewModel
import com.briletec.databinding.BindingHolder

class HintInfoFooterHolder(parent: ViewGroup) : BindingHolder<ItemHintInfoFooterBinding>(parent, R.layout.item_hint_info_footer) {

    private val model: HintInfoFooterViewModel
        get() = item as HintInfoFooterViewModel

    /**
     * Only the full-bind overload is overridden, so partial updates rebind nothing in this class,
     * even for Payload.ALL.
     */
    override fun update(item: Any) {
        super.update(item)
        binding.model = model
        binding.executePendingBindings()
    }
}
