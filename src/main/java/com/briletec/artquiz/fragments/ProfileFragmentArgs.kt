/*
 * Carries the single integer argument userId for the profile screen, converting it to and from a
 * Bundle or a SavedStateHandle under the key "userId". The constructor default and both readers
 * fall back to -1 when the key is absent, so a value written by toBundle and read back by
 * fromBundle gives an equal object.
 */
package com.briletec.artquiz.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val userId: Int = -1,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putInt("userId", this@ProfileFragmentArgs.userId)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("userId", this@ProfileFragmentArgs.userId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            val __userId : Int
            if (bundle.containsKey("userId")) {
                __userId = bundle.getInt("userId")
            } else {
                __userId = -1
            }
            return ProfileFragmentArgs(__userId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFragmentArgs {
            val __userId : Int
            if (savedStateHandle.contains("userId")) {
                // A key that is present but holds null is rejected here; only a missing key gets
                // the -1 default.
                __userId = savedStateHandle["userId"] ?: throw
                        IllegalArgumentException("Argument \"userId\" of type integer does not support null values")
            } else {
                __userId = -1
            }
            return ProfileFragmentArgs(__userId)
        }
    }
}
