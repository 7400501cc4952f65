/*
 * Binds a FabergeViewModel to the item_faberge layout and passes single taps on its button to
 * onItemClick together with the model bound at that moment. A full bind always rebinds the model,
 * and a partial bind rebinds it only for Payload.ALL.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemFabergeBinding
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.FabergeViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.utils.setOnGroupSingleTap

class FabergeHolder(
    parent: ViewGroup,
    onItemClick: (FabergeViewModel) -> Unit
) : BindingHolder<ItemFabergeBinding>(parent, R.layout.item_faberge) {

    init {
        // The listener is set once here but reads model when the tap happens, so it reports
        // whichever item is bound then.
        binding.btnItem.setOnGroupSingleTap { onItemClick.invoke(model) }
    }

    val model: FabergeViewModel
        get() = item as FabergeViewModel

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
        binding.executePendingBindings()
    }
}
