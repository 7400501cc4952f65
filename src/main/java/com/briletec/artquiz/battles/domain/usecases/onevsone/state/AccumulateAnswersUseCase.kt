/*
 * Records the latest round's answers for both players into the locally stored answers of a game,
 * and reports through a single Boolean whether the store accepted them. Each player's answer is
 * checked against the current question's answer list and keyed by the question id.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.AllAnswers
import com.briletec.artquiz.battles.domain.models.AnswerModel
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class AccumulateAnswersUseCase @Inject constructor(
        private val battleRepository: BattleRepository
) {
    operator fun invoke(newState: OneVsOneGameState): Flow<Boolean> {
        return channelFlow {
            val gameId = newState.gameId
            // Without a game id nothing can be stored, so the flow emits false and ends.
            if (gameId == null) {
                send(false)
                return@channelFlow
            }
            val allAnswers = battleRepository.getLocalAnswers(gameId) ?: AllAnswers()
            // Map plus replaces an existing entry with the same question id, so accumulating a
            // question again keeps only the newer answer.
            val result = AllAnswers(
                    user = allAnswers.user + getNewAnswer(newState, newState.user.answerId),
                    rival = allAnswers.rival + getNewAnswer(newState, newState.rival.answerId)
            )
            send(battleRepository.putLocalAnswers(gameId, result))
        }
    }

    /**
     * Example: question 12 with user answer 3 marked correct gives {12: AnswerModel(3, true)}; a
     * null answer id, or one not listed among the question's answers, gives an empty map and
     * leaves that player's history unchanged.
     */
    private fun getNewAnswer(newState: OneVsOneGameState, answerId: Int?): Map<Int, AnswerModel> {
        val isCorrect = newState
                .gameQuestion
                .answers
                .firstOrNull { answerId != null && it.id == answerId }
                ?.isCorrect
        return if (answerId != null && isCorrect != null) {
            mapOf(
                    newState
                            .gameQuestion
                            .id to AnswerModel(
                            id = answerId,
                            isCorrect = isCorrect
                    )
            )
        } else {
            return emptyMap()
        }
    }
}
