/*
 * Provider whose getViewState returns a new PuzzleHistoryView$$State on every call, serving as the
 * Moxy view state for the presenter.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`PuzzleHistoryView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PuzzleHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PuzzleHistoryView$$State`()
    }
}
