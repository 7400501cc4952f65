/*
 * Keeps the puzzle music switch in step between the stored Settings, a local view model and the
 * view. On first attach it logs entry, copies the stored flag into the model and passes the model
 * to the view. Each change is logged, saved to Settings, mirrored into the model and then
 * broadcast as an update action.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.MusicSettingsViewModel
import com.briletec.artquiz.views.MusicSettingsView
import com.briletec.mvp.BasePresenter
import com.briletec.ui.utils.sendEvent
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class MusicSettingsPresenter : BasePresenter<MusicSettingsView>() {

    private val model = MusicSettingsViewModel()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AppUtils.logEvent("soundSettingsEnter")
        model.puzzleMusicOn = Settings.puzzleMusicOn

        viewState.init(model)
    }

    fun changePuzzleMusicSetting(on: Boolean) {
        AppUtils.logEvent(if (on) "musicEnabled" else "musicDisabled")

        Settings.puzzleMusicOn = on
        Settings.save()

        model.puzzleMusicOn = on

        presenterScope.sendEvent("com.briletec.artquiz.ACTION_UPDATE_MUSIC_SETTINGS")
    }
}
