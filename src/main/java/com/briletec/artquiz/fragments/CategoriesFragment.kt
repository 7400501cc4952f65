/*
 * Shows the quiz category list in a Moxy-backed screen. CategoriesPresenter drives it through the
 * CategoriesView callbacks: showProgress, init, dismissProgress, showMessage and showCoins. The
 * fragment renders their data into CategoriesAdapter. A tap on a category leads to a paid preview,
 * a locked-category dialog, the daily picture flow or the levels screen. Reloads come from
 * profile-update events, a returning connection, a delayed check on each resume and the companion
 * reloadWhenResume flag. A "category" argument makes init open that category's levels once the
 * data arrives.
 */
package com.briletec.artquiz.fragments

import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.CategoriesAdapter
import com.briletec.artquiz.databinding.FragmentCategoriesBinding
import com.briletec.artquiz.dialogs.AllQuestionsBlockDialog
import com.briletec.artquiz.dialogs.DailyPictureTimeDialog
import com.briletec.artquiz.dialogs.FabergesDialog
import com.briletec.artquiz.dialogs.InfoDialog
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.DialogType
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.UserType
import com.briletec.artquiz.model.monetization.CategoryAccessStatus
import com.briletec.artquiz.presenters.CategoriesPresenter
import com.briletec.artquiz.screens.CategoryPreviewContract
import com.briletec.artquiz.screens.DailyPictureActivity
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.ViewCacheProvider
import com.briletec.artquiz.views.AppView
import com.briletec.artquiz.views.CategoriesView
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.buildTag
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.showDialog
import com.briletec.utils.ConnectionObserver
import com.briletec.utils.NetworkType
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import moxy.ktx.moxyPresenter

class CategoriesFragment : ToolbarFragment<FragmentCategoriesBinding>(R.layout.fragment_categories), CategoriesView {

    private val presenter by moxyPresenter { CategoriesPresenter() }
    private lateinit var adapter: CategoriesAdapter
    private var job: Job? = null
    private lateinit var offsetCallback: AppBarLayout.OnOffsetChangedListener

    /**
     * Gives -1 when there are no arguments or no "category" key, and -1 means no category is
     * opened automatically.
     */
    private val categoryId get() = arguments?.getInt("category", -1) ?: -1

    /**
     * A null result means the preview closed without a choice. Otherwise the root is hidden while
     * loading progress shows, and it is made visible again after navigating to the levels screen.
     */
    private val categoryPreviewLauncher = registerForActivityResult(CategoryPreviewContract()) { category ->
        if (category == null) return@registerForActivityResult
        (activity as AppView).showProgress(ProgressMode.LOADING)
        binding.root.alpha = 0f
        launchUI(lifecycleScope) {
            findNavController().navigate(CategoriesFragmentDirections.actionCategoriesToLevels(category))
            binding.root.alpha = 1f
        }
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        // Any profile-update event asks the presenter to load the current data again.
        collectEvents({ presenter.reloadCurrent() }, "com.briletec.artquiz.ACTION_UPDATE_PROFILE")

        // The observer is bound to this fragment, and the NetworkType receiver of the lambda is
        // passed on to onConnectionChanged.
        ConnectionObserver(this) { onConnectionChanged(this) }
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)

        setupEdgeToEdgeAsGenerale()

        // The listener is kept in a field so onDestroyView removes this same instance. A new
        // method reference would be a different object and would not be removed.
        offsetCallback = AppBarLayout.OnOffsetChangedListener(::onOffsetChanged)
        binding.appbar.addOnOffsetChangedListener(offsetCallback)

        adapter = CategoriesAdapter(mutableListOf()) { onCategoryClick(it) }
        binding.rvItems.adapter = adapter
        (activity as? ViewCacheProvider)?.viewPool()?.let { binding.rvItems.setRecycledViewPool(it) }
        binding.ivEmpty.apply {
            // Zero saturation makes the empty-state image grayscale, and half alpha mutes it
            // further.
            setColorFilter(ColorMatrix().also { colorMatrix -> colorMatrix.setSaturation(0f) }.let { ColorMatrixColorFilter(it) })
            alpha = 0.5f
        }

