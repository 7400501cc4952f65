/*
 * Supplies Moxy with the view state for SingleGamePresenter by creating a new
 * SingleGameView$$State on each getViewState call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`SingleGameView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SingleGamePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SingleGameView$$State`()
}
