/*
 * The mutable purchase record parsed from the server's create-purchase response, where every field
 * defaults to zero or null.
 */
package com.briletec.artquiz.billing.nativesystem

data class ProductBillingModel(
    var id: Int = 0,
    var type: PurchaseType? = null,
    var status: PurchaseStatus? = null,
    var paymentId: String? = null,
    var url: String? = null,
    var redirectUrl: String? = null,
)
