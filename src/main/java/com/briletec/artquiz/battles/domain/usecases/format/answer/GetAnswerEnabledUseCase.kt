/*
 * Decides whether the user may still tap an answer: only while the user has not answered, the
 * answer's result is unknown and the answer has not been removed.
 */
package com.briletec.artquiz.battles.domain.usecases.format.answer

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneAnswer
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState

import javax.inject.Inject

class GetAnswerEnabledUseCase @Inject constructor() {
    operator fun invoke(state: OneVsOneGameState, answer: OneVsOneAnswer): Boolean =
        state.user.answerId == null && answer.isCorrect == null && !answer.isGone
}
