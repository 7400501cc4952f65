/*
 * Holds one user's answer outcome, with a correctness flag and points that default to false and
 * zero.
 */
package com.briletec.artquiz.model.battles

data class GameResultModel(
    val userId: Int = 0,
    val answerId: Int = 0,
    val isCorrect: Boolean = false,
    val points: Int = 0
) {
}
