/*
 * Gives the view state for UpdatePresenter by creating a fresh UpdateView$$State on every
 * getViewState call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`UpdateView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `UpdatePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `UpdateView$$State`()
}
