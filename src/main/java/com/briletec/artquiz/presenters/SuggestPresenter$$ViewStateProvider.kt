package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`SuggestView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name.
open class `SuggestPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * A new state object per call keeps one presenter's commands apart from another's.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SuggestView$$State`()
}
