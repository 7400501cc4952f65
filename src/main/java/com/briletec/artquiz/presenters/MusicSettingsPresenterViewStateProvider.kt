/*
 * Moxy view-state provider that returns a new MusicSettingsView$$State object each time
 * getViewState is called.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`MusicSettingsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MusicSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MusicSettingsView$$State`()
}
