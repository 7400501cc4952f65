/*
 * Binds a CategoryPictureViewModel to a card with left and right buttons. Each button calls
 * onItemClick with the item and a flag: true for right, false for left. On a full bind, the item's
 * bias becomes the card's horizontal ConstraintLayout bias. That bias places the card within its
 * constraints, from 0 (start) through 0.5 (centered) to 1 (end).
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemCategoryPictureBinding
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.CategoryPictureViewModel
import com.briletec.databinding.BindingHolder

class CategoryPictureHolder(
    parent: ViewGroup,
    onItemClick: (CategoryPictureViewModel, Boolean) -> Unit
) :
    BindingHolder<ItemCategoryPictureBinding>(parent, R.layout.item_category_picture) {

    private val model @JvmName("getModel") get() = item as CategoryPictureViewModel

    init {
        binding.btnRight.setOnClickListener { onItemClick(model, true) }
        binding.btnLeft.setOnClickListener { onItemClick(model, false) }
    }

    override fun update(item: Any) {
        super.update(item)
        updateAll()
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)
        // Only Payload.ALL triggers a rebind; other payloads change nothing here.
        if (payloads.contains(Payload.ALL)) {
            updateAll()
        }
    }

    private fun updateAll() {
        binding.model = model
        binding.executePendingBindings()
        binding.cardView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            horizontalBias = model.bias
        }
    }
}
