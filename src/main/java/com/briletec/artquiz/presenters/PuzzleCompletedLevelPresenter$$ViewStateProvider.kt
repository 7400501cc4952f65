/*
 * Supplies Moxy with a new PuzzleCompletedLevelView$$State whenever a view state is requested for
 * this presenter.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`PuzzleCompletedLevelView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PuzzleCompletedLevelPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PuzzleCompletedLevelView$$State`()
}
