/*
 * Runs the splash start sequence: it logs a first-open event once, obtains a device token, then
 * either signs in or saves deferred progress and converts stored progress before telling the view
 * to start. When no token is stored, the token fetch is awaited before authentication; otherwise
 * it refreshes in the background. A failed fetch enters a loop that retries every five seconds
 * while connected and still without a token, and retryIfNeeded relaunches that loop. Settings is
 * the shared state, saved after each change.
 */
package com.briletec.artquiz.presenters

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.briletec.artquiz.R
import com.briletec.artquiz.managers.Categories
import com.briletec.artquiz.model.DeviceModel
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.services.AppFirebaseMessagingService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.views.SplashView
import com.briletec.ui.utils.string
import com.briletec.utils.ConnectionObserver
import com.briletec.utils.Utils
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class SplashPresenter : AppPresenter<SplashView>() {
    /**
     * Set when the retry loop starts and never cleared in this class, so every later retryIfNeeded
     * call relaunches the loop.
     */
    private var isRetrying = false
    private var retryJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if(!Settings.firstOpenSent) {
            AppUtils.logEvent("firstOpen")
            Settings.firstOpenSent = true
            Settings.save()
        }

        checkDeviceTokenAndStartApp()

        if (!Settings.isUserIdSentToFB){
            Settings.user?.let {
                FirebaseAnalytics.getInstance(Utils.context).setUserId(it.id.toString())
                Settings.isUserIdSentToFB = true
                Settings.save()
            }
        }
    }

    fun retryIfNeeded(){
        // Cancelling first keeps at most one loop started by this method running.
        retryJob?.cancel()
        if(isRetrying){
            retryJob = presenterScope.launchUI {
                retryUpdateDeviceToken()
            }
        }
    }

    override fun doAction(action: Any) {
        super.doAction(action)
        // After the base action runs, startup resumes at saving deferred progress.
        saveDeferredProgressAndStart()
    }

    override fun onAuthFailure(msg: String) {
        super.onAuthFailure(msg)
        presenterScope.launchHere {
            // A short pause before the message, then the flow falls back to sign-in.
            delay(500)
            showConnectionProblemsMessage()
            doActionOrSignIn("signIn")
        }
    }

    private fun checkDeviceTokenAndStartApp() = presenterScope.launchHere {
        // Without a stored token, the fetch is joined so authentication waits for it; with one,
        // the refresh runs in GlobalScope and can outlive the presenter.
        if(Settings.deviceToken.isNullOrEmpty()) {
            presenterScope.launchHere {
                updateDeviceToken()
            }.join()
        } else {
            GlobalScope.launchHere {
                updateDeviceToken()
            }
        }
        authAndStart()
    }

    internal suspend fun updateDeviceToken() {
        val deviceModel: DeviceModel? = withContext(Dispatchers.IO, SplashPresenterRetryUpdateDeviceTokenModelClosure(this))
        // A null model means the fetch failed, so control passes to the retry loop, which suspends
        // until a token is stored or the connection drops.
        if(deviceModel != null) {
            Settings.deviceToken = deviceModel.token
            Settings.save()
            AppFirebaseMessagingService.updateToken()
        }
        else retryUpdateDeviceToken()
    }

    private suspend fun retryUpdateDeviceToken(){
        isRetrying = true
        showConnectionProblemsMessage()
        do{
            // The loop ends once a token is stored or the connection is lost; with no connection,
            // the body does nothing and the loop exits after one pass.
            if(Settings.deviceToken.isNullOrEmpty() && ConnectionObserver.hasConnection){
                delay(5000)
                val deviceModel: DeviceModel? = withContext(Dispatchers.IO, SplashPresenterRetryUpdateDeviceTokenModelClosure(this@SplashPresenter))
                deviceModel?.let {
                    Settings.deviceToken = it.token
                    Settings.save()
                    AppFirebaseMessagingService.updateToken()
                }
            }
        }while(Settings.deviceToken.isNullOrEmpty() && ConnectionObserver.hasConnection)
    }

    private fun authAndStart(){
        if(FirebaseAuth.getInstance().currentUser != null) saveDeferredProgressAndStart()
        else doActionOrSignIn("signIn")
    }

    private fun showConnectionProblemsMessage(){
        // The text depends on the connection: a general problem while online, lost connection
        // otherwise.
        val message = if(ConnectionObserver.hasConnection) R.string.connection_problem else R.string.connection_lost
        viewState.showMessage(string(message))
    }

    private fun saveDeferredProgressAndStart() = presenterScope.launchHere {
        // Each waiting result is tried once; what fails stays for a later start.
        Categories.saveDeferredProgress(SplashPresenterSaveDeferredProgressAndStartClosure1x1)
        convertOldFormatAndStart()
    }

    private fun convertOldFormatAndStart() = presenterScope.launchHere {
        var progress = Settings.progress
        if(progress == null) {
            viewState.startApp()
            return@launchHere
        }

        var totalCategoriesLevel = 0
        // Sums the levels above 1, e.g. levels {a:3, b:2} give 2+1=3.
        for(level in progress.categoryLvl.values) {
            totalCategoriesLevel += level - 1
        }
        val correctAnswers = progress.answers.correctAnswers
        val incorrectAnswers = progress.answers.allAnswers - progress.answers.correctAnswers
        for(category in progress.categoryLvl.keys.toSet()) {
            // In that example, a gets level 2 and share 2/3; if every level is 1, 0f/0 gives NaN
            // and the subtracted counts below become 0.
            val level = (progress.categoryLvl[category] ?: 1) - 1
            // Part of all gained levels that belongs to this category
            val share = level.toFloat() / totalCategoriesLevel

            var attempts = 0
            var converted = false
            while(!converted) {
                converted = withContext(Dispatchers.IO, SplashPresenterConvertOldFormatAndStartClosure1x1(this@SplashPresenter, category, level, correctAnswers, share, incorrectAnswers))
                // The message appears only on the second failure, while the loop keeps retrying
                // every five seconds without limit.
                if(++attempts == 2) showConnectionProblemsMessage()
                if(!converted) delay(5000)
            }
            // Removed and saved one category at a time, with the answers sent for it, so a restart
            // resumes with only the categories and answers not yet converted.
            progress.categoryLvl.remove(category)
            // The totals captured before the loop are used, so each share is of the starting
            // counts: 30 correct with share 2/3 subtracts 20.
            progress.answers.correctAnswers -= (correctAnswers * share).toInt()
            progress.answers.allAnswers -= (correctAnswers * share).toInt() + (incorrectAnswers * share).toInt()
            Settings.save()
        }
        // Cleared only after every category has been converted, so the next start goes straight to
        // startApp.
        Settings.progress = null
        Settings.save()

        viewState.startApp()
    }
}
