/*
 * Suspend block that sends the gold status purchase request for the presenter and decodes the
 * reply with BuyGoldStatusResultType. It returns the call result's data, whose payload type is
 * left as Any?.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.server.PurchaseService
import kotlinx.coroutines.CoroutineScope

internal class EnergyPresenterBuyGoldStatusResultClosure1x1(private val presenter: EnergyPresenter) :
        suspend (CoroutineScope) -> ApiResult<Any?>? {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<Any?>? {
        return PurchaseService.goldStatus()
                .call<ApiResult<Any?>>(presenter, BuyGoldStatusResultType().superType)
                .data
    }
}
