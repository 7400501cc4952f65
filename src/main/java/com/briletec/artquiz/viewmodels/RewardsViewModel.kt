/*
 * Pairs the achievement list with an optional header, which default to empty and null.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.artquiz.model.AchievementModel

data class RewardsViewModel(
    var items: List<AchievementModel> = emptyList(),
    var header: RewardsHeaderViewModel? = null
)
