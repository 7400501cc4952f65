/*
 * Mutates each answer in place for a fifty-fifty hint: isGone becomes true when its id is absent
 * from the hint answers, false otherwise.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneAnswer
import com.briletec.artquiz.battles.domain.models.question.AnswerGameModel
import javax.inject.Inject

class CalculateFiftyFiftyHintUseCase @Inject constructor() {
    operator fun invoke(answers: List<OneVsOneAnswer>, hintAnswers: List<AnswerGameModel>) {
        answers.forEach { oldAnswer ->
            oldAnswer.isGone = hintAnswers.none { oldAnswer.id == it.id }
        }
    }
}
