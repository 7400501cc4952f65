package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemRewardBinding
import com.briletec.artquiz.model.AchievementModel
import com.briletec.artquiz.screens.AwardActivity
import com.briletec.artquiz.screens.Payload
import com.briletec.databinding.BindingHolder
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showActivity
import com.briletec.utils.bundle

/**
 * One award. In large mode (the rewards screen) a tap opens the award; the small row of the
 * profile only shows it.
 */
class RewardHolder(parent: ViewGroup, largeMode: Boolean) :
    BindingHolder<ItemRewardBinding>(parent, R.layout.item_reward) {

    private val model get() = item as AchievementModel

    init {
        if (largeMode) binding.ivReward.setOnGroupSingleTap(500) {
            context.showActivity(AwardActivity::class, bundle("model" to model))
        }
    }

    override fun update(item: Any) {
        super.update(item)
        binding.model = model
        binding.executePendingBindings()
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)
        if (Payload.ALL in payloads) {
            binding.model = model
            binding.executePendingBindings()
        }
    }
}