        binding.btnFaberge.setOnGroupSingleTap(500L) {
            activity?.showDialog(FabergesDialog::class, null, buildTag(FabergesDialog::class))
        }
    }

    private fun onOffsetChanged(appbar: AppBarLayout?, offset: Int) {
        with(AppUtils) {
            if (appbar == null) return
            applyCollapseOffsets(appbar, binding.tvCategories, offset)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.appbar.removeOnOffsetChangedListener(offsetCallback)
    }

    override fun showError(message: String?) {}

    override fun onResume() {
        super.onResume()

        adapter.items.firstOrNull { it.isDailyPicture }?.let {
            // Clearing the daily picture item's cached decor image and then rebinding position 0
            // with Payload.ALL rebuilds that row on return. Position 0 is refreshed wherever the
            // daily item sits.
            it._decorImage = null
        }
        if (adapter.itemCount > 0) adapter.notifyItemChanged(0, Payload.ALL)

        // The previous job is cancelled first, so quick repeated resumes leave one pending check.
        // It runs one second after the last resume and only while ConnectionObserver reports a
        // connection.
        job?.cancel()
        job = launchHere(lifecycleScope) {
            delay(1000L)
            if (ConnectionObserver.hasConnection) presenter.reloadIfNeeded()
        }

        // The flag is reset before the reload, so one request triggers exactly one reload.
        if (reloadWhenResume) {
            reloadWhenResume = false
            presenter.reloadCurrent()
        }
    }

    override fun showProgress(mode: ProgressMode) {
        if (mode == ProgressMode.LOADING) {
            // Builds seven placeholders with ids -1 to -7: index 0 gives -1 and index 6 gives -7.
            // The list stays invisible until dismissProgress restores its alpha.
            val placeholders = (0..6).map { Category(-(it + 1)) }
            adapter.items = placeholders.toMutableList()
            binding.rvItems.alpha = 0f
        }
    }

    override fun dismissProgress() {
        binding.rvItems.alpha = 1f
    }

    override fun init(categories: List<Category>) {
        adapter.items = categories.toMutableList()
        binding.rvItems.invalidateItemDecorations()
        // Every row is rebound with Payload.ALL after the items are replaced, and decorations are
        // recomputed for the new set first.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, Payload.ALL)

        // For a passed id whose category is available, navigation happens 200 ms later and the
        // argument is removed, so a later init does not navigate again. An id that is missing or
        // unavailable is silently ignored.
        if (categoryId != -1) {
            categories.find { it.id == categoryId }?.let { category ->
                if (category.isAvailable) {
                    launchUI(lifecycleScope) {
                        delay(200L)
                        findNavController().navigate(CategoriesFragmentDirections.actionCategoriesToLevels(category))
                        arguments?.remove("category")
                    }
                }
            }
        }
    }

    override fun showCoins(text: String) {
        binding.tvMyFaberge.text = text
    }

    override fun showMessage(message: String) {
        binding.tvMessage.visibility = View.VISIBLE
        binding.tvMessage.text = message
        binding.ivEmpty.visibility = View.VISIBLE
        binding.vOver.visibility = View.VISIBLE
    }

    override fun hideMessage() {
        binding.tvMessage.visibility = View.GONE
        binding.ivEmpty.visibility = View.GONE
        binding.vOver.visibility = View.GONE
    }

    override fun showDailyPictureTimes() {
        activity?.showDialog(DailyPictureTimeDialog::class, null, buildTag(DailyPictureTimeDialog::class))
    }

    override fun showDailyPicture() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing DailyPictureActivity in the task forward and
        // clears the activities above it.
        showActivity(DailyPictureActivity::class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
    }

    private fun onConnectionChanged(type: NetworkType) {
        // Any network type other than NONE asks the presenter to reload if it needs to.
        if (type != NetworkType.NONE) {
            presenter.reloadIfNeeded()
        }
    }

    private fun onCategoryClick(category: Category) {
        // Locked categories ignore taps.
        if (category.isLocked) return

        if (category.isDailyPicture) {
            checkSettingsAndShowDailyPicture()
            return
        }

        // Blocks further taps during the transition. Every branch below unlocks them after 200 ms,
        // but the daily picture path returned above and never locks.
        adapter.lockCategories(true)

        // Order matters. A category that costs coins and requires payment always goes to the
        // preview, whether or not it is available. Other unavailable categories show a dialog
        // unless the user is an admin, who falls through to navigation. For example, coins 0,
        // unavailable and a regular user gives AllQuestionsBlockDialog or the CATEGORY_LOCKED
        // InfoDialog.
        if (category.coins > 0 && category.status == CategoryAccessStatus.REQUIRES_PAY) {
            categoryPreviewLauncher.launch(category)
        } else if (!category.isAvailable && Settings.userType != UserType.ADMIN) {
            if (category.isAllQuestions) {
                context?.showDialog(AllQuestionsBlockDialog::class, null, buildTag(AllQuestionsBlockDialog::class))
            } else {
                context?.showDialog(InfoDialog::class, bundle("type" to DialogType.CATEGORY_LOCKED), buildTag(InfoDialog::class))
            }
        } else {
            // Every entry is logged, and a second event marks entries made without a connection.
            AppUtils.logEvent("categoryEnter", bundle("categoryId" to category.id.toString()))
            if (!ConnectionObserver.hasConnection) {
                AppUtils.logEvent("categoryEnterOffline", bundle("categoryId" to category.id.toString()))
            }
            findNavController().navigate(CategoriesFragmentDirections.actionCategoriesToLevels(category))
        }

        launchUI(lifecycleScope) {
            delay(200L)
            adapter.lockCategories(false)
        }
    }

    fun checkSettingsAndShowDailyPicture() {
        presenter.checkSettingsAndShowDailyPicture()
    }

    companion object {
        /**
         * A flag shared across the whole process, read and cleared in onResume.
         */
        var reloadWhenResume = false
    }
}
