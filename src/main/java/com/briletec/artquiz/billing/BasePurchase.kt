/*
 * Describes a purchase by nullable order and product ids plus a purchased flag.
 */
package com.briletec.artquiz.billing

interface BasePurchase {
    val orderId: String?
    val purchased: Boolean
    val productId: String?
}
