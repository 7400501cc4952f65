/*
 * Binds a HelpChatMessageViewModel to item_help_chat_message_right; only the layout differs from
 * the left-side holder. A full bind always rebinds the model, and a partial bind only when
 * Payload.ALL is present.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemHelpChatMessageRightBinding
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.HelpChatMessageViewModel
import com.briletec.databinding.BindingHolder

class HelpChatMessageRightHolder(parent: ViewGroup) : BindingHolder<ItemHelpChatMessageRightBinding>(parent, R.layout.item_help_chat_message_right) {

    private val model: HelpChatMessageViewModel
        get() = item as HelpChatMessageViewModel

    override fun update(item: Any) {
        super.update(item)
        binding.model = model
        binding.executePendingBindings()
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)
        // Without Payload.ALL the bound message stays as it was.
        if (payloads.contains(Payload.ALL)) {
            binding.model = model
            binding.executePendingBindings()
        }
    }
}
