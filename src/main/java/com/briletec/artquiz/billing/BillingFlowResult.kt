/*
 * A closed set of four outcomes of starting a purchase flow, so a when over it needs no else
 * branch.
 */
package com.briletec.artquiz.billing

sealed interface BillingFlowResult {
    object Ok : BillingFlowResult
    object Unavailable : BillingFlowResult
    object Disconnected : BillingFlowResult
    object AlreadyOwned : BillingFlowResult
}
