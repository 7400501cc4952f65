/*
 * Music settings view contract, where only the latest init model stays queued for views attaching
 * later.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.MusicSettingsViewModel
import com.briletec.mvp.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface MusicSettingsView : BaseView {
    fun init(model: MusicSettingsViewModel)
}
