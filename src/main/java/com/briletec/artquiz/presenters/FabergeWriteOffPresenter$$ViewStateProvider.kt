/*
 * Supplies the write-off presenter with a new FabergeRefillView$$State, which matches the
 * FabergeRefillView type that presenter drives.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`FabergeRefillView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FabergeWriteOffPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FabergeRefillView$$State`()
}
