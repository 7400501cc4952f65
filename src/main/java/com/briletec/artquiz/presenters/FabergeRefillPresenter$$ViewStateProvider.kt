/*
 * Supplies the refill presenter with a new FabergeRefillView$$State object to serve as its view
 * state.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`FabergeRefillView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FabergeRefillPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FabergeRefillView$$State`()
}
