/*
 * Final game result with hint points and training progress, both defaulting to zero.
 */
package com.briletec.artquiz.battles.domain.models.onevsone.state

data class OneVsOneEndGame(
    val result: OneVsOneGameResult,
    val hintPoints: Int = 0,
    val trainingProgress: Float = 0f
)
