package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`MainView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MainPresenter$$ViewStateProvider`:ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call builds a fresh state, so presenters never share queued view commands.
        return `MainView$$State`()
    }
}
