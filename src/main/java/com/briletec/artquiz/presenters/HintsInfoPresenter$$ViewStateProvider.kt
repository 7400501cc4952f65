/*
 * Gives Moxy a HintsInfoView$$State to use as the view state whenever one is requested.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`HintsInfoView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HintsInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call builds a new state object.
        return `HintsInfoView$$State`()
    }
}
