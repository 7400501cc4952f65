/*
 * Pairs a season rating position with the coins awarded for it.
 */
package com.briletec.artquiz.model.monetization

data class SeasonRatingRewardModel(
        var id: Int = 0,
        var position: Int = 0,
        var coins: Int = 0
)
