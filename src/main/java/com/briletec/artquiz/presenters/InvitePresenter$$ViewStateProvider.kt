/*
 * Supplies Moxy with a new InviteView$$State as the view state on each request.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`InviteView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `InvitePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `InviteView$$State`()
    }
}
