package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.UserService
import com.briletec.requests.data.Cache
import kotlinx.coroutines.CoroutineScope

internal class EnergyPresenterLoadPriceCoinsClosure1x1(private val presenter: EnergyPresenter) :
        suspend (CoroutineScope) -> Int? {

    override suspend fun invoke(scope: CoroutineScope): Int? {
        val request = UserService.coins()
                .apply { cachingMode = Cache.REFRESH }

        return request.call(presenter, LoadPriceCoinsType().superType)
                .result()
                ?.coins
    }
}
