/*
 * Hands Moxy the view state for FabergesPresenter; each getViewState call builds a new
 * FabergesView$$State.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`FabergesView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FabergesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?>? {
        return `FabergesView$$State`()
    }
}
