package com.briletec.artquiz.billing.google

import com.android.billingclient.api.Purchase
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.server.PurchaseService
import com.briletec.requests.ResponseInfo
import kotlinx.coroutines.CoroutineScope

internal class GooglePlayBillingProcessorConfirmPurchaseAsyncCodeClosure1x1(private val purchase: Purchase) :
    suspend (CoroutineScope) -> Int? {
    /**
     * Sends the first product id and the purchase token to the server; returns the response code,
     * or the request's own code (no connection, HTTP error) when no answer came back.
     */
    override suspend fun invoke(scope: CoroutineScope): Int? {
        // first() throws if the purchase has no products, unlike the firstOrNull matching used
        // elsewhere.
        val purchaseId = purchase.products.first()
        val billingToken = purchase.purchaseToken
        val info: ResponseInfo<ApiResult<Any>> = PurchaseService.purchase(purchaseId, billingToken)
            .call(null, PurchaseCodeTypeReference().superType)
        return info.data?.code ?: info.code
    }
}
