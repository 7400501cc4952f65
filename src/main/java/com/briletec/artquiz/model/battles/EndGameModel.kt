/*
 * Records a user's id, game state and hint points; state defaults to ACTIVE but is nullable.
 */
package com.briletec.artquiz.model.battles

import java.io.Serializable

data class EndGameModel(
    val userId: Int = 0,
    val state: UserGameState? = UserGameState.ACTIVE,
    val hintPoints: Int = 0
) : Serializable
