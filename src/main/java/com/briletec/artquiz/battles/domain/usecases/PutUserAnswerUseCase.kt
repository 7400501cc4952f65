/*
 * Records a player's answer optimistically: the answer goes into the shared game state, which is
 * emitted before the repository call, and a rejected call clears it and emits again.
 */
package com.briletec.artquiz.battles.domain.usecases

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import com.briletec.artquiz.model.battles.QuestionAnswerModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class PutUserAnswerUseCase @Inject constructor(
    private val battleRepository: BattleRepository
) {

    operator fun invoke(state: OneVsOneGameState, answerId: Int): Flow<OneVsOneGameState> {
        return channelFlow {
            state.user.answerId = answerId
            // The same mutable state object is sent both times, so collectors see one or two
            // emissions.
            send(state)

            val putAnswerModel = QuestionAnswerModel(state.gameQuestion.id, answerId)
            val responseSuccess = battleRepository.putQuestionAnswer(putAnswerModel)
            // Roll back the optimistic answer if the server did not accept it
            if (!responseSuccess) {
                state.user.answerId = null
                send(state)
            }
        }
    }
}
