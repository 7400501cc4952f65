/*
 * Suspend step that, when a saved model exists, applies it to a copy of the presenter's model and
 * shows that copy, then updates the view's selection from the presenter's model.
 */
package com.briletec.artquiz.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PuzzleHistoryPresenterLoadDetailsInternalClosure1x2(
        private val presenter: PuzzleHistoryPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = presenter.savedModel
        // savedModel is cleared before use, so a later run does not apply the saved state again.
        presenter.savedModel = null
        if (saved != null) {
            val levels = presenter.model.levels
            // Each level is copied, so the new model holds its own level objects rather than
            // sharing them with presenter.model.
            val newModel = presenter.model.copy(levels = levels.map { it.copy() })
            presenter.updateCurrentLevelId(newModel, saved)
            presenter.updateLevelViewModels(newModel.levels, saved)
            presenter.viewState.init(newModel)
            // Waits one second after init; updateSelection below then runs in both branches.
            delay(1000)
        }
        presenter.viewState.updateSelection(presenter.model)
    }
}
