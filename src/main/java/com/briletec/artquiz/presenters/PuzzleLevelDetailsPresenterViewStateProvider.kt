/*
 * Moxy view-state provider whose getViewState returns a new PuzzleLevelDetailsView$$State instance
 * on each call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`PuzzleLevelDetailsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PuzzleLevelDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PuzzleLevelDetailsView$$State`()
    }
}
