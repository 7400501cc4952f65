/*
 * Gives Moxy a fresh DownloadView$$State to use as the view state for DownloadPresenter.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`DownloadView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DownloadPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DownloadView$$State`()
}
