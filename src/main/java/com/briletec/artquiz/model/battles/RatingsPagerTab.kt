/*
 * Defines the ratings pager tabs, each with a title resource, and builds the fragment shown for a
 * tab.
 */
package com.briletec.artquiz.model.battles

import com.briletec.artquiz.R
import com.briletec.artquiz.fragments.RatingsFragment
import com.briletec.utils.bundle
import java.io.Serializable

enum class RatingsPagerTab(val resId: Int) : Serializable {
    WEEKLY(R.string.weekly),
    TOTAL(R.string.general);

    fun newInstance(defaultSeasonIndex: Int) = RatingsFragment().apply {
        // Puts the tab itself under "type" and the season index under "index".
        arguments = bundle("type" to this@RatingsPagerTab, "index" to defaultSeasonIndex)
    }
}
