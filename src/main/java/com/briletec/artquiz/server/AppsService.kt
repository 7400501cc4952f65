/*
 * Returns a GET request for a JSON list of cross-promoted apps in the device language, built
 * without the AppRequest headers.
 */
package com.briletec.artquiz.server

import com.briletec.requests.http.HttpRequest
import java.util.Locale

object AppsService {
    fun crossPromotionApps(): HttpRequest {
        return HttpRequest("https://www.game-studio.example/apps/apps-${Locale.getDefault().language}.json").apply {
            httpMethod = "GET"
        }
    }
}
