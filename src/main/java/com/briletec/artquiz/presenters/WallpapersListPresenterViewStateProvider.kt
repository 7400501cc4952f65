/*
 * Supplies the view state for WallpapersListPresenter by building a new WallpapersListView$$State
 * per getViewState call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`WallpapersListView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `WallpapersListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `WallpapersListView$$State`()

}
