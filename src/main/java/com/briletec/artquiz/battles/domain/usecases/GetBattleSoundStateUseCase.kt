/*
 * Builds the sound state for the current one-vs-one question: whether the user's answer was right,
 * how many hints they used, and the question id.
 */
package com.briletec.artquiz.battles.domain.usecases

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.models.sounds.SoundsState
import javax.inject.Inject

class GetBattleSoundStateUseCase @Inject constructor() {
    operator fun invoke(gameState: OneVsOneGameState): SoundsState {
        // Correctness counts as known once any answer has a non-null isCorrect; until then
        // isCorrectAnswer stays null even after the user answers.
        val hasCorrectAnswer = gameState.gameQuestion.answers.any { it.isCorrect != null }
        val answer = gameState.gameQuestion.answers.find { it.id == gameState.user.answerId }
        // Each applied hint adds one, so the count ranges from 0 to 2.
        val hintsCount = (if (gameState.user.hintOne.applied) 1 else 0) +
                (if (gameState.user.hintTwo.applied) 1 else 0)
        return SoundsState(
            isCorrectAnswer = answer?.isCorrect.takeIf { hasCorrectAnswer && answer != null },
            hintAppliedCount = hintsCount,
            questionId = gameState.gameQuestion.id
        )
    }
}
