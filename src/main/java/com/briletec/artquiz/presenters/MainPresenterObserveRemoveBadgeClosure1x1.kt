package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.MainTab
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops the badge of the tab sent through MainPresenter.removeBadge and shows the rest.
 */
internal class MainPresenterObserveRemoveBadgeClosure1x1(
    private val presenter: MainPresenter
) : FlowCollector<MainTab?> {
    override suspend fun emit(value: MainTab?) {
        if (value == null) return
        presenter.badges.remove(value)
        presenter.viewState.updateBadges(presenter.badges)
    }
}
