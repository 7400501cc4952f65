/*
 * Opens websocket requests to the backend's ws path for an action, with the device token when
 * present, the locale's language and the user agent as headers. Each time gameId, lobbyId or
 * isTraining is set, the URL is rebuilt.
 */
package com.briletec.artquiz.server

import com.briletec.artquiz.model.Settings
import com.briletec.requests.http.HttpHelper
import com.briletec.requests.websockets.WsRequest
import java.util.Locale

class AppWsRequest(val action: String) :
    WsRequest("wss://service.game-backend.example/ws/$action") {
    var gameId: Int? = null
        set(value) {
            field = value
            updateUrl()
        }
    var lobbyId: String? = null
        set(value) {
            field = value
            updateUrl()
        }
    var isTraining: Boolean? = null
        set(value) {
            field = value
            updateUrl()
        }

    init {
        val xDeviceId = Settings.deviceToken
        if (xDeviceId != null) {
            headers["X-DeviceId"] = xDeviceId
        }
        headers["Accept-Language"] = Locale.getDefault().language
        headers["User-Agent"] = HttpHelper.getUserAgent()
    }

    private fun updateUrl() {
        // Only one query parameter is kept, by priority: with gameId 7 and a lobbyId both set, the
        // URL ends in ?id=7, and setting gameId back to null gives ?lobbyId instead.
        url = when {
            gameId != null -> "wss://service.game-backend.example/ws/$action?id=$gameId"
            lobbyId != null -> "wss://service.game-backend.example/ws/$action?lobbyId=$lobbyId"
            isTraining != null -> "wss://service.game-backend.example/ws/$action?training=true"
            else -> "wss://service.game-backend.example/ws/$action"
        }
    }
}
