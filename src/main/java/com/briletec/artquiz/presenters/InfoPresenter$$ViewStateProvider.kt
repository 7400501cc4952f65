/*
 * Gives Moxy a new InfoView$$State on every request for InfoPresenter's view state.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`InfoView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `InfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `InfoView$$State`()
    }
}
