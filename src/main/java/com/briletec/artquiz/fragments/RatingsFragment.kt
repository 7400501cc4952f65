/*
 * Shows one ratings tab as a RecyclerView list that a Moxy presenter fills by calling init with a
 * RatingsViewModel. The tab type and starting season come from the arguments, but a season index
 * kept in the companion takes priority. onViewCreated wires the adapter, divider and
 * pull-to-refresh. init then binds the model after a minimum delay, sizes the empty view and,
 * while time remains, refreshes the header row every second. Each tab's scroll position is stored
 * in the companion in onDestroyView and reapplied at the end of init, so it survives view
 * recreation.
 */
package com.briletec.artquiz.fragments

import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import androidx.core.content.getSystemService
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.RatingsAdapter
import com.briletec.artquiz.databinding.FragmentRatingsBinding
import com.briletec.artquiz.model.battles.RatingsPagerTab
import com.briletec.artquiz.presenters.RatingsPresenter
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.utils.doOnChildAttached
import com.briletec.artquiz.utils.HeaderObserver
import com.briletec.artquiz.utils.hapticVibrate
import com.briletec.artquiz.utils.minBy
import com.briletec.artquiz.viewmodels.RatingsViewModel
import com.briletec.artquiz.views.RatingsView
import com.briletec.ui.decorations.DividerDecoration
import com.briletec.ui.utils.color
import com.briletec.ui.utils.get
import com.briletec.ui.utils.totalBottom
import com.briletec.ui.utils.totalTop
import com.briletec.utils.dp
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import moxy.ktx.moxyPresenter
import kotlin.math.max

open class RatingsFragment :
    ToolbarFragment<FragmentRatingsBinding>(R.layout.fragment_ratings), RatingsView {

    /**
     * Shared by every instance in the process, so the chosen season and per-tab scroll positions
     * outlive a single fragment.
     */
    companion object {
        var savedSeasonIndex: Int? = null
        var scrollStates: MutableMap<RatingsPagerTab, ScrollState> = mutableMapOf()
    }

    private val type
        get() =
            arguments?.let {
                // API 33+ uses the typed overload; older versions cast. Missing arguments or a
                // non-matching value fall back to WEEKLY.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                    "type",
                    RatingsPagerTab::class.java
                )
                else it.getSerializable("type") as? RatingsPagerTab
            } ?: RatingsPagerTab.WEEKLY

    /**
     * Appending the tab name gives each tab type its own view cache id, so tabs of different types
     * do not share a presenter.
     */
    override fun getViewCacheId() = super.getViewCacheId() + type.name

    private val defaultSeasonIndex
        get() = arguments?.getInt("index", 0) ?: 0

    /**
     * The companion's savedSeasonIndex wins over the "index" argument; with neither set the
     * presenter starts at season 0.
     */
    private val presenter by moxyPresenter {

        RatingsPresenter(
            type,
            savedSeasonIndex ?: defaultSeasonIndex
        )
    }

    val seasonIndex
        get() = presenter.model.seasonIndex

    private var initJob: Job? = null
    private var periodJob: Job? = null
    private var onCreateTime: Long = 0
    private val currentScrollPos
        get() = (binding.rvItems.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    /**
     * Ranks children by their bound adapter position, with unbound children ranked last via
     * MAX_VALUE, and takes that child's top in pixels; an empty list gives 0.
     */
    private val currentScrollOffset
        get() = binding.rvItems.minBy { binding.rvItems[it]?.bindingAdapterPosition ?: Int.MAX_VALUE }?.top ?: 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        HeaderObserver(binding.rvItems).observe(::offsetEmptyView)
        binding.root.requestLayout()
        // A second layout pass is queued to run after the current one.
        binding.root.post { binding.root.requestLayout() }
        // A move vibrates, updates the presenter and drops the saved WEEKLY scroll so the old
        // position is not restored. It then redraws row 0 with the source as payload and logs the
        // entry.
        binding.rvItems.adapter =
            RatingsAdapter(onMove = { it, source ->
                context?.getSystemService<Vibrator>()?.hapticVibrate(10)
                presenter.moveRating(it)
                scrollStates.remove(RatingsPagerTab.WEEKLY)
                binding.rvItems.adapter?.notifyItemChanged(0, source)
                RatingsViewModel.logRatingEnter(RatingsPagerTab.WEEKLY, seasonIndex)
            })

        divider = DividerDecoration(
            requireContext(),
            colorId = R.color.divider,
            size = 2.dp
        )
        binding.rvItems.addItemDecoration(divider)
        binding.srlItems.setOnRefreshListener { presenter.loadRatings() }
        binding.srlItems.setColorSchemeColors(color(R.color.picton_blue))
        onCreateTime = System.currentTimeMillis()
    }

    private lateinit var divider: DividerDecoration
    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the addItemDecoration call in onViewCreated.
        binding.rvItems.removeItemDecoration(divider)
        scrollStates[type] = ScrollState(currentScrollPos, currentScrollOffset)
    }

    override fun init(model: RatingsViewModel) {
        // Cancelling first stops an earlier, still-delayed init from binding an older model.
        initJob?.cancel()
        initJob = launchUI(lifecycleScope) {
            // make sure at least 400 ms have passed since the view was created
            val delayMs = max(0L, 400 - (System.currentTimeMillis() - onCreateTime))
            // For example, if the view was created 150 ms ago the delay is 250 ms; at 500 ms max
            // clamps it to 0.
            delay(delayMs)
            binding.model = model
            binding.rvItems.adapter?.notifyItemChanged(0, Payload.ALL)
            binding.rvItems.doOnChildAttached { binding.rvItems.post { repairEmptyViewHeight() } }
            startRemainUpdater(model)
            // Restoring scroll waits briefly after binding. With no saved state for this tab the
            // coroutine just ends.
            delay(50)
            scrollStates[type]
                ?.also { (binding.rvItems.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(it.pos, it.offset) }
                ?: return@launchUI
        }
    }

    private fun repairEmptyViewHeight() {
        val nav = activity?.findViewById<View?>(R.id.navigation)
        val scroll =
            if (binding.rvItems.childCount > 0)
                binding.rvItems[0]
            else
                null

        if (nav != null && scroll != null) {
            // Stretches the empty view from the first row's bottom to the top of the activity's
            // navigation view.
            binding.emptyView.updateLayoutParams { height = nav.totalTop() - scroll.totalBottom() }
        }
    }

    private fun startRemainUpdater(model: RatingsViewModel) {
        periodJob?.cancel()
        // Runs only with a header and time left. The loop re-reads secondsRemain each second and
        // redraws row 0 until it reaches 0.
        if (model.header != null && model.secondsRemain > 0) {
            periodJob = launchUI(lifecycleScope) {
                while (model.secondsRemain > 0) {
                    delay(1000L)
                    binding.rvItems.adapter?.notifyItemChanged(0, Payload.ALL)
                }
            }
        }
    }

    private fun offsetEmptyView(header: View?) {
        (binding.emptyView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = header?.bottom ?: 0
        binding.emptyView.requestLayout()
    }

    /**
     * First visible position plus that row's top offset in pixels, as passed to
     * scrollToPositionWithOffset.
     */
    data class ScrollState(val pos: Int, val offset: Int)
}
