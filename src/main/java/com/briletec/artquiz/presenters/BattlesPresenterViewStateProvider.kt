/*
 * Gives Moxy a new BattlesView$$State object on every getViewState call, to serve as this
 * presenter's view state.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`BattlesView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BattlesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BattlesView$$State`()
    }
}
