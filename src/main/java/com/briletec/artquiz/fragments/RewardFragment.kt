/*
 * Shows a user's achievements in a RecyclerView and follows the callbacks of a Moxy presenter,
 * which is created lazily from the userId navigation argument. The presenter pushes data through
 * init and updateItems, and toggles the empty state with showMessage and hideMessage. The adapter
 * is lateinit, so those callbacks depend on onActivityCreated having built it. Two companion flags
 * are shared with other code: isActive is recomputed on start, stop and tab change, and
 * reloadWhenResume is consumed in onResume.
 */
package com.briletec.artquiz.fragments

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.core.content.ContextCompat
import app.core.coroutines.launchUI
import app.core.navigation.findNavView
import app.core.quiz.adapters.RewardAdapter
import app.core.quiz.databinding.RewardBinding
import app.core.quiz.decorations.MarginItemDecoration
import app.core.quiz.fragments.BaseFragment
import app.core.quiz.fragments.RewardArgs
import app.core.quiz.payloads.AdapterPayload
import app.core.quiz.common.Analytics
import app.core.quiz.common.RecycledPoolProvider
import app.core.quiz.common.TabChangeListener
import app.core.quiz.views.RewardView
import com.briletec.artquiz.R
import com.briletec.artquiz.model.AchievementModel
import com.briletec.artquiz.model.MainTab
import com.briletec.artquiz.presenters.RewardPresenter
import com.briletec.artquiz.utils.setArrowColor
import com.briletec.ui.utils.color
import com.briletec.ui.utils.dpToPx
import moxy.ktx.moxyPresenter

class RewardFragment : BaseFragment<RewardBinding>(R.layout.fragment_reward), RewardView,
    TabChangeListener {

    private val args by navArgs<RewardArgs>()

    companion object {
        // True only while this fragment is at least STARTED and the selected main tab maps to the
        // profile navigation graph. Only this class can write it.
        var isActive: Boolean = false
            private set
        // Other code may set this flag. onResume clears it and reloads, but only for the current
        // user's own achievements and only when no load is in progress.
        var reloadWhenResume = false
    }

    lateinit var adapter: RewardAdapter
    private lateinit var marginDecoration: MarginItemDecoration

    private val presenter by moxyPresenter {
        // A negative id, such as -1, becomes null, which onResume treats as the current user's own
        // profile.
        val userId = args.userId.takeIf { it >= 0 }
        RewardPresenter(userId)
    }

    override fun init(categories: List<AchievementModel>) {
        adapter.animateTo(categories)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Analytics.logEvent("awardsEnter")

        binding.toolbar.run {
            setArrowColor(color(R.color.picton_blue))
        }

        adapter = RewardAdapter(
            requireContext(),
            arrayListOf()
        )

        (activity as? RecycledPoolProvider)?.viewPool()?.let {
            binding.rvRewards.setRecycledViewPool(it)
        }

        binding.rvRewards.adapter = adapter

        marginDecoration = MarginItemDecoration(
            top = dpToPx(15f)
        )
        binding.rvRewards.addItemDecoration(marginDecoration)

        val progressDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.template_progress) as LayerDrawable
        // Layer index 1 must be a ScaleDrawable that wraps a GradientDrawable, or these casts
        // throw ClassCastException.
        val scaleDrawable = progressDrawable.getDrawable(1) as ScaleDrawable

        val gradientDrawable: GradientDrawable =
            scaleDrawable.drawable as GradientDrawable

        gradientDrawable.setColors(
            intArrayOf(color(R.color.gradient_pt1), color(R.color.gradient_pt2), color(R.color.gradient_pt3))
        )

        val colorMatrix = ColorMatrix()
        // Saturation 0 makes the empty-state image grayscale, and the next line also makes it half
        // transparent.
        colorMatrix.setSaturation(0f)
        binding.ivEmpty.colorFilter = ColorMatrixColorFilter(colorMatrix)
        binding.ivEmpty.alpha = 0.5f
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onActivityCreated creates a new decoration each time, so the old one is detached when
        // the view goes away.
        binding.rvRewards.removeItemDecoration(marginDecoration)
    }

    override fun hideMessage() {
        binding.tvMessage.visibility = View.GONE
        binding.ivEmpty.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()

        // For example, with userId null, no load running and the flag set, the flag is cleared and
        // exactly one reload starts.
        if (presenter.userId == null && !presenter.achievementsLoading && reloadWhenResume) {
            reloadWhenResume = false
            presenter.loadAchievements()
        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launchUI { updateIsActive() }
    }

    override fun onStop() {
        super.onStop()
        lifecycleScope.launchUI { updateIsActive() }
    }

    override fun showMessage(message: String) {
        binding.tvMessage.visibility = View.VISIBLE
        binding.tvMessage.text = message
        binding.ivEmpty.visibility = View.VISIBLE
    }

    // Active while the fragment is started and the profile tab is the selected one.
    private fun updateIsActive() {
        isActive = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                MainTab.values().getOrNull(findNavView()?.currentItem ?: -1)?.navId == R.navigation.nav_profile
    }

    override fun showError(message: String) {

    }

    override fun updateItems() {
        // Rebinds every current item with the ALL payload rather than replacing the list.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, AdapterPayload.ALL)
    }

    override fun onTabChanged(tabId: Int) {
        // Any tab switch re-evaluates isActive, because the profile tab may have been selected or
        // left.
        lifecycleScope.launchUI { updateIsActive() }
    }
}
