/*
 * Holds display state for one puzzle history entry (name, image, coin price and lock, check and
 * glare flags) and derives a cache period, whether a price exists, and a light drawable tinted
 * with the name color.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.artquiz.R
import com.briletec.artquiz.drawables.LightDrawable
import com.briletec.ui.utils.dimen
import com.briletec.ui.utils.int_
import com.briletec.utils.getDp

data class PuzzleHistoryViewModel(
        var id: Int = 0,
        var name: String? = null,
        var nameColor: Int = 0,
        var imageUrl: String? = null,

        var coins: String? = null,
        var coinImageUrl: String? = null,

        var showGlare: Boolean = false,
        var hasLock: Boolean = false,
        var hasCheck: Boolean = false
) {

    /**
     * Converts the configured day count to milliseconds; for example, 7 days gives 7 * 86400 *
     * 1000 = 604,800,000.
     */
    fun getCachePeriodMillis(): Long = int_(R.integer.category_cache_period_in_days) * 86400 * 1000L

    val hasPrice: Boolean
            get() {
                // A local copy of the mutable property lets the null check smart-cast it to a
                // non-null String.
                val coins = coins
                // A null value, an empty string or the exact text "0" all count as having no
                // price.
                return coins != null && coins.length > 0 && coins != "0"
            }


    /**
     * Builds a new drawable on every access, sized from the light_size dimension.
     */
    val lightDrawable: LightDrawable
        get() = LightDrawable(color = nameColor, size = dimen(R.dimen.light_size))
}
