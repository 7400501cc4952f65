/*
 * One user's answer result: answer id, correctness and points, defaulting to zero or false.
 */
package com.briletec.artquiz.battles.domain.models.result

data class GameResultModel(
    val userId: Int = 0,
    val answerId: Int = 0,
    val isCorrect: Boolean = false,
    val points: Int = 0,
)
