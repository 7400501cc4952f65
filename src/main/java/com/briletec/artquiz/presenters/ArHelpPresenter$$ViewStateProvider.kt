/*
 * Gives Moxy a view state for ArHelpPresenter, building a new ArHelpView$$State on each
 * getViewState call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`ArHelpView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ArHelpPresenter$$ViewStateProvider` : ViewStateProvider()
{
    override fun getViewState(): MvpViewState<out MvpView> = `ArHelpView$$State`()
}
