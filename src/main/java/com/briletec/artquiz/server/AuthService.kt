/*
 * Builds the authentication requests for the backend: registering the device with its Android ID
 * and timezone, updating the push token and signing in with a token.
 */
package com.briletec.artquiz.server

import android.provider.Settings
import com.briletec.utils.Utils
import java.util.TimeZone

object AuthService {
    fun updateDevice(): AppRequest {
        val deviceId = Settings.Secure.getString(Utils.context.contentResolver, Settings.Secure.ANDROID_ID)
        return AppRequest("api/Auth/UpdateDevice").apply {
            // rawOffset is in milliseconds and leaves out daylight saving, so UTC+3 gives 10800000
            // / 1000 / 60 = 180 minutes.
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
}
