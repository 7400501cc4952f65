package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemRatingBinding
import com.briletec.artquiz.viewmodels.RatingViewModel
import com.briletec.databinding.BindingHolder

/**
 * A row of the ratings list showing one RatingViewModel.
 */
class RatingHolder(parent: ViewGroup) : BindingHolder<ItemRatingBinding>(parent, R.layout.item_rating) {
    val model get() = item as RatingViewModel

    override fun update(item: Any) {
        super.update(item)
        binding.model = model
        binding.executePendingBindings()
    }
}
