/*
 * Wraps the coin request as a suspend function of a coroutine scope that returns the user's coin
 * count, or null when the response has no result.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.UserService
import com.briletec.requests.data.Cache
import com.briletec.utils.ReflectionUtils
import kotlinx.coroutines.CoroutineScope

// Requests the current coin count from the server, bypassing the cache
internal class EventPresenterOnFirstViewAttachNewCoinsClosure3x1x1(
        private val presenter: EventPresenter
) : suspend (CoroutineScope) -> Int? {

    override suspend fun invoke(scope: CoroutineScope): Int? {
        val request = UserService.coins()
        request.cachingMode = Cache.REFRESH
        // The type reference keeps the generic ApiResult<UserCoinsModel> type for the call; a
        // missing result or coins field gives null, not 0.
        return request.call<ApiResult<UserCoinsModel>>(presenter,
                object : ReflectionUtils.TypeReference<ApiResult<UserCoinsModel>>() {}.superType)
                .result<UserCoinsModel>()
                ?.coins
    }

}
