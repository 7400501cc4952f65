/*
 * Returns a new PreviewsView$$State on every getViewState call, giving Moxy its view state.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`PreviewsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PreviewsPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `PreviewsView$$State`()
}
