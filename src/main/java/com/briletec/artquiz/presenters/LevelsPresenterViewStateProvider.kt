package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`LevelsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name, so the generated name is kept.
class `LevelsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a fresh view state on every call, so each presenter instance gets its own command
     * queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LevelsView$$State`()
    }
}
