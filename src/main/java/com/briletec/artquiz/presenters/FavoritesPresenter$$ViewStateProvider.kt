package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`FavoritesView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FavoritesPresenter$$ViewStateProvider`:ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call builds a fresh state, so presenters never share queued view commands.
        return `FavoritesView$$State`()
    }
}
