/*
 * Logs a battleQuestionCancel event with two values, both sent as strings: the number of user
 * answers and how many of them are incorrect.
 */
package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.battles.domain.models.AllAnswers
import com.briletec.artquiz.battles.domain.models.AnswerModel
import com.briletec.artquiz.utils.AppUtils
import com.briletec.utils.bundle

    public class BattlePresenterOnLeaveClickClosure1x2 : suspend (AllAnswers) -> Unit {
        public override suspend fun invoke(
            answers: AllAnswers,
        ) {
            val userAnswers: Map<Int, AnswerModel> = answers.user
            val incorrectAnswers: Int
            // The empty branch yields the same 0 that sumOf would. For example, answers that are
            // correct, wrong and wrong give 2.
            val sumOfValues = if (userAnswers.isNotEmpty()) {
                // Number of answers that are not correct
                userAnswers.values.sumOf { answer ->
                    if (answer.isCorrect) 0 else 1
                }
            } else {
                0
            }

            incorrectAnswers = sumOfValues
            // totalQuestions is the size of the user map, so it counts only the entries the user
            // has in that map.
            AppUtils.logEvent("battleQuestionCancel", bundle(
                "totalQuestions" to answers.user.size.toString(),
                "incorrectAnswers" to incorrectAnswers.toString()
                ))
        }
    }
