package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemRewardsHeaderBinding
import com.briletec.artquiz.viewmodels.RewardsHeaderViewModel
import com.briletec.databinding.BindingHolder

/**
 * The header of the rewards list: title, the collected share and its progress bar.
 */
class RewardsHeaderHolder(parent: ViewGroup) :
    BindingHolder<ItemRewardsHeaderBinding>(parent, R.layout.item_rewards_header) {

    override fun update(item: Any) {
        super.update(item)
        binding.model = item as RewardsHeaderViewModel
        binding.executePendingBindings()
    }
}
