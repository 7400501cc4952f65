/*
 * Turns each question pushed by the battle repository into an update of one shared one-vs-one game
 * state and emits that state downstream. For each question it clears both players' answers,
 * rebuilds the current question, sends the state, and then runs the painting use case, forwarding
 * every state it emits into the same flow. The same state object is changed and sent again each
 * time.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneAnswer
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOnePainting
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneQuestionState
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import com.briletec.artquiz.utils.AppUtils
import com.briletec.utils.launchHere
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

class UpdateOneVsOneStateFromQuestionUseCase @Inject constructor(
    private val battleRepository: BattleRepository,
    private val updateOneVsOneStatePaintingUseCase: UpdateOneVsOneStatePaintingUseCase
) {
    operator fun invoke(state: OneVsOneGameState): Flow<OneVsOneGameState> =
            channelFlow {
                // collectLatest cancels the handling of a previous question once a newer one
                // arrives.
                battleRepository.questionInfo.collectLatest { question ->

                    AppUtils.logEvent("battleQuestionEnter")
                    // Both answers are cleared so that choices from the previous round do not
                    // carry over to the new question.
                    state.user.answerId = null
                    state.rival.answerId = null

                    state.gameQuestion = OneVsOneQuestionState(
                            id = question.id,
                            question = question.title,
                            painting = OneVsOnePainting(
                                    id = question.painting?.id ?: 0
                            ),
                            answers = question.answers.map { answer ->
                                OneVsOneAnswer(
                                        id = answer.id,
                                        answer = answer.title
                                )
                            },
                            step = question.round,
                            start = question.start,
                            end = question.end
                    )

                    // The question is sent first, before the painting use case adds its updates.
                    send(state)

                    // Painting states are collected inside launchHere and passed on through send.
                    launchHere {
                        updateOneVsOneStatePaintingUseCase
                                .invoke(state, question).collectLatest { newState ->
                                    send(newState)
                                }
                    }
                }
            }
}
