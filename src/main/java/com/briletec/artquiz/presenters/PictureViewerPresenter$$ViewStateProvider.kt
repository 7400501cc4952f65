/*
 * Supplies Moxy with the view state for PictureViewerPresenter, creating a new
 * PictureViewerView$$State on every call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`PictureViewerView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PictureViewerPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PictureViewerView$$State`()
}
