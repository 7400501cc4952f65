/*
 * Holds display state for a puzzle purchase screen, blanking the price while an action runs and
 * keeping one lazily built glare drawable.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.artquiz.R
import com.briletec.artquiz.drawables.GlareDrawable
import com.briletec.artquiz.utils.daysToMillis
import com.briletec.ui.utils.color
import com.briletec.ui.utils.int_

data class BuyPuzzleViewModel(
        var headerUrl: String? = null,
        var pictureUrl: String? = null,
        var description: String? = null,
        var firstColor: Int = 0,
        var secondColor: Int = 0,
        var price: CharSequence? = null,
        var actionInProgress: Boolean = false
) {

    /**
     * While actionInProgress is true this returns an empty string, not null, whatever price holds.
     */
    val priceFormatted: CharSequence?
        get() = if (actionInProgress) "" else price

    val cachePeriodMillis: Long
        get() = R.integer.category_cache_period_in_days.int_().daysToMillis()

    /**
     * Built on first access and then reused for every later read.
     */
    val glare: GlareDrawable by lazy {
        GlareDrawable(R.color.photo_placeholder.color())
    }
}
