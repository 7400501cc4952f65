/*
 * Supplies Moxy with a new AppInfoView state object, which holds the commands sent to this
 * presenter's view.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`AppInfoView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AppInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AppInfoView$$State`()
}
