/*
 * Shows a LevelViewModel in the item_level layout; only the full update is overridden here.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemLevelBinding
import com.briletec.artquiz.viewmodels.LevelViewModel
import com.briletec.databinding.BindingHolder

class LevelHolder(parent: ViewGroup) : BindingHolder<ItemLevelBinding>(parent, R.layout.item_level) {

    override fun update(item: Any) {
        super.update(item)
        binding.model = item as LevelViewModel
        // Evaluates the binding now rather than on the next frame, so the recycled row shows this
        // level before it is drawn.
        binding.executePendingBindings()
    }
}
