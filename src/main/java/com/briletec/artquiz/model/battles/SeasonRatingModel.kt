/*
 * Pairs an optional season with its list of users, which defaults to empty.
 */
package com.briletec.artquiz.model.battles

data class SeasonRatingModel(
    var season: SeasonModel? = null,
    var users: List<UserModel> = emptyList()
)
