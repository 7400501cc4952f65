/*
 * Shows help chat messages in a list and puts each one on the left or right side according to its
 * fromLeft flag. getItemViewType turns each position into a type, and onCreateViewHolder turns
 * that type into a holder.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.briletec.artquiz.adapters.holders.HelpChatMessageLeftHolder
import com.briletec.artquiz.adapters.holders.HelpChatMessageRightHolder
import com.briletec.artquiz.viewmodels.HelpChatMessageViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.adapters.RecyclerArrayAdapter

class HelpChatMessagesAdapter : RecyclerArrayAdapter<HelpChatMessageViewModel>(mutableListOf()) {

    override fun getItemViewType(position: Int): Int {
        val type = super.getItemViewType(position)
        // A non-zero type from the base adapter takes precedence over the message side
        return if (type != 0) type
        else {
            // Only reached when the base type is 0: a message whose fromLeft is false yields
            // TYPE_RIGHT (2).
            val item = getItem(position)
            if (item.fromLeft) TYPE_LEFT else TYPE_RIGHT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<out ViewDataBinding> {
        return when (viewType) {
            // Any other type gets a right-side holder, including a non-zero type from the base
            // adapter.
            TYPE_LEFT -> HelpChatMessageLeftHolder(parent)
            else -> HelpChatMessageRightHolder(parent)
        }
    }

    companion object {
        private const val TYPE_LEFT = 1
        private const val TYPE_RIGHT = 2
    }
}
