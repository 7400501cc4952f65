/*
 * Supplies Moxy with a fresh EventView$$State whenever it needs a view state for this presenter.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`EventView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `EventPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EventView$$State`()
}
