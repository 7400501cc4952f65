/*
 * Serializable game state of users, hints, id and pause duration; each field defaults to empty or
 * zero.
 */
package com.briletec.artquiz.model.battles

import java.io.Serializable

data class GameInfoModel(
    val users: List<UserModel> = emptyList(),
    val hints: List<GameHintModel> = emptyList(),
    val id: Int = 0,
    val pauseDuration: Int = 0
) : Serializable {
}
