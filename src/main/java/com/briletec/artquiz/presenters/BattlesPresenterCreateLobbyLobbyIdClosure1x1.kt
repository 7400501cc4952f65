/*
 * Asks the battles service to create a lobby and returns the new lobby's id, or null when the
 * result holds no lobby.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.LobbyModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.BattlesService
import com.briletec.utils.ReflectionUtils.TypeReference
import kotlinx.coroutines.CoroutineScope

/**
 * create new lobby
 * @return lobbyId
 */
internal class BattlesPresenterCreateLobbyLobbyIdClosure1x1(
    private val presenter: BattlesPresenter
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val r = BattlesService.createLobby()
        // The anonymous subclass keeps the full generic type ApiResult<LobbyModel>, and its
        // superType is what call is given as the expected response type.
        val t = object : TypeReference<ApiResult<LobbyModel>>() {}
        val response = r.call<ApiResult<LobbyModel>>(presenter, t.superType)
        val res = response.result()
        return res?.lobbyId
    }
}
