/*
 * One user's end-of-game snapshot; the defaults are zero, 0f and ACTIVE.
 */
package com.briletec.artquiz.battles.domain.models.result

data class EndGameModel(
    val userId: Int = 0,
    val state: UserGameState? = UserGameState.ACTIVE,
    val hintPoints: Int = 0,
    val trainingProgress: Float = 0f
)
