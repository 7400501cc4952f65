/*
 * Gives Moxy a new BattleQuestionsView$$State whenever BattleQuestionsPresenter asks for its view
 * state.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`BattleQuestionsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BattleQuestionsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BattleQuestionsView$$State`()
}
