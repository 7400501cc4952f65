package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemSectionBinding
import com.briletec.artquiz.viewmodels.SectionViewModel
import com.briletec.databinding.BindingHolder

/**
 * A row of the ratings list showing one SectionViewModel.
 */
class SectionHolder(parent: ViewGroup) : BindingHolder<ItemSectionBinding>(parent, R.layout.item_section) {
    val model get() = item as SectionViewModel

    override fun update(item: Any) {
        super.update(item)
        binding.model = model
        binding.executePendingBindings()
    }
}
