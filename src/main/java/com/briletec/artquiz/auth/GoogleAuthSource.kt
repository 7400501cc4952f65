/*
 * Signs the user in with Google One Tap and turns the returned Google ID token into a Firebase
 * credential. auth() asks the one-tap client for a sign-in intent, first limited to previously
 * authorized accounts and then for any account, and hands it to a result launcher registered on
 * the host fragment or activity. The launcher's callback reads the credential from the returned
 * intent and reports the outcome through callOnSuccess or callOnFailure. The outcome of a launched
 * sign-in arrives only through that callback, after auth() has returned.
 */
package com.briletec.artquiz.auth

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.GoogleAuthProvider
import com.briletec.artquiz.R
import com.briletec.artquiz.utils.await
import com.briletec.ui.utils.string

class GoogleAuthSource : AuthSource {

    /**
     * Lazy because the host's activity is only there once the host is attached; a fragment's
     * source uses the fragment's activity.
     */
    private val oneTapClient: SignInClient by lazy { Identity.getSignInClient(activity ?: fragment!!.requireActivity()) }

    /**
     * Registered while the object is constructed, since result launchers must be registered before
     * the host is started; a fragment host is preferred over an activity, and the launcher is null
     * if neither is set.
     */
    private val signInLauncher = ((fragment ?: activity) as ActivityResultCaller?)?.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        try {
            // Throws ApiException when the user cancels or the sign-in fails, which the catch
            // below turns into a failure report.
            val credential = oneTapClient.getSignInCredentialFromIntent(result.data)
            val idToken = credential.googleIdToken
            if (idToken != null) {
                // Only the ID token is passed; the access token argument stays null.
                val firebaseAuthCredential = GoogleAuthProvider.getCredential(idToken, null)
                callOnSuccess(firebaseAuthCredential)
            } else {
                callOnFailure(string(R.string.sing_in_error))
                logError("GoogleAuth credential has no idToken")
            }
        } catch (e: ApiException) {
            e.printStackTrace()
            logError("GoogleAuth final step throws an exception: ${e.message}}")
            callOnFailure(string(R.string.sing_in_error))
        }
    }

    constructor(activity: AppCompatActivity) : super(activity)
    constructor(fragment: Fragment) : super(fragment)

    /**
     * Google sign-in always needs the interactive one-tap flow, so this source never signs in
     * silently.
     */
    override suspend fun silentAuth(): Boolean = false

    @Suppress("DEPRECATION")
    override suspend fun auth() {
        // The first request passes true, so only accounts that already authorized the app are
        // offered.
        val firstTry = oneTapClient.beginSignIn(buildAuthRequest(true)).await()
        // Fall back to all accounts when no previously authorized one is available
        val signInResult = if (firstTry.error != null) {
            oneTapClient.beginSignIn(buildAuthRequest(false)).await()
        } else firstTry

        val data = signInResult.data
        // A null intent here means the fallback request, or an error-free first try, produced
        // nothing to launch.
        if (data == null) {
            callOnFailure(string(R.string.sing_in_error))
            signInResult.error?.printStackTrace()
            logError("GoogleAuth can't create IntentSender: ${signInResult.error?.message}")
            return
        }
        val intentSender = data.pendingIntent.intentSender

        try {
            // Launching only starts the UI; success or failure is reported later by the launcher
            // callback.
            signInLauncher?.launch(IntentSenderRequest.Builder(intentSender).build())
        } catch (e: Throwable) {
            callOnFailure(string(R.string.sing_in_error))
            e.printStackTrace()
            logError("GoogleAuth can't launch IntentSender: ${e.message}")
        }
    }

    private fun buildAuthRequest(filterByAuthorizedAccounts: Boolean): BeginSignInRequest {
        return BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(string(R.string.default_web_client_id))
                    .setFilterByAuthorizedAccounts(filterByAuthorizedAccounts)
                    .build()
            )
            .setAutoSelectEnabled(true)
            .build()
    }
}
