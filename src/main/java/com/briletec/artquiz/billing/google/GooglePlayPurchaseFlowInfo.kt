/*
 * Bundles a connected BillingClient with the BillingFlowParams needed to launch the purchase flow.
 */
package com.briletec.artquiz.billing.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.briletec.artquiz.billing.BasePurchaseFlowInfo

class GooglePlayPurchaseFlowInfo(val client: BillingClient, val params: BillingFlowParams) : BasePurchaseFlowInfo
