package com.briletec.artquiz.fragments

import android.os.Bundle
import android.view.View
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.RatingsPagerPagerAdapter
import com.briletec.artquiz.databinding.FragmentRatingsPagerBinding
import com.briletec.artquiz.model.battles.RatingsPagerTab
import com.briletec.artquiz.presenters.RatingsPagerPresenter
import com.briletec.artquiz.views.RatingsPagerView
import com.google.android.material.tabs.TabLayoutMediator
import moxy.ktx.moxyPresenter

/**
 * The leaders screen opened from BattlesFragment: one RatingsFragment per RatingsPagerTab (weekly
 * and total), switched by the tabs. The season last chosen in a ratings tab is shown first.
 */
class RatingsPagerFragment :
    ToolbarFragment<FragmentRatingsPagerBinding>(R.layout.fragment_ratings_pager), RatingsPagerView {

    @Suppress("unused")
    private val presenter by moxyPresenter { RatingsPagerPresenter() }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
        binding.viewPager.adapter = RatingsPagerPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            RatingsFragment.savedSeasonIndex ?: 0
        )
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(RatingsPagerTab.values()[position].resId)
        }.attach()
    }
}
