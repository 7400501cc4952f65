/*
 * Applies each hint event from the repository's getHint stream to the game state and emits it. An
 * event for the user recalculates the answers only when it targets the current question, then
 * marks the user's hint slot of that type as applied. Any other user id is treated as the rival
 * and only marks the rival's slot.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import com.briletec.artquiz.battles.domain.usecases.onevsone.CalculateHintUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

class UpdateOneVsOneStateFromHintResultUseCase @Inject constructor(
        private val battleRepository: BattleRepository,
        private val calculateHintUseCase: CalculateHintUseCase
) {

    operator fun invoke(state: OneVsOneGameState): Flow<OneVsOneGameState> = channelFlow {
        battleRepository.getHint.collectLatest {

            if (it.userId == state.user.id) {
                if (it.questionId == state.gameQuestion.id) {
                    calculateHintUseCase(state.gameQuestion.answers, it)
                }

                // Both slots are checked, so if both have the event's type, both become applied.
                if (state.user.hintOne.type == it.type)
                    state.user.hintOne.applied = true
                if (state.user.hintTwo.type == it.type)
                    state.user.hintTwo.applied = true
            } else {
                if (state.rival.hintOne.type == it.type)
                    state.rival.hintOne.applied = true
                if (state.rival.hintTwo.type == it.type)
                    state.rival.hintTwo.applied = true
            }

            send(state)
        }
    }
}
