/*
 * Holds display values for one faberge item: its image, count and price text with their colours,
 * its flags, and a price text size that defaults to 16 passed through getSp.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable
import com.briletec.utils.getSp

data class FabergeViewModel(
        var id: Int = 0,
        var background: Drawable? = null,

        var image: String? = null,
        var count: String? = null,
        var countColor: Int = 0,
        var price: String? = null,
        var priceColor: Int = 0,
        var priceBackground: Drawable? = null,
        var isPopular: Boolean = false,
        var isProfit: Boolean = false,
        var enabled: Boolean = true,
        var priceTextSize: Float = getSp(16f),
        var priceFontId: Int? = null
)
