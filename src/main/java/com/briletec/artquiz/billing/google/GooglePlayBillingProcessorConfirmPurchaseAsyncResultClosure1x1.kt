/*
 * Consumes a purchase through the processor's billing client, so a one-time product can be bought
 * again; the suspend consumePurchase extension from the billing KTX library returns a
 * ConsumeResult holding the billing result.
 */
package com.briletec.artquiz.billing.google

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase
import kotlinx.coroutines.CoroutineScope

internal class GooglePlayBillingProcessorConfirmPurchaseAsyncResultClosure1x1(
    private val processor: GooglePlayBillingProcessor,
    private val purchase: Purchase
) : suspend (CoroutineScope) -> ConsumeResult {
    override suspend fun invoke(scope: CoroutineScope): ConsumeResult {
        // The purchase token alone identifies the purchase to consume.
        return processor.billingClient.consumePurchase(
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        )
    }
}
