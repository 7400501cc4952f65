/*
 * Carries one favorite painting's display state plus a cache period set in resources.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.artquiz.R
import com.briletec.ui.utils.int_

data class FavoritePaintingViewModel(
    val id: Int = 0,
    var checked: Boolean = true,
    val imageUrl: String? = null,
    val hasLikeButton: Boolean = false
) {

    /**
     * Converts days to milliseconds at 86,400,000 per day, so 3 days gives 259,200,000.
     */
    val cachePeriodMillis: Long
        get() = int_(R.integer.category_cache_period_in_days) * 24 * 60 * 60 * 1000L
}
