package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.battles.presentation.views.`SearchRivalView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `SearchRivalPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state, so every presenter instance keeps its own command queue
     * for its views.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SearchRivalView$$State`()
}
