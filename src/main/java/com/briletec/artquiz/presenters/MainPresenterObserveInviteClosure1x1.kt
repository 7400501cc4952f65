package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.battles.InviteModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the battle invite that InviteScanner read from a link.
 */
internal class MainPresenterObserveInviteClosure1x1(
    private val presenter: MainPresenter
) : FlowCollector<InviteModel?> {
    override suspend fun emit(value: InviteModel?) {
        if (value != null) presenter.viewState.showInvite(value)
    }
}
