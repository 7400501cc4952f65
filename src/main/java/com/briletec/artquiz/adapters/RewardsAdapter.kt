/*
 * Lists achievements under a rewards header, working on a mutable copy of the given items.
 */
package com.briletec.artquiz.adapters

import android.view.View
import android.view.ViewGroup

import com.briletec.artquiz.adapters.holders.RewardHolder
import com.briletec.artquiz.adapters.holders.RewardsHeaderHolder
import com.briletec.artquiz.model.AchievementModel
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.RewardsHeaderViewModel
import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.adapters.HeaderArrayAdapter

class RewardsAdapter(items: List<AchievementModel>, val largeMode: Boolean = true) :
    HeaderArrayAdapter<AchievementModel, RewardsHeaderViewModel, Any>(items.toMutableList()) {

    /**
     * Types -2 and -1 from the base pass through unchanged. Every other type collapses to 1, the
     * single reward row type.
     */
    override fun getItemViewType(position: Int): Int =
        super.getItemViewType(position).let {
            when (it) {
                -2, -1 -> it
                else -> 1
            }
        }

    /**
     * Any type other than -1 and 1, which here means -2, gets a holder around an empty View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return when (viewType) {
            -1 -> RewardsHeaderHolder(parent)
            1 -> RewardHolder(parent, largeMode)
            else -> BaseHolder(View(parent.context))
        }
    }

    /**
     * Equal ids return a list holding Payload.ALL, and different ids return null.
     */
    override fun sameItems(oldItem: AchievementModel, newItem: AchievementModel): List<Payload>? =
        if (oldItem.id == newItem.id) listOf(Payload.ALL) else null
}
