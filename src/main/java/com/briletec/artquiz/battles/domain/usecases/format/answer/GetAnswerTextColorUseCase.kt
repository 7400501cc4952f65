/*
 * Chooses the text color of an answer option as a color int read through ResourcesRepository. The
 * first matching case wins, so picked answers with a known result take priority over the hint and
 * gone flags.
 */
package com.briletec.artquiz.battles.domain.usecases.format.answer

import com.briletec.artquiz.R
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneAnswer
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.core.domain.repositories.ResourcesRepository

import javax.inject.Inject

class GetAnswerTextColorUseCase @Inject constructor(private val resourcesRepository: ResourcesRepository) {
    operator fun invoke(state: OneVsOneGameState, answer: OneVsOneAnswer): Int = when {
        // Once the result is known, any answer picked by either player gets white text, whether it
        // was right or wrong.
        answer.isCorrect != null && state.user.answerId == answer.id -> resourcesRepository.color(R.color.white)
        answer.isCorrect != null && state.rival.answerId == answer.id -> resourcesRepository.color(R.color.white)
        answer.isHint -> resourcesRepository.color(R.color.answer_color)
        // This is reached only when the answer is not picked-with-result and is not a hint. So a
        // hinted answer that is also gone keeps the normal answer color.
        answer.isGone -> resourcesRepository.color(R.color.white_transparent)
        else -> resourcesRepository.color(R.color.answer_color)
    }
}
