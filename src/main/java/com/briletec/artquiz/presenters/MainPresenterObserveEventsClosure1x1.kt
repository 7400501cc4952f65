package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.NotificationModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each new server event that EventScanner puts at the head of its queue.
 */
internal class MainPresenterObserveEventsClosure1x1(
    private val presenter: MainPresenter
) : FlowCollector<NotificationModel?> {
    override suspend fun emit(value: NotificationModel?) {
        if (value != null) presenter.viewState.showEvent(value)
    }
}
