/*
 * Holds one purchasable product, resolving its image path with AppUtils.addHost and reading two
 * boolean flags from the features bitmask.
 */
package com.briletec.artquiz.model.monetization

import com.briletec.artquiz.utils.AppUtils

data class ProductModel(
        var id: Int = 0,
        var productId: String? = null,
        var image: String? = null,
        var features: Int = 0,
        var coins: Int = 0,
        var price: Float = 0.0f
) {
    val imageUrl: String?
        get() = AppUtils.addHost(image)
    /**
     * Each flag is true when its bit is set, so features = 2 gives isPopular false and isProfit
     * true.
     */
    val isPopular: Boolean
        get() = features and POPULAR > 0
    val isProfit: Boolean
        get() = features and PROFITABLY > 0

    companion object {
        // Bit flags stored in features
        const val POPULAR = 1
        const val PROFITABLY = 2
    }
}
