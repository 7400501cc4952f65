/*
 * Supplies Moxy with a new PuzzleHistoryListView$$State instance each time this presenter's view
 * state is requested.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`PuzzleHistoryListView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PuzzleHistoryListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PuzzleHistoryListView$$State`()
}
