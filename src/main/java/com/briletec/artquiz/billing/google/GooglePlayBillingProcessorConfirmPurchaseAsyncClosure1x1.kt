/*
 * Predicate that matches a purchase by its first product id; two purchases with empty product
 * lists both yield null and so match.
 */
package com.briletec.artquiz.billing.google

import com.android.billingclient.api.Purchase

internal class GooglePlayBillingProcessorConfirmPurchaseAsyncClosure1x1(private val purchase: Purchase) : (Purchase) -> Boolean {
    override fun invoke(it: Purchase): Boolean {
        return it.products.firstOrNull() == purchase.products.firstOrNull()
    }
}
