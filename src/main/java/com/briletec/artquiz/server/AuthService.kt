package com.briletec.artquiz.server

import android.provider.Settings
import com.briletec.utils.Utils
import java.util.TimeZone

object AuthService {
    fun updateDevice(): AppRequest {
        // The platform's ANDROID_ID identifies the device to the server.
        val deviceId = Settings.Secure.getString(Utils.context.contentResolver, Settings.Secure.ANDROID_ID)
        return AppRequest("api/Auth/UpdateDevice").apply {
            params = mapOf(
                "deviceId" to deviceId,
                "timezoneOffset" to TimeZone.getDefault().rawOffset / 1000 / 60
            )
            progressMode = 0
        }
    }

    fun updatePushToken(token: String?): AppRequest {
        return AppRequest("api/Auth/UpdatePushToken").apply {
            params = mapOf("token" to token)
        }
    }

    fun signIn(token: String): AppRequest {
        return AppRequest("api/Auth/SignIn").apply {
            params = mapOf("token" to token)
        }
    }

    /** Moves one category of the old local progress to the server; [share] is its part of all levels. */
    fun convertCategoryLevel(
        categoryId: Int,
        level: Int,
        correctAnswers: Int,
        share: Float,
        incorrectAnswers: Int
    ): AppRequest {
        return AppRequest("api/Auth/ConvertCategoryLevel").apply {
            params = mapOf(
                "categoryId" to categoryId,
                "level" to level,
                "correctAnswers" to correctAnswers,
                "share" to share,
                "incorrectAnswers" to incorrectAnswers
            )
        }
    }
}
