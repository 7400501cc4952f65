package com.briletec.artquiz.fragments

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.RewardsAdapter
import com.briletec.artquiz.databinding.FragmentRewardsBinding
import com.briletec.artquiz.model.MainTab
import com.briletec.artquiz.presenters.RewardsPresenter
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.RewardsViewModel
import com.briletec.artquiz.views.RewardsView
import com.briletec.navigation.findNavView
import com.briletec.utils.launchUI
import moxy.ktx.moxyPresenter

/**
 * The awards of the current user (no "userId" argument, or a negative one) or of another user.
 */
class RewardsFragment : ToolbarFragment<FragmentRewardsBinding>(R.layout.fragment_rewards), RewardsView {

    companion object {
        private var active = false

        /**
         * True while a rewards screen is started and the profile tab is the selected one.
         */
        fun isActive() = active

        var reloadWhenResume = false
    }

    private val presenter by moxyPresenter {
        RewardsPresenter(arguments?.getInt("userId", -1)?.takeIf { it >= 0 })
    }

    private val adapter = RewardsAdapter(arrayListOf())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEdgeToEdgeAsGenerale()
        binding.rvRewards.adapter = adapter
        // The empty-state image is shown gray and half transparent.
        binding.ivEmpty.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        binding.ivEmpty.alpha = 0.5f
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launchUI { updateIsActive() }
    }

    override fun onResume() {
        super.onResume()
        if (presenter.userId == null && !presenter.achievementsLoading && reloadWhenResume) {
            reloadWhenResume = false
            presenter.loadAchievements()
        }
    }

    override fun onStop() {
        super.onStop()
        lifecycleScope.launchUI { updateIsActive() }
    }

    private fun updateIsActive() {
        active = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                MainTab.values().getOrNull(findNavView()?.currentItem ?: -1)?.navId == R.navigation.nav_profile
    }

    override fun init(model: RewardsViewModel) {
        binding.model = model
        adapter.header = model.header
        adapter.items = model.items.toMutableList()
        binding.executePendingBindings()
    }

    override fun updateItems() {
        adapter.notifyItemRangeChanged(0, adapter.itemCount, Payload.ALL)
    }

    override fun showMessage(message: String?) {
        binding.tvMessage.visibility = View.VISIBLE
        binding.tvMessage.text = message
        binding.ivEmpty.visibility = View.VISIBLE
    }

    override fun hideMessage() {
        binding.tvMessage.visibility = View.GONE
        binding.ivEmpty.visibility = View.GONE
    }
}
