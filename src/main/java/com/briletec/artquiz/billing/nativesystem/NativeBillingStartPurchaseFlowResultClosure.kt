/*
 * A suspending lambda that asks PurchaseService to create a purchase for the product's server id
 * and returns the response wrapper unchanged.
 */
package com.briletec.artquiz.billing.nativesystem

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.server.PurchaseService
import com.briletec.requests.ResponseInfo
import com.briletec.utils.ReflectionUtils

import kotlinx.coroutines.CoroutineScope

// Registers the purchase of the given product on the server.
internal class NativeBillingStartPurchaseFlowResultClosure(
    private val nativeProduct: NativeProduct,
) : suspend (CoroutineScope) -> ResponseInfo<ApiResult<ProductBillingModel>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseInfo<ApiResult<ProductBillingModel>> {
        // The anonymous TypeReference subclass supplies the full generic type
        // ApiResult<ProductBillingModel>, which a plain class literal would lose to erasure.
        return PurchaseService.create(nativeProduct.data.id)
            .call(null, object : ReflectionUtils.TypeReference<ApiResult<ProductBillingModel>>() {}.superType)
    }
}
