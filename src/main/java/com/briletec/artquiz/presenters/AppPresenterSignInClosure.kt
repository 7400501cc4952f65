/*
 * Signs in with a token as a coroutine body. The server call runs on the IO dispatcher. A returned
 * user is stored in Settings and reported to Firebase Analytics when it is new or changed, then
 * saved before user-data reload, event scanning and the presenter's pending action run. A null
 * result reports the sign-in error instead, and the pending action is cleared in both cases.
 */
package com.briletec.artquiz.presenters

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.briletec.artquiz.R
import com.briletec.artquiz.managers.EventScanner
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.LoginModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.AuthService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.ui.utils.string
import com.briletec.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AppPresenterSignInClosure(
    private val isLink: Boolean,
    private val presenter: AppPresenter<*>,
    private val token: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            AuthService.signIn(token).call<ApiResult<LoginModel>>(presenter).result()
        }

        if (result != null) {
            // Read before Settings.user is overwritten, so the check below can tell whether the
            // account changed.
            val lastUserId = Settings.user?.id
            Settings.user = result
            // A link sign-in keeps the stored last event id, and any other sign-in resets it.
            if (!isLink) {
                Settings.lastEventId = null
            }
            // The analytics user id is set when there was no previous user or the id differs, so
            // signing in again with the same id leaves it untouched.
            if (lastUserId != null && lastUserId != result.id) {
                FirebaseAnalytics.getInstance(Utils.context).setUserId(result.id.toString())
                Settings.isUserIdSentToFB = true
            } else if (lastUserId == null) {
                FirebaseAnalytics.getInstance(Utils.context).setUserId(result.id.toString())
                Settings.isUserIdSentToFB = true
            }

            Settings.save()

            val user = FirebaseAuth.getInstance().currentUser
            // Only a signed-in, non-anonymous Firebase user triggers the data reload and the event
            // scan.
            if (user != null && !user.isAnonymous) AppUtils.reloadUsersDataWhenResume()
            if (user != null && !user.isAnonymous) EventScanner.startScan()

            presenter.reloadCurrent()

            presenter.lastAction?.let { presenter.doAction(it) }
            presenter.viewState.updateSaveVisibility()
            presenter.onAuthSuccess()
            AppUtils.logEvent("authGoogleSuccess")
        } else {
            presenter.onAuthFailure(string(R.string.sing_in_error))
            presenter.viewState.showError(string(R.string.sing_in_error))
        }
        // Runs after both branches, so a stored action is replayed at most once.
        presenter.lastAction = null
    }
}
