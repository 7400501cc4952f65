/*
 * Confirms a batch of purchases through the processor in list order and, if any confirmation
 * succeeds, notifies the processor's update and confirm-success callbacks.
 */
package com.briletec.artquiz.billing.google

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

internal class GooglePlayBillingProcessorConfirmPurchasesClosure(
    private val purchases: List<Purchase>,
    private val processor: GooglePlayBillingProcessor
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var success = false
        // Once success is true, the short-circuit skips confirmPurchase for every later purchase
        // in the list.
        purchases.forEach { purchase ->
            if (!success && processor.confirmPurchase(purchase)) success = true
        }
        if (success) {
            // onUpdate fires only when skuPurchases is non-null; onConfirmSuccess receives the
            // whole list, not just the confirmed purchase.
            processor.skuPurchases?.let { processor.onUpdate?.invoke(it) }
            processor.onConfirmSuccess?.invoke(purchases)
        }
    }
}
