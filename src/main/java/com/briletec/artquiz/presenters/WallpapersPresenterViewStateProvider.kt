/*
 * Supplies a new WallpapersView$$State whenever a view state for WallpapersPresenter is requested.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`WallpapersView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `WallpapersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WallpapersView$$State`()
}
