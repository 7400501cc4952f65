/*
 * Supplies a new PuzzleView$$State each time Moxy asks the puzzle presenter for a view state.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`PuzzleView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PuzzlePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `PuzzleView$$State`()

}
