/*
 * Supplies Moxy with a fresh AvatarsView$$State instance as the view state for AvatarsPresenter.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`AvatarsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AvatarsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AvatarsView$$State`()
}
