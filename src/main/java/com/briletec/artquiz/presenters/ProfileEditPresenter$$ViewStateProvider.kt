/*
 * Supplies Moxy with the view state for ProfileEditPresenter, creating a new
 * ProfileEditView$$State on every call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`ProfileEditView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileEditView$$State`()
}
