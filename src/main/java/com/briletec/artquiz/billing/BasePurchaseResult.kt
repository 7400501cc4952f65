/*
 * Marker interface with no members, passed to BillingPostProcessor.processPurchaseResult for each
 * implementation to fill.
 */
package com.briletec.artquiz.billing

interface BasePurchaseResult
