/*
 * Adapts Play ProductDetails to the BaseProduct interface.
 */
package com.briletec.artquiz.billing.google

import com.android.billingclient.api.ProductDetails
import com.briletec.artquiz.billing.BaseProduct

class GooglePlayProduct(val data: ProductDetails) : BaseProduct {
    override val id: String
        get() = data.productId

    /**
     * Drops zero cents, e.g. "$4.00" becomes "$4" and "4,00 €" becomes "4 €"; no one-time offer
     * gives "-".
     */
    override val formattedPrice: String
        get() = data.oneTimePurchaseOfferDetails?.formattedPrice?.replace(".00", "")?.replace(",00","") ?: "-"
}
