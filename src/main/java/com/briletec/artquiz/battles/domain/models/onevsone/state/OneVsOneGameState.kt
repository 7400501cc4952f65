/*
 * Holds one game's state: separate user and rival records, the current question, pause data and
 * the end-game outcome.
 */
package com.briletec.artquiz.battles.domain.models.onevsone.state

import com.briletec.artquiz.battles.domain.models.PauseModel

/**
 * Only gameId, pause and endGame are nullable, and each starts as null.
 */
data class OneVsOneGameState(
    var gameId: Int? = null,
    val user: OneVsOneUserState = OneVsOneUserState(),
    val rival: OneVsOneUserState = OneVsOneUserState(),
    var gameQuestion: OneVsOneQuestionState = OneVsOneQuestionState(),
    var pauseDuration: Int = 0,
    var pause: PauseModel? = null,
    var endGame: OneVsOneEndGame? = null
)
