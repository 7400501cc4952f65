/*
 * Creates the battle websocket, whose query is set later through its fields, plus HTTP requests
 * for a game's questions and for a new lobby.
 */
package com.briletec.artquiz.server

object BattlesService {
    fun connect(): AppWsRequest {
        return AppWsRequest("battle")
    }

    fun questions(gameId: Int): AppRequest {
        return AppRequest("api/battle/questions").apply {
            params = mapOf("id" to gameId)
        }
    }

    fun createLobby(): AppRequest {
        return AppRequest("api/battle/createlobby")
    }
}
