/*
 * Builds a Billing through a suspending invoke operator, so callers write factory() inside a
 * coroutine.
 */
package com.briletec.artquiz.billing

interface BillingFactory {
    suspend operator fun invoke(): Billing
}
