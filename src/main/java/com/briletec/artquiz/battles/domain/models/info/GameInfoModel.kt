/*
 * Groups a game's id, users, hints and pause duration; both lists default to null, not empty.
 */
package com.briletec.artquiz.battles.domain.models.info

data class GameInfoModel(
    val id: Int = 0,
    val users: List<GameUserModel>? = null,
    val hints: List<GameHintModel>? = null,
    val pauseDuration: Int = 0
)
