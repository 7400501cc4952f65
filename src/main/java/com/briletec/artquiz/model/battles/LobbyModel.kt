/*
 * Wraps one lobby id, which is null when built without arguments.
 */
package com.briletec.artquiz.model.battles

data class LobbyModel(val lobbyId: String? = null){
}
