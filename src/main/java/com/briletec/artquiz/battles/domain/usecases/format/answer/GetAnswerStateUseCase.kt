/*
 * Maps one answer plus the game state to a single AnswerState for display. The cases are checked
 * top to bottom, and the first match wins, so their order sets the priority.
 */
package com.briletec.artquiz.battles.domain.usecases.format.answer

import com.briletec.artquiz.battles.domain.models.AnswerState
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneAnswer
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState

import javax.inject.Inject

class GetAnswerStateUseCase @Inject constructor() {
    operator fun invoke(state: OneVsOneGameState, answer: OneVsOneAnswer): AnswerState = when {
        // The result is known and either player picked this answer.
        answer.isCorrect == true && (state.user.answerId == answer.id || state.rival.answerId == answer.id) -> AnswerState.CORRECT
        answer.isCorrect == false && (state.user.answerId == answer.id || state.rival.answerId == answer.id) -> AnswerState.INCORRECT
        // This is the correct answer that neither player picked. It is reached only after the two
        // picked cases have failed.
        answer.isCorrect == true && state.user.answerId != answer.id && state.rival.answerId != answer.id -> AnswerState.CORRECT_STROKE
        // This is the user's own pick before its result arrives. A rival pick without a result
        // falls through to the later cases.
        answer.isCorrect == null && state.user.answerId == answer.id -> AnswerState.SELECTED
        // Hint is checked before gone, so an answer that has both flags set shows as HINT.
        answer.isHint -> AnswerState.HINT
        answer.isGone -> AnswerState.GONE
        else -> AnswerState.NORMAL
    }
}
