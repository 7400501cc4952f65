/*
 * Defines the app-info view contract: init is replayed to views that reattach, while openUrl runs
 * once.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.AppInfoViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface AppInfoView : AppView {
    @AddToEndSingle
    fun init(model: AppInfoViewModel)

    fun openUrl(url: String)
}
