/*
 * Binds a LivePreviewViewModel card that reports taps by model id, gives its new badge a clipped
 * diagonal gradient background, and slides the row sideways while a swipe runs through
 * SwipeHandler. Full updates always rebind; partial updates rebind only when Payload.ALL is among
 * the payloads.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemLivePreviewBinding
import com.briletec.artquiz.drawables.ClipRoundRectDrawable
import com.briletec.artquiz.drawables.DiagonalGradientDrawable
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.utils.SwipeHandler
import com.briletec.artquiz.viewmodels.LivePreviewViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.utils.dp

class LivePreviewHolder(parent: ViewGroup, onItemClick: (Int) -> Unit) :
        BindingHolder<ItemLivePreviewBinding>(parent, R.layout.item_live_preview), SwipeHandler {

    init {
        // model is read when the tap happens, so the id reported belongs to the item bound at that
        // moment, not at construction.
        binding.cardPreview.setOnGroupSingleTap { onItemClick(model.id) }

        binding.tvNew.background = ClipRoundRectDrawable(
                DiagonalGradientDrawable(R.color.gradient_pt1, R.color.gradient_pt2))
    }

    override fun update(item: Any) {
        super.update(item)
        updateAll()
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)
        if (Payload.ALL in payloads)
            updateAll()
    }

    override fun onSwipe(fraction: Float, position: Float) {
        // With itemView 1000 px, card 700 px and 24.dp giving 72 px, translation is 228, so
        // position 0.5 shifts the row to -114.
        val translation = itemView.width - binding.cardPreview.width - 24.dp
        itemView.translationX = -translation * position
    }

    private fun updateAll() {
        binding.model = model
        binding.executePendingBindings()
    }

    internal val model get() = item as LivePreviewViewModel
}
