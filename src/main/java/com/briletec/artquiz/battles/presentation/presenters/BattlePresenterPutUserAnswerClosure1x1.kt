/*
 * Stores each received one-versus-one state as the presenter's gameState and then calls
 * updateViewModel, the same two steps as the hint handler.
 */
package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState

    public class BattlePresenterPutUserAnswerClosure1x1(
        private val presenter: BattlePresenter,
    ) : suspend (OneVsOneGameState) -> Unit {
        public override suspend fun invoke(
            state: OneVsOneGameState,
        ) {
            presenter.gameState = state
            presenter.updateViewModel()
        }
    }
