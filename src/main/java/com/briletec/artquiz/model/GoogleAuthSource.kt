/*
 * Signs a user in with Google and passes the resulting Firebase credential to the AuthSource
 * success or failure callbacks. auth first tries silentAuth, which reuses a cached unexpired
 * account that has an ID token and the requested scopes, or else awaits a silent sign-in. Only
 * when both fail does it open the interactive sign-in screen, whose outcome arrives later through
 * onActivityResult.
 */
package com.briletec.artquiz.model

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.GoogleAuthProvider
import com.briletec.artquiz.R
import com.briletec.artquiz.utils.await
import com.briletec.ui.utils.string

class GoogleAuthSource(activity: AppCompatActivity, val fragment: Fragment? = null) :
    AuthSource(activity) {

    companion object {

        // Requests an ID token for the web client id along with the user's email
        private val SIGN_IN_OPTIONS = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(string(R.string.default_web_client_id))
            .requestEmail()
            .build()
    }

    override suspend fun auth() {
        if (silentAuth()) return

        val signInClient = GoogleSignIn.getClient(activity, SIGN_IN_OPTIONS)
        // The fragment launches the intent only while it is attached to an activity, so that its
        // own onActivityResult gets the result; otherwise the activity launches it. Both use
        // request code 3, which onActivityResult matches.
        if (fragment?.activity != null) fragment.startActivityForResult(
                signInClient.signInIntent, 3
        )
        else activity.startActivityForResult(signInClient.signInIntent, 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 3) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .runCatching {
                    // runCatching is inline, so this return leaves onActivityResult without
                    // calling either callback; a thrown ApiException goes to onFailure instead.
                    val account = getResult(ApiException::class.java) ?: return
                    callOnSuccess(GoogleAuthProvider.getCredential(account.idToken!!, null))
                }
                .onFailure {
                    it.printStackTrace()
                    callOnFailure(string(R.string.sing_in_error))
                }
        }
    }

    override suspend fun silentAuth(): Boolean {
        val account = GoogleSignIn.getLastSignedInAccount(activity)

        if (account != null && !account.isExpired && account.idToken != null &&
                GoogleSignIn.hasPermissions(account, *SIGN_IN_OPTIONS.scopeArray)
        ) {
            callOnSuccess(GoogleAuthProvider.getCredential(account.idToken, null))
            return true
        }

        val signInClient = GoogleSignIn.getClient(activity, SIGN_IN_OPTIONS)
        // A null result means silent sign-in gave no account, so auth falls back to the
        // interactive screen.
        val result = signInClient.silentSignIn().await().data ?: return false
        callOnSuccess(GoogleAuthProvider.getCredential(result.idToken, null))
        return true
    }
}
