/*
 * Gives Moxy the view state for RatingsPagerPresenter: each getViewState call builds and returns a
 * new RatingsPagerView$$State.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`RatingsPagerView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RatingsPagerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RatingsPagerView$$State`()
    }
}
