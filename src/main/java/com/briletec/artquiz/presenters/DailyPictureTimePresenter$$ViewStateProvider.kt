/*
 * Tells Moxy which view state to use for DailyPictureTimePresenter: each getViewState call returns
 * a new DailyPictureTimeView$$State instance.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`DailyPictureTimeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DailyPictureTimePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DailyPictureTimeView$$State`()
    }
}
