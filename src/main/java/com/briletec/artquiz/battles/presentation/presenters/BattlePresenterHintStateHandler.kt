/*
 * Takes a game state produced after a hint is used, stores it as the presenter's gameState and
 * then rebuilds the view model.
 */
package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState

    public class BattlePresenterHintStateHandler(
        private val presenter: BattlePresenter,
    ) : suspend (OneVsOneGameState) -> Unit {
        public override suspend fun invoke(
            state: OneVsOneGameState,
        ) {
            presenter.gameState = state
            presenter.updateViewModel()
        }
    }
