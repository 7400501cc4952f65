/*
 * Exposes a Play Billing Purchase through the BasePurchase interface.
 */
package com.briletec.artquiz.billing.google

import com.android.billingclient.api.Purchase
import com.briletec.artquiz.billing.BasePurchase

class GooglePlayPurchase(val data: Purchase) : BasePurchase {
    override val orderId: String?
        get() = data.orderId

    /**
     * PENDING and UNSPECIFIED_STATE purchases both report false.
     */
    override val purchased: Boolean
        get() = data.purchaseState == Purchase.PurchaseState.PURCHASED

    /**
     * Only the first product id is reported; an empty product list gives null.
     */
    override val productId: String?
        get() = data.products.firstOrNull()
}
