/*
 * Moxy view-state provider for this presenter: each `getViewState` call builds a new state object
 * for DailyPictureSettingsView.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`DailyPictureSettingsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DailyPictureSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DailyPictureSettingsView$$State`()
}
