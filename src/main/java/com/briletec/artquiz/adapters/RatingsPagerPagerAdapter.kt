package com.briletec.artquiz.adapters

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.briletec.artquiz.fragments.RatingsFragment
import com.briletec.artquiz.model.battles.RatingsPagerTab

class RatingsPagerPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val defaultSeasonIndex: Int
) :
    FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int = RatingsPagerTab.values().size

    /**
     * The item id comes from the tab's ordinal, so it stays the same for a tab across process runs.
     */
    override fun getItemId(position: Int): Long {
        return RatingsPagerTab.values()[position].ordinal.toLong()
    }

    /**
     * Every tab's fragment opens on the same season index.
     */
    override fun createFragment(position: Int): RatingsFragment =
        RatingsPagerTab.values()[position].newInstance(defaultSeasonIndex)
}
