/*
 * Routes a game hint result to the calculator for its type, and that calculator mutates the given
 * answers in place. BOT_HELP flags the hinted answers, and FIFTY_FIFTY hides the answers the hint
 * does not list.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneAnswer
import com.briletec.artquiz.battles.domain.models.question.AnswerGameModel
import com.briletec.artquiz.battles.domain.models.result.GameHintResultModel
import com.briletec.artquiz.core.domain.models.HintType
import javax.inject.Inject

class CalculateHintUseCase @Inject constructor(
    private val calculateBotHelpHintUseCase: CalculateBotHelpHintUseCase,
    private val calculateFiftyFiftyHintUseCase: CalculateFiftyFiftyHintUseCase,
) {
    /**
     * A hint with null answers leaves the answers untouched, and any other hint type is ignored.
     * An empty list still applies: BOT_HELP clears every isHint and FIFTY_FIFTY marks every answer
     * gone.
     */
    operator fun invoke(answers: List<OneVsOneAnswer>, hint: GameHintResultModel) {
        // prepare hints
        val newAnswers: List<AnswerGameModel> = hint.answers ?: return

        when (hint.type) {
            HintType.BOT_HELP -> calculateBotHelpHintUseCase(
                answers = answers,
                hintAnswers = newAnswers
            )

            HintType.FIFTY_FIFTY -> calculateFiftyFiftyHintUseCase(
                answers = answers,
                hintAnswers = newAnswers
            )

            else -> {}
        }
    }
}
