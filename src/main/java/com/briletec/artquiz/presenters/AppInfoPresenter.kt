/*
 * Drives a screen that lists other Android apps. On first attach it pushes the view model, then
 * starts two coroutine jobs: one loads promoted apps and one loads the user profile. The apps flow
 * emits twice, first from a copy of the call and then from the call itself. Each non-null filtered
 * result replaces data and the view model's items and re-inits the view. A click finds the stored
 * app by id, logs an event and opens its URL.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.model.promotion.AppModel
import com.briletec.artquiz.model.promotion.AppsModel
import com.briletec.artquiz.model.promotion.Platform
import com.briletec.artquiz.server.AppsService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.AppInfoViewModel
import com.briletec.artquiz.viewmodels.AppViewModel
import com.briletec.artquiz.views.AppInfoView
import com.briletec.ui.controls.ProgressMode
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import moxy.presenterScope

class AppInfoPresenter : AppPresenter<AppInfoView>() {

    private val model = AppInfoViewModel()

    private var data: List<AppModel>? = null
    var profile: UserModel? = null

    /**
     * This becomes true after the first non-null filtered list arrives, even if that list is
     * empty.
     */
    override val hasContent: Boolean
        get() = data != null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.init(model)

        loadApps()
        loadProfile()
    }

    private fun loadApps(): Job =
        presenterScope.launchHere {
            val call = AppsService.crossPromotionApps()
            val flow = flow {
                // If smartCopy returns null, this emits null, and the collector skips that value.
                emit(call.smartCopy()?.call<AppsModel>(this@AppInfoPresenter))
                emit(call.call<AppsModel>(this@AppInfoPresenter))
            }.withProgress(ProgressMode.LOADING)

            // Only Android apps, excluding this app itself
            flow.map {
                it?.data?.apps?.filter {
                    it.platforms.contains(Platform.ANDROID) && it.id != THIS_APP_ID
                }
            }.collect {
                // A null result leaves the earlier data and items as they were, so the first
                // emission stays shown.
                if (it == null) return@collect

                data = it
                model.items = it.map {
                    AppViewModel(it.id, it.icon, it.name, it.shortDesc)
                }
                viewState.init(model)
            }
        }

    private fun loadProfile(): Job =
        presenterScope.launchHere {
            // Until this finishes, profile stays null.
            profile = withContext(Dispatchers.IO, AppInfoPresenterLoadProfileClosure1x1())
        }

    fun onItemClick(id: Int) {
        // If the id is unknown or the app has no URL, nothing is logged or opened.
        data?.firstOrNull { it.id == id }?.url?.let {
            AppUtils.logEvent("promotedAppEnter", bundle("id" to id))
            viewState.openUrl(it)
        }
    }

    companion object {
        private val THIS_APP_ID = 1
    }
}
