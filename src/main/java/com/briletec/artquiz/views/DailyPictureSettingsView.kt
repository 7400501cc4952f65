/*
 * Declares the daily picture settings screen contract: AppView plus an init call taking its model.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.DailyPictureSettingsViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface DailyPictureSettingsView : AppView {

    fun init(model: DailyPictureSettingsViewModel)
}
