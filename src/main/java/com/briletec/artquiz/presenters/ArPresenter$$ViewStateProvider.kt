/*
 * Gives Moxy a new `ArView$$State` as the view state for this presenter.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`ArView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ArPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ArView$$State`()
}
