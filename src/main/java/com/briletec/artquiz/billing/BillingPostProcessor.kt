/*
 * Turns a BasePurchaseResult into a BillingResult: success with a product id, error or
 * cancellation.
 */
package com.briletec.artquiz.billing

interface BillingPostProcessor {
    suspend fun processPurchaseResult(result: BasePurchaseResult): BillingResult
}
