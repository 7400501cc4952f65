/*
 * Moxy presenter for the ratings pager. Its only logic resets the static scroll and season state
 * that RatingsFragment shares across instances.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.fragments.RatingsFragment
import com.briletec.artquiz.views.RatingsPagerView
import moxy.InjectViewState

@InjectViewState
class RatingsPagerPresenter : AppPresenter<RatingsPagerView>() {

    override fun onDestroy() {
        super.onDestroy()
        // Moxy calls onDestroy only when the presenter is finally discarded, so a later pager
        // starts with no saved scroll positions or season.
        RatingsFragment.scrollStates.clear()
        RatingsFragment.savedSeasonIndex = null
    }

}
