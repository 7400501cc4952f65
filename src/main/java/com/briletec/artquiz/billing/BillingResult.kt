/*
 * Outcome of processing a purchase: Success carries the product id, while Error and Cancelled are
 * singletons without data.
 */
package com.briletec.artquiz.billing

sealed interface BillingResult {
    class Success(val productId: String) : BillingResult
    object Error : BillingResult
    object Cancelled : BillingResult
}
