/*
 * Suspend block that loads the user's coin count for the presenter. It returns null when no model
 * comes back.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.UserService
import com.briletec.requests.data.Cache
import kotlinx.coroutines.CoroutineScope

internal class EnergyPresenterLoadPriceCoinsClosure1x1(private val presenter: EnergyPresenter) :
        suspend (CoroutineScope) -> Int? {

    override suspend fun invoke(scope: CoroutineScope): Int? {
        val request = UserService.coins()
                .apply { cachingMode = Cache.REFRESH }

        // result() unwraps the ApiResult, and the safe call turns a missing UserCoinsModel into a
        // null count.
        return request.call<ApiResult<UserCoinsModel?>>(presenter, LoadPriceCoinsType().superType)
                .result()
                ?.coins
    }
}
