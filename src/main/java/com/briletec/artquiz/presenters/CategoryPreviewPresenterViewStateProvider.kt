/*
 * Supplies Moxy with the view state for CategoryPreviewPresenter, creating a new
 * CategoryPreviewView$$State on every call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`CategoryPreviewView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CategoryPreviewPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CategoryPreviewView$$State`()
    }
}
