/*
 * Handles each new one-versus-one game state by running it through the answer-accumulating use
 * case, storing it on the presenter and refreshing the view model and sounds. When the state
 * carries an endGame, it sends the battle result and the end-game screen to the view. The
 * presenter's endGameProcessed flag makes sure that happens only once.
 */
package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.presentation.activities.BattleOut
import com.briletec.artquiz.battles.presentation.activities.EndGameIn
import kotlinx.coroutines.flow.firstOrNull

    public class BattlePresenterGetGameStateClosure1x1(
        private val presenter: BattlePresenter,
    ) : suspend (OneVsOneGameState) -> Unit{
        public override suspend fun invoke(
            state: OneVsOneGameState,
        ) {
            // Suspends until the use case emits its first value or completes. The value itself is
            // ignored.
            presenter.accumulateAnswersUseCase(state).firstOrNull()
            presenter.gameState = state
            presenter.updateViewModel()
            presenter.playSoundsIfNeeded()
            if (presenter.gameState.endGame != null && !presenter.endGameProcessed) {
                presenter.viewState.setBattleResult(
                    BattleOut(
                        presenter.currentGameResult(),
                        false
                    )
                )
                presenter.viewState.showEndGame(
                    EndGameIn(
                        presenter.args.gameId,
                        presenter.args.mode,
                        presenter.currentGameResult(),
                        presenter.args.trainingLevel
                    )
                )
                // The flag is set only after both view calls, so later states that still carry
                // endGame change nothing here.
                presenter.endGameProcessed = true
            }
        }
    }
