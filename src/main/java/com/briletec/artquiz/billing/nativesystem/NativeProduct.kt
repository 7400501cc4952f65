/*
 * Adapts a server ProductModel to BaseProduct, with the price text built by the injected
 * formatter.
 */
package com.briletec.artquiz.billing.nativesystem

import com.briletec.artquiz.billing.BaseProduct
import com.briletec.artquiz.model.monetization.ProductModel

class NativeProduct(val data: ProductModel, val priceFormatter: (Float) -> String) : BaseProduct {

    /**
     * A null productId becomes an empty string.
     */
    override val id: String
        get() = data.productId.orEmpty()

    override val formattedPrice: String
        get() = priceFormatter(data.price)
}
