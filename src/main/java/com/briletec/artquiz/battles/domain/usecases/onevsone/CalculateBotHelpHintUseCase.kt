/*
 * Mutates each answer's isHint flag in place: true when its id matches any hint answer, false
 * otherwise, so marks from an earlier hint are cleared.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneAnswer
import com.briletec.artquiz.battles.domain.models.question.AnswerGameModel
import javax.inject.Inject

class CalculateBotHelpHintUseCase @Inject constructor() {
    operator fun invoke(answers: List<OneVsOneAnswer>, hintAnswers: List<AnswerGameModel>) {
        answers.forEach { oldAnswer ->
            oldAnswer.isHint = hintAnswers.any { oldAnswer.id == it.id }
        }
    }
}
