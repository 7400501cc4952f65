/*
 * Runs as a suspend callback on a coroutine scope: it reads the first emitted answer ids for the
 * game, logs an event, then shows the battle questions screen with both players' ids and the
 * rival's avatar URL.
 */
package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.screens.QuestionsIn
import com.briletec.artquiz.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

// Loads both players' answers for the game and opens the battle questions screen.
internal class EndGamePresenterSetupViewModelClosure3x1(
    private val presenter: EndGamePresenter,
    private val gameId: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the flow completes without emitting, ids is null, so user and rival pass as null.
        val ids = presenter.getAccumulatedAnswersIdsUseCase(gameId ?: 0).firstOrNull()
        AppUtils.logEvent("battleQuestionsEnter")
        presenter.viewState.showBattleQuestions(
            QuestionsIn(
                gameId!!,
                ids?.user,
                ids?.rival,
                presenter.getBattleRivalAvatarUrlUseCase()
            )
        )
    }
}
