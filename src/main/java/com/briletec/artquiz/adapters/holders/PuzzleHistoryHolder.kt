/*
 * Binds a PuzzleHistoryViewModel row whose history button reports the bound model on tap; it also
 * sets up a PressureHandler over the root and button and shows a GlareDrawable. Full updates
 * always rebind, and partial updates rebind only for Payload.ALL.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.controls.PressureHandler
import com.briletec.artquiz.databinding.ItemPuzzleHistoryBinding
import com.briletec.artquiz.drawables.GlareDrawable
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.PuzzleHistoryViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.utils.setOnGroupSingleTap

class PuzzleHistoryHolder(parent: ViewGroup, onHistoryClick: (PuzzleHistoryViewModel) -> Unit)
    : BindingHolder<ItemPuzzleHistoryBinding>(parent, R.layout.item_puzzle_history) {

    internal val model get() = item as PuzzleHistoryViewModel

    init {
        // model is resolved at tap time, so the callback receives the item bound when the button
        // is tapped.
        binding.btnHistory.setOnGroupSingleTap(500) { onHistoryClick(model) }
        // Created once per holder in init, so it serves every item this row is later rebound to.
        PressureHandler(binding.root, binding.btnHistory)
        binding.ivGlare.setImageDrawable(GlareDrawable())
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

    private fun updateAll() {
        binding.model = model
        binding.executePendingBindings()
    }
}
