package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`ProfileView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name, so the name must stay as it is.
open class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider(){
    /**
     * Each call returns a new view state, so presenters never share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileView$$State`()
    }
}
