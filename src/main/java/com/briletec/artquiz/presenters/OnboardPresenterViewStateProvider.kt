/*
 * Moxy view-state provider that returns a new OnboardView$$State object on each getViewState call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`OnboardView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OnboardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnboardView$$State`()
}
