/*
 * Collects nullable notifications from a flow and passes each non-null one to the presenter's view
 * state.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.NotificationModel

import kotlinx.coroutines.flow.FlowCollector

internal class PuzzleHistoryPresenterObserveEventsClosure1x1(
    private val presenter: PuzzleHistoryPresenter
) : FlowCollector<NotificationModel?> {

    override suspend fun emit(value: NotificationModel?) {
        val viewState = presenter.viewState
        // A null value returns early, so showEvent never sees null.
        viewState.showEvent(value ?: return)
    }

}
