/*
 * Lets the user choose a push time from the statically cached config and saves it to user
 * settings. Both coroutines run in presenterScope, make their network calls on Dispatchers.IO and
 * redraw through viewState.init using the shared model. A save locks every item and flags only the
 * chosen one as in progress. Its completion handler then unlocks them all again.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.ConfigModel
import com.briletec.artquiz.model.UserSettingsModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.viewmodels.DailyPictureTimeViewModel
import com.briletec.artquiz.viewmodels.DailyPictureViewModel
import com.briletec.artquiz.viewmodels.TimeViewModel
import com.briletec.artquiz.views.DailyPictureTimeView
import com.briletec.requests.data.Cache
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moxy.presenterScope

class DailyPictureTimePresenter : AppPresenter<DailyPictureTimeView>() {

    private val model = DailyPictureTimeViewModel()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTimes()
    }

    private fun loadTimes() = presenterScope.launchHere {
        val config: ConfigModel? = withContext(Dispatchers.IO) {
            DataService.config()
                .apply { cachingMode = Cache.STATIC }
                .call<ApiResult<ConfigModel>>(
                    this@DailyPictureTimePresenter,
                    ConfigResultTypeReference().superType
                )
                .result()
        }

        // If the config or its pushTimes is null, the view is never initialised and nothing is
        // shown.
        config?.pushTimes?.let { items ->
            model.items = items.map {
                TimeViewModel(it, false, true)
            }

            viewState.init(model)
        }
    }.withProgress()

    override fun doAction(action: Any) {
        super.doAction(action)
        // Only Int actions are handled here, and each is taken as the chosen time; other actions
        // reach only the superclass.
        when (action) {
            is Int -> saveAndExit(action)
        }
    }

    private fun saveAndExit(time: Int) = presenterScope.launchHere {
        for (item in model.items) {
            // For example, saving 9 marks only the item whose time is 9 as in progress.
            item.inProgress = item.time == time
            item.isClickable = false
        }
        viewState.init(model)

        val success = withContext(Dispatchers.IO) {
            UserService.updateSettings(UserSettingsModel(time))
                .call<ApiResult<Any?>>(
                    this@DailyPictureTimePresenter,
                    SaveResultTypeReference().superType
                )
                .isSuccess
        }

        // On failure the view stays open, and the completion handler makes the items usable again
        // for another try.
        if (success) {
            DailyPictureViewModel.logNotifsEvent(time)
            viewState.exit()
        }
    }.invokeOnCompletion {
        for (item in model.items) {
            item.inProgress = false
            item.isClickable = true
        }
        viewState.init(model)
    }
}
