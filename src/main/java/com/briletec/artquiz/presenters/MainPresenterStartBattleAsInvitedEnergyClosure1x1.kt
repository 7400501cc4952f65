/*
 * Fetches the user's profile from the server with caching mode REFRESH and returns its energy
 * value. It returns null when the call yields no user model.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.UserService
import com.briletec.requests.data.Cache

import kotlinx.coroutines.CoroutineScope

internal class MainPresenterStartBattleAsInvitedEnergyClosure1x1(
    private val presenter: MainPresenter
) : suspend (CoroutineScope) -> Int? {

    override suspend fun invoke(scope: CoroutineScope): Int? {
        // The request is issued through the presenter and parsed as ApiResult<UserModel>. result()
        // unwraps it, and a null model makes the function return null.
        val userModel = UserService.profile().apply { cachingMode = Cache.REFRESH }
            .call<ApiResult<UserModel>>(presenter, MainPresenterStartBattleAsInvitedEnergyInvokeSuspendInlinedCallClosure1x1x1().superType).result()
        return userModel?.energy
    }
}
