/*
 * Base presenter for the app's screens: it handles request results for all subclasses, copying
 * user type and gold end date into Settings on success, merging deferred single-game progress into
 * category levels in onPrepare, and logging out or asking for an upgrade on certain error codes.
 * It also puts actions behind Firebase sign-in: the action is stored in lastAction, progress is
 * shown and the view starts auth. On success the progress is dismissed and a sign-in coroutine
 * runs with ACTION progress. On failure the pending action is dropped and onAuthFailure is called.
 * Subclasses override doAction, reloadCurrent and the auth hooks.
 */
package com.briletec.artquiz.presenters

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle

import com.google.firebase.auth.FirebaseAuth
import com.briletec.artquiz.R
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.CategoryProgress
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.SubscribePush
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.daysToMillis
import com.briletec.artquiz.views.AppView
import com.briletec.mvp.BasePresenter
import com.briletec.requests.Request
import com.briletec.requests.ResponseInfo
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import com.briletec.requests.http.imageloader.utils.ImageLoader
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.hasPermission
import com.briletec.ui.utils.int_
import com.briletec.utils.Utils
import com.briletec.utils.launchHere

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import moxy.presenterScope

abstract class AppPresenter<T : AppView> : BasePresenter<T>() {

    /**
     * Private sentinel compared in doAction; since it is private, only doExplicitSignIn in this
     * class can store it as the pending action.
     */
    private val showSaveSuccess = Any()

    /**
     * Action held while sign-in is in progress; it is set to null when Firebase auth fails.
     */
    internal var lastAction: Any? = null

    open fun reloadCurrent() {
    }

    fun updateUser(): Job =
        presenterScope.launch(Dispatchers.IO, block = AppPresenterUpdateUserClosure())

    fun <T> Flow<ResponseInfo<ApiResult<T>>>.handleErrors(): Flow<ResponseInfo<ApiResult<T>>> =
        onEach {
            if (!it.isSuccess) {
                // Null or empty error strings are skipped, so the view only gets real messages;
                // every item still passes through the flow unchanged.
                it.errorString?.takeIf { it.isNotEmpty() }?.let { viewState.showError(it) }
            }
        }

    override fun onSuccess(request: Request?, response: ResponseInfo<*>) {
        super.onSuccess(request, response)
        (response.data as? ApiResult<*>)?.takeIf { it.getData() is UserModel }?.run {
            (getData() as? UserModel)?.let { user ->
                user.type?.let { Settings.userType = it }
                // Unlike type, which is written only when non-null, goldEndDate is assigned
                // whatever the user carries.
                Settings.goldEndDate = user.goldStatusEnd
                Settings.save()
            }
        }
    }

    override fun onPrepare(response: ResponseInfo<*>) {
        super.onPrepare(response)
        (response.data as? ApiResult<*>)?.takeIf { it.getData() is CategoryDetails }?.run {
            (getData() as? CategoryDetails)?.let { category ->
                val valueToApply = Settings.deferredSingleGameProgress.filter {
                    it.id == category.id
                }
                valueToApply.forEach { progress ->
                    category.levels.find { it.number == progress.level }?.also {
                        it.stars = progress.stars
                        it.active = true
                    }
                }
                // A level is unlocked when its predecessor's stars pass nextLevelAvailable. Index
                // 0 has no predecessor (getOrNull(-1) is null), so it keeps its received state.
                // The check reads only stars, never active, so one forward pass is enough.
                category.levels.forEachIndexed { i, level ->
                    if (category.levels.getOrNull(i - 1)?.let { CategoryProgress.nextLevelAvailable(it.stars) } == true) {
                        level.active = true
                    }
                }
            }
        }
    }

    override fun onError(response: ResponseInfo<*>) {
        super.onError(response)
        (response.data as? ApiResult<*>)?.run {
            // Code 5 logs out only when a user is stored; code 6 asks the view for an upgrade
            // prompt.
            if (code == 5 && Settings.user != null) {
                AppUtils.logout()
            } else if (code == 6) {
                viewState.showNeedToUpgrade()
            }
        }
    }

    fun tryShowPushSubscribe() {
        if (SubscribePush.incTryingCountAndCheckNeedShow()) {
            viewState.showPushSubscribe()
        }
    }

    /**
     * Returns true when notifications can already be posted: below API 33 there is no runtime
     * permission, otherwise the permission must be granted. If not, the view shows the subscribe
     * prompt and false is returned.
     */
    fun requestPushSubscribe(extra: Bundle? = null) =
        if (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            Utils.context.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            true
        } else {
            viewState.showPushSubscribe(extra)
            false
        }

    suspend fun awaitImage(url: String, callback: RequestCallback? = this): Bitmap? =
        HttpImageRequest(url).apply {
            cachingMode = Cache.STATIC
            // The cache period comes from a resource in days, converted to milliseconds.
            cachePeriod = int_(R.integer.category_cache_period_in_days).daysToMillis()
        }.call<Bitmap>(callback).data


    protected suspend fun loadImagesIfNeeded(urls: List<String>, periodMillis: Long) {
        // Only the first six URLs are awaited, one after another; a shorter list is taken whole
        // and an empty list does nothing.
        urls.subList(0, minOf(urls.size, 6)).forEach {
            ImageLoader.awaitImage(it, Cache.STATIC, periodMillis)
        }
    }

    fun doActionOrSignIn(action: Any) {
        if (Settings.user == null) {
            lastAction = action
            viewState.showProgress(ProgressMode.ACTION)
            viewState.fireBaseAuth(::onFirebaseAuthSuccess, ::onFirebaseAuthFailure)
        } else {
            doAction(action)
        }
    }

    fun doActionOrExplicitSignIn(action: Any) {
        // An anonymous Firebase user counts as not signed in here, so explicit auth is required.
        if (Settings.user == null || FirebaseAuth.getInstance().currentUser?.isAnonymous == true) {
            lastAction = action
            viewState.showProgress(ProgressMode.ACTION)
            viewState.fireBaseExplicitAuth(::onFirebaseAuthSuccess, ::onFirebaseAuthFailure)
        } else {
            doAction(action)
        }
    }

    fun doExplicitSignIn() {
        lastAction = showSaveSuccess
        viewState.showProgress(ProgressMode.ACTION)
        viewState.fireBaseExplicitAuth(::onFirebaseAuthSuccess, ::onFirebaseAuthFailure)
    }

    /**
     * The base implementation only knows the sentinel; other actions do nothing unless a subclass
     * overrides this.
     */
    open fun doAction(action: Any) {
        if (action == showSaveSuccess) {
            viewState.showSaveSuccessfully()
        }
    }

    private fun signIn(token: String, isLink: Boolean): Job =
        presenterScope.launchHere(AppPresenterSignInClosure(isLink, this, token)).withProgress(ProgressMode.ACTION)

    // Callback
    private fun onFirebaseAuthSuccess(token: String, isLink: Boolean) {
        // The auth progress is dismissed before signIn shows its own ACTION progress through
        // withProgress.
        viewState.dismissProgress()
        signIn(token, isLink)
    }

    // Callback
    private fun onFirebaseAuthFailure(msg: String) {
        viewState.dismissProgress()
        viewState.showError(msg)
        // Dropping the pending action keeps it from being carried into a later sign-in attempt.
        lastAction = null
        onAuthFailure(msg)
    }

    open fun onAuthFailure(msg: String) = Unit
    open fun onAuthSuccess() = Unit
}
