/*
 * Carries a SKU id, its purchase token and a purchased flag.
 */
package com.briletec.artquiz.model.monetization

data class SkuPurchase(
        var id: String? = null,
        var token: String? = null,
        var purchased: Boolean = false
)
