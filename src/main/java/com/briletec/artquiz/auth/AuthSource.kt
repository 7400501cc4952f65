package com.briletec.artquiz.auth

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.auth.AuthCredential

/**
 * Base for sign-in providers hosted by an activity or a fragment; listeners in onSuccess and
 * onFailure are called in the order they were added.
 */
abstract class AuthSource private constructor(val activity: AppCompatActivity?, val fragment: Fragment?) {

    constructor(activity: AppCompatActivity) : this(activity, null)
    constructor(fragment: Fragment) : this(null, fragment)

    val onSuccess = mutableListOf<(AuthCredential) -> Unit>()
    val onFailure = mutableListOf<(String) -> Unit>()

    fun callOnFailure(msg: String) {
        onFailure.forEach { it(msg) }
    }

    fun callOnSuccess(credential: AuthCredential) {
        onSuccess.forEach { it(credential) }
    }

    fun logError(msg: String) {
        Log.e("AuthSource", msg)
    }

    abstract suspend fun auth()

    /**
     * Returns false when no credential can be had without the user, letting the caller fall back
     * to another sign-in.
     */
    abstract suspend fun silentAuth(): Boolean
}
