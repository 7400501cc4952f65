/*
 * Marker interface with no members, returned nullable by Billing.startPurchaseFlow for each
 * implementation to fill.
 */
package com.briletec.artquiz.billing

interface BasePurchaseFlowInfo
