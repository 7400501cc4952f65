/*
 * A registered order's numeric id and product id, defaulting to zero and empty.
 */
package com.briletec.artquiz.billing.nativesystem

data class OrderInfo(
    val id: Int = 0,
    val productId: String = "",
)
