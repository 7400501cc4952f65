/*
 * Defines the base for sign-in providers tied to an activity: subclasses run interactive or silent
 * sign-in and report each outcome through callOnSuccess or callOnFailure.
 */
package com.briletec.artquiz.model

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.AuthCredential

abstract class AuthSource(val activity: AppCompatActivity) {

    /**
     * Listeners run in the order they were added; FirebaseAuth adds one to each list when it is
     * constructed.
     */
    val onSuccess = mutableListOf<(AuthCredential) -> Unit>()
    val onFailure = mutableListOf<(String) -> Unit>()

    fun callOnFailure(msg: String) {
        onFailure.forEach { it(msg) }
    }

    fun callOnSuccess(credential: AuthCredential) {
        onSuccess.forEach { it(credential) }
    }

    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    abstract suspend fun auth()

    abstract suspend fun silentAuth() : Boolean
}
