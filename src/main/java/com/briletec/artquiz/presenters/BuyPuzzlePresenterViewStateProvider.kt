/*
 * Supplies the presenter's view state, returning a new BuyPuzzleView$$State on every getViewState
 * call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`BuyPuzzleView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

@Suppress("unused")
class `BuyPuzzlePresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BuyPuzzleView$$State`()
    }
}
