package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`SplashView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name.
open class `SplashPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Each call returns a fresh view state, so every presenter instance keeps its own command
     * queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SplashView$$State`()
}
