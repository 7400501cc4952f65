/*
 * Applies each batch of answer results from the repository's eventResult stream to the given game
 * state and emits it. Each batch sets answer correctness, logs the user's own result, and copies
 * both players' points and the rival's chosen answer. With collectLatest, a newer batch cancels
 * unfinished work on the previous one.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import com.briletec.artquiz.utils.AppUtils
import com.briletec.utils.bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

class UpdateOneVsOneStateFromGameResultUseCase @Inject constructor(private val battleRepository: BattleRepository) {

    operator fun invoke(state: OneVsOneGameState): Flow<OneVsOneGameState> = channelFlow {
        // An answer with no matching result is set to incorrect rather than left unchanged.
        battleRepository.eventResult.collectLatest { models ->
            state.gameQuestion.answers.forEach { answer ->
                answer.isCorrect = models.find { it.answerId == answer.id }?.isCorrect ?: false
            }

            models.find { it.userId == state.user.id }?.let {
                AppUtils.logEvent("battleQuestionAnswer", bundle(
                        "questionId" to state.gameQuestion.id.toString(),
                        "isCorrect" to it.isCorrect.toString()
                ))
            }

            val userModel = models.find { it.userId == state.user.id }
            val rivalModel = models.find { it.userId == state.rival.id }

            // A player missing from the batch keeps their current points, but the rival's answerId
            // becomes null.
            state.user.points = userModel?.points ?: state.user.points
            state.rival.points = rivalModel?.points ?: state.rival.points
            state.rival.answerId = rivalModel?.answerId

            // The same mutable state object is sent each time, not a copy.
            send(state)
        }
    }
}
