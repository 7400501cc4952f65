/*
 * Hands Moxy a new `RewardView$$State` on every getViewState call, so each request gets its own
 * state holder.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`RewardView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RewardPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `RewardView$$State`()
    }
}
