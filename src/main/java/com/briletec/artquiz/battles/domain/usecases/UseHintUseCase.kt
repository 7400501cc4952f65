/*
 * Marks a hint as used in a battle optimistically: it logs an analytics event, flags the matching
 * hint slot as applied, emits the state, then reports the hint to the repository, and on rejection
 * unflags the slot and emits again. Both slots are checked in the same order when applying and
 * rolling back, so the same slot is touched both times.
 */
package com.briletec.artquiz.battles.domain.usecases

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.models.question.GameUseHintModel
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import com.briletec.artquiz.core.domain.models.HintType
import com.briletec.artquiz.utils.AppUtils
import com.briletec.utils.bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class UseHintUseCase @Inject constructor(
    private val battleRepository: BattleRepository
) {

    operator fun invoke(state: OneVsOneGameState, type: HintType): Flow<OneVsOneGameState> {
        return channelFlow {
            AppUtils.logEvent(
                "battleQuestionHint",
                bundle(
                    "questionId" to "${state.gameQuestion.id}",
                    "hintType" to when (type) {
                        HintType.FIFTY_FIFTY -> "fiftyFifty"
                        HintType.BOT_HELP -> "botHelp"
                    }
                )
            )

            // Only the first slot whose type matches is flagged; if neither matches, nothing
            // changes but the state is still sent.
            if (state.user.hintOne.type == type) {
                state.user.hintOne.applied = true
            } else if (state.user.hintTwo.type == type) {
                state.user.hintTwo.applied = true
            }
            send(state)

            val hintModel = GameUseHintModel(type, state.gameQuestion.id)
            val hintSuccess = battleRepository.putHint(hintModel)
            // Roll back the optimistic hint state if the server did not accept it
            if (!hintSuccess) {
                if (state.user.hintOne.type == type) {
                    state.user.hintOne.applied = false
                } else if (state.user.hintTwo.type == type) {
                    state.user.hintTwo.applied = false
                }
                send(state)
            }
        }
    }
}
