/*
 * Gives Moxy a new BattleView$$State whenever BattlePresenter asks for its view state.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`BattleView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BattlePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BattleView$$State`()
}
