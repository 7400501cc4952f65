package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.battles.presentation.views.`BattleView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus the "$$ViewStateProvider" suffix
class `BattlePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state, so every presenter instance keeps its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `BattleView$$State`()
}
