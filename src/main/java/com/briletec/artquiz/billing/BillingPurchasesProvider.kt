/*
 * A single suspending request to query purchases, which returns no value to its caller.
 */
package com.briletec.artquiz.billing

interface BillingPurchasesProvider {
    suspend fun queryPurchases()
}
