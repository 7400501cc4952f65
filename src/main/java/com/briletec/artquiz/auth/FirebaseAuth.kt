/*
 * Turns credentials from an AuthSource into a Firebase ID token, reported through onSuccess, or
 * into an error message reported through onFailure. Constructing it subscribes to the source's
 * callbacks. silentAuth and auth first reuse the current user's token and otherwise hand off to
 * the source; silentAuth falls back to anonymous sign-in. Credentials from the source reach
 * onSourceAuth, which upgrades an anonymous user or signs in, then makes sure the account has an
 * email. Each entry point runs as a coroutine started with launchHere on GlobalScope.
 */
package com.briletec.artquiz.auth

import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.AuthCredential
import com.briletec.artquiz.R
import com.briletec.artquiz.utils.await
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import kotlinx.coroutines.GlobalScope

class FirebaseAuth(val source: AuthSource,
                   val onSuccess: (token: String, isNew: Boolean) -> Unit,
                   val onFailure: (msg: String) -> Unit) {
      private val auth = com.google.firebase.auth.FirebaseAuth.getInstance()

      init {
            // Source credentials flow into onSourceAuth, while source failures go straight to the
            // caller's onFailure.
            source.onSuccess.add { onSourceAuth(it) }
            source.onFailure.add(onFailure)
      }

      fun silentAuth() = GlobalScope.launchHere {
            var token = try {
                  // Passing false to getIdToken reuses the cached token without forcing a refresh,
                  // and any exception becomes null so the flow falls through.
                  auth.currentUser?.getIdToken(false)?.await()?.data?.token
            } catch (e: Throwable) {
                  null
            }
            if (token != null) return@launchHere onSuccess(token, false)

            // When the source cannot sign in silently, an anonymous account is used instead.
            if (!source.silentAuth()) authAnonymously()
      }

      fun auth() = GlobalScope.launchHere {
            var token = try {
                  // An anonymous user counts as not signed in, so the source is asked for a
                  // credential that can then be linked.
                  if (auth.currentUser?.isAnonymous == true) null
                  else auth.currentUser?.getIdToken(false)?.await()?.data?.token
            } catch (e: Throwable) {
                  null
            }
            if (token != null) return@launchHere onSuccess(token, false)

            source.auth()
      }

      private fun onSourceAuth(credential: AuthCredential) = GlobalScope.launchHere {
            val oldUser = auth.currentUser
            // Only an anonymous upgrade counts as new: linking onto an anonymous user gives true,
            // while signing in over a regular user or nobody gives false.
            var isNew = oldUser?.isAnonymous == true
            var task = if (oldUser != null && isNew)
                  oldUser.linkWithCredential(credential)
            else
                  auth.signInWithCredential(credential)

            // The credential already belongs to another account: sign in to that one instead
            if (task.await().error is FirebaseAuthUserCollisionException) {
                  task = auth.signInWithCredential(credential)
                  task.await()
                  // The account already existed, so it is not reported as new.
                  isNew = false
            }

            var token = if (task.isSuccessful)
                  auth.currentUser?.getIdToken(false)?.await()?.data?.token
            else
                  null
            if (token == null) {
                  onFailure(string(R.string.sing_in_error))
                  source.logError("FirebaseAuth has no token")
                  return@launchHere
            }

            // Users that already have an email succeed right away.
            if (auth.currentUser?.email != null) return@launchHere onSuccess(token, isNew)

            // Take the missing email from the first linked provider that has one
            val email = auth.currentUser?.providerData?.firstOrNull {
                  !it.email.isNullOrEmpty()
            }?.email
            if (email == null) {
                  onFailure(string(R.string.sing_in_error))
                  source.logError("FirebaseAuth has no token")
                  return@launchHere
            }

            // Copies the provider email onto the Firebase user, and a failed update aborts the
            // sign-in.
            val update = auth.currentUser?.updateEmail(email)
            update?.await()
            if (update?.isSuccessful != true) {
                  onFailure(string(R.string.sing_in_error))
                  source.logError("FirebaseAuth can't update email")
                  return@launchHere
            }

            onSuccess(token, isNew)
      }

      private fun authAnonymously() = GlobalScope.launchHere {
            val anonymous = auth.signInAnonymously().await()
            // Null data means the anonymous sign-in failed.
            if (anonymous.data == null) {
                  onFailure(string(R.string.error_common))
                  source.logError("FirebaseAuth can't sign in anonymously")
                  return@launchHere
            }

            var token = auth.currentUser?.getIdToken(false)?.await()?.data?.token
            if (token.isNullOrEmpty()) {
                  onFailure(string(R.string.error_common))
                  source.logError("FirebaseAuth sign in anonymously hsa no token")
                  return@launchHere
            }

            // Anonymous accounts are always reported as not new.
            onSuccess(token, false)
      }
}
