/*
 * Presenter for the daily-picture notification settings screen. On first attach it loads the
 * offered push times and the user's saved time on the IO dispatcher, fills the shared `model` and
 * pushes it to the view with `init`. Changes come back through `changePushTime`, which saves after
 * a debounce, or through `changeNotifsEnabled`, which saves at once and then refreshes the view.
 * `doAction` routes deferred actions into these two methods.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.UserSettingsModel
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.DailyPictureSettingsViewModel
import com.briletec.artquiz.viewmodels.DailyPictureViewModel
import com.briletec.artquiz.views.DailyPictureSettingsView
import com.briletec.ui.controls.ProgressMode
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import moxy.presenterScope

class DailyPictureSettingsPresenter : AppPresenter<DailyPictureSettingsView>() {

    enum class Action {
        ENABLE_NOTIFS
    }

    val model = DailyPictureSettingsViewModel()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.init(model)
        loadTimes()
    }

    override fun doAction(action: Any) {
        super.doAction(action)
        if (action == Action.ENABLE_NOTIFS)
            changeNotifsEnabled(true)
        // A time tapped before notifications were allowed comes back as the action once they are.
        if (action is Int) changePushTime(action)
    }

    /**
     * On auth failure the view is re-initialized with the model as it stands.
     */
    override fun onAuthFailure(msg: String) {
        viewState.init(model)
    }

    private fun loadTimes(): Job = presenterScope.launchHere {
        // With no logged-in user the saved settings are skipped, so the selected time falls back
        // to the first offered time and notifications show as disabled.
        val userSettings = if (Settings.user == null) null else withContext(Dispatchers.IO, DailyPictureSettingsPresenterLoadTimesCurrentClosure1x1(this@DailyPictureSettingsPresenter))
        // If the config or its `pushTimes` is null, the model is left alone and the view is not
        // re-initialized.
        withContext(Dispatchers.IO, DailyPictureSettingsPresenterLoadTimesConfigClosure1x1(this@DailyPictureSettingsPresenter))?.pushTimes?.let {
            model.times = it
            // Example: times [9, 12, 18] with no saved time gives 9; an empty list gives -1.
            model.selectedTime = userSettings?.pushTime ?: model.times.firstOrNull() ?: -1
            model.notifsEnabled = userSettings?.pushTime != null
            viewState.init(model)
        }
    }.withProgress()

    /**
     * Pending save, cancelled on each new change so that only the last time picked within 500 ms
     * is saved.
     */
    var job: Job? = null

    fun changePushTime(time: Int) {
        model.selectedTime = time
        job?.cancel()
        // This runs in GlobalScope, not presenterScope, so it is not tied to the presenter's
        // scope.
        job = GlobalScope.launchHere {
            // Debounce quick successive changes before saving
            delay(500)
            withContext(Dispatchers.IO) {
                UserService.updateSettings(UserSettingsModel(time)).call<ApiResult<Any>>(this@DailyPictureSettingsPresenter).isSuccess
            }
            DailyPictureViewModel.logNotifsEvent(time)
        }
    }

    fun changeNotifsEnabled(enabled: Boolean): Job = presenterScope.launchUI {
        // Enabling always saves the first offered time, not `selectedTime`; with no times loaded,
        // only the view is refreshed.
        val time = model.times.firstOrNull()
        if (time == null) {
            viewState.init(model)
            return@launchUI
        }
        val success = withContext(Dispatchers.IO) {
            UserService.updateSettings(UserSettingsModel(if (enabled) time else null)).call<ApiResult<Any>>(this@DailyPictureSettingsPresenter).isSuccess
        }
        // The flag changes only when the server call succeeds, and the view is re-initialized
        // either way.
        if (success) model.notifsEnabled = enabled
        if (enabled) DailyPictureViewModel.logNotifsEvent(time) else AppUtils.logEvent("dailyArtNotificationsDisabled")
        viewState.init(model)
    }.withProgress(ProgressMode.ACTION)
}
