/*
 * Turns sign-in through an AuthSource into a Firebase user and an ID token, which it passes to
 * onSuccess along with whether an anonymous user was linked. auth and silentAuth first reuse the
 * current user's token and otherwise hand off to the source. The source's successes feed
 * onSourceAuth, and its failures go straight to onFailure. The hosting activity must forward
 * onActivityResult so the source can finish its flow.
 */
package com.briletec.artquiz.model

import android.content.Intent
import c.f.g.launchHere
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.briletec.artquiz.R
import com.briletec.artquiz.utils.await
import com.briletec.ui.utils.string
import kotlinx.coroutines.GlobalScope

class FirebaseAuth(val source: AuthSource,
                   val onSuccess: (String, Boolean) -> Unit,
                   val onFailure: (String) -> Unit) {

    private val auth = com.google.firebase.auth.FirebaseAuth.getInstance()

    init {
        // Registering here routes every credential this source produces, including from flows
        // started elsewhere, through onSourceAuth.
        source.onSuccess += { onSourceAuth(it) }
        source.onFailure += onFailure
    }

    private fun authAnonymously() = GlobalScope.launchHere {
        val result = auth.signInAnonymously().await()
        // Stops when the anonymous sign-in yields no result data, so no token is requested.
        if (result.data == null) {
            onFailure(string(R.string.error_common))
            return@launchHere
        }
        // getIdToken(false) reuses a cached token instead of forcing a refresh; a null at any step
        // leaves token null and reports failure.
        val token = auth.currentUser?.getIdToken(false)?.await()?.data?.token
        if(token.isNullOrEmpty()){
            onFailure(string(R.string.error_common))
        } else {
            onSuccess(token, false)
        }
    }

    private fun onSourceAuth(credential: AuthCredential) = GlobalScope.launchHere {
        val authUser = auth.currentUser
        // Linking applies only to an anonymous current user, so that user becomes the credential's
        // account; every other case signs in afresh.
        var isLink = authUser != null && authUser.isAnonymous
        var task =
                if (authUser != null && isLink) {
                    authUser.linkWithCredential(credential)
                } else {
                    auth.signInWithCredential(credential)
                }
        // The credential already belongs to another account: sign in to it instead of linking
        if (task.await().error is FirebaseAuthUserCollisionException) {
            task = auth.signInWithCredential(credential)
            task.await()
            isLink = false
        }
        // After the collision branch, task holds the fallback sign-in, so success is judged on
        // whichever call ran last.
        val token = if (task.isSuccessful) {
            auth.currentUser?.getIdToken(false)?.await()?.data?.token
        } else null
        if (token == null) {
            onFailure(string(R.string.sing_in_error))
            return@launchHere
        }
        if (auth.currentUser?.email != null) {
            onSuccess(token, isLink)
        } else {
            // An account without an e-mail takes the first non-empty provider e-mail; if none
            // exists, sign-in is reported as failed.
            val email = auth.currentUser?.providerData?.firstOrNull{ !it.email.isNullOrEmpty() }
                    ?.email
            if (email == null) {
                onFailure(string(R.string.sing_in_error))
                return@launchHere
            } else {
                // Give the account the e-mail known from one of its providers
                val emailTask = auth.currentUser?.updateEmail(email)
                emailTask?.await()
                if (emailTask?.isSuccessful == true) {
                    onSuccess(token, isLink)
                } else {
                    onFailure(string(R.string.sing_in_error))
                    return@launchHere
                }
            }
        }
    }

    fun auth() = GlobalScope.launchHere {
        val authUser = auth.currentUser
        // Anonymous users are not reused here, so the source's interactive sign-in can later link
        // them in onSourceAuth.
        val token = if (authUser != null && !authUser.isAnonymous) {
            try {
                authUser.getIdToken(false).await().data?.token
            } catch (e: Throwable) {
                null
            }
        } else null
        if (token != null) {
            onSuccess(token, false)
        } else {
            source.auth()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        source.onActivityResult(requestCode, resultCode, data)
    }

    fun silentAuth() = GlobalScope.launchHere {
        var token: String? = null
        val authUser = auth.currentUser
        if(authUser != null){
            try {
                // Token errors are swallowed so that the silent path falls through to the source
                // instead of failing.
                token = authUser.getIdToken(false).await().data?.token }
                catch (e: Throwable){}
        }
        if(token != null) {
            onSuccess(token, false)
        } else if(!source.silentAuth()){
            authAnonymously()
        }
    }
}
