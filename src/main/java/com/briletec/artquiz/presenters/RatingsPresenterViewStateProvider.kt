/*
 * Gives Moxy the view state for RatingsPresenter, with each getViewState call creating a new
 * RatingsView$$State that records commands sent to RatingsView.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`RatingsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RatingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RatingsView$$State`()
}
