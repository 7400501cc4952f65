/*
 * Supplies the view-state object that the LevelCompletePresenter uses, as a new
 * LevelCompleteView$$State on each call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`LevelCompleteView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LevelCompletePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LevelCompleteView$$State`()
}
