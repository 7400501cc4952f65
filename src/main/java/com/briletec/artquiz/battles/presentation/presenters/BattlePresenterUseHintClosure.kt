/*
 * Uses a hint: it ticks the view, then feeds the use case's resulting states into the presenter.
 */
package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.core.domain.models.HintType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

    public class BattlePresenterUseHintClosure(
        private val type: HintType?,
        private val presenter: BattlePresenter,
    ) : suspend (CoroutineScope) -> Unit {
        public override suspend fun invoke(scope: CoroutineScope) {
            // A null type makes this a no-op, with no tick and no use case call.
            if(type == null){
                return
            }
            presenter.viewState.tick()
            // collectLatest cancels a handler that is still running when a newer state arrives.
            presenter.useHintUseCase(presenter.gameState, type).collectLatest(BattlePresenterHintStateHandler(presenter))
        }
    }
