/*
 * Supplies Moxy with a new EnergyView$$State whenever EnergyPresenter needs its view state.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`EnergyView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EnergyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EnergyView$$State`()
}
