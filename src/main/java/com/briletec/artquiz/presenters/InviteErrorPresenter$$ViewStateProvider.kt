/*
 * Supplies the view-state object that the InviteErrorPresenter uses, as a new
 * InviteErrorView$$State on each call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`InviteErrorView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InviteErrorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `InviteErrorView$$State`()
}
