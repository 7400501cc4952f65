/*
 * Exposes products and purchases as flows that may emit null, along with suspend calls to check
 * availability, load products by id and start a purchase flow.
 */
package com.briletec.artquiz.billing

import kotlinx.coroutines.flow.Flow

interface Billing {
    val products: Flow<List<BaseProduct>?>
    val purchases: Flow<List<BasePurchase>?>
    val onConfirmNewPurchases: Flow<List<BasePurchase>>

    suspend fun isAvailable(): Boolean
    suspend fun queryProducts(productIds: List<String>)
    suspend fun startPurchaseFlow(productId: String): BasePurchaseFlowInfo?
    suspend fun processStartPurchaseFlowResult(responseCode: Int): BillingFlowResult
}
