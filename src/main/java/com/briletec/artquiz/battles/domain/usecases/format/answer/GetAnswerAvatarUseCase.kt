/*
 * Picks the rival's avatar to mark an answer option: it returns the avatar only after the answer's
 * correctness is known and the rival chose that answer, and returns null in every other case.
 */
package com.briletec.artquiz.battles.domain.usecases.format.answer

import android.graphics.drawable.Drawable

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneAnswer
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState

import javax.inject.Inject

class GetAnswerAvatarUseCase @Inject constructor() {
    operator fun invoke(
        state: OneVsOneGameState,
        answer: OneVsOneAnswer
    ): Drawable? = if (answer.isCorrect != null && state.rival.answerId == answer.id) {
        state.rival.avatar
    } else {
        null
    }
}
