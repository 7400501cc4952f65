/*
 * Builds HTTP requests for the game backend by appending each action to the service base URL. Each
 * request gets the stored device token header when one exists, the default locale's language and a
 * log tag that is null in live builds.
 */
package com.briletec.artquiz.server

import com.briletec.artquiz.BuildConfig
import com.briletec.artquiz.model.Settings
import com.briletec.requests.http.HttpRequest
import java.util.Locale

open class AppRequest : HttpRequest {

    constructor(request: AppRequest) : super(request) {
        val xDeviceId = Settings.deviceToken
        if (xDeviceId != null) {
            headers["X-DeviceId"] = xDeviceId
        }
        logTag = if (BuildConfig.IS_LIVE) null else "HttpRequest"
        headers["Accept-Language"] = Locale.getDefault().language
    }

    constructor(action: String) : super("https://service.game-backend.example/$action") {
        val xDeviceId = Settings.deviceToken
        if (xDeviceId != null) {
            headers["X-DeviceId"] = xDeviceId
        }
        logTag = if (BuildConfig.IS_LIVE) null else "HttpRequest"
        headers["Accept-Language"] = Locale.getDefault().language
    }

    /**
     * Uses the copy constructor, which repeats the header setup on the copy.
     */
    public override fun copy(): AppRequest {
        return AppRequest(this)
    }
}
