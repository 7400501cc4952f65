/*
 * Shows the list of puzzle stories through a Moxy presenter. Tapping a story opens it through an
 * activity-result contract, or shows an info dialog when the story is locked and the user is not
 * an admin. A "category" argument makes init open the matching story once and then drop the
 * argument. The shared reloadWhenResume flag makes the next onResume ask the presenter to reload.
 */
package com.briletec.artquiz.fragments

import android.os.Bundle
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.PuzzleHistoriesAdapter
import com.briletec.artquiz.databinding.FragmentPuzzleHistoryListBinding
import com.briletec.artquiz.dialogs.InfoDialog
import com.briletec.artquiz.dialogs.MusicSettingsDialog
import com.briletec.artquiz.model.DialogType
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.UserType
import com.briletec.artquiz.model.puzzle.PuzzleStoryAccessStatus
import com.briletec.artquiz.presenters.PuzzleHistoryListPresenter
import com.briletec.artquiz.screens.PuzzleHistoryContract
import com.briletec.artquiz.screens.PuzzleHistoryIn
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.PuzzleHistoryListViewModel
import com.briletec.artquiz.viewmodels.PuzzleHistoryViewModel
import com.briletec.artquiz.views.PuzzleHistoryListView
import com.briletec.ui.utils.buildTag
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showDialog
import com.briletec.utils.bundle
import moxy.ktx.moxyPresenter

class PuzzleHistoryListFragment :
    ToolbarFragment<FragmentPuzzleHistoryListBinding>(R.layout.fragment_puzzle_history_list),
    PuzzleHistoryListView {
    private val presenter by moxyPresenter { PuzzleHistoryListPresenter() }
    /**
     * Reads the "category" argument as a story id. -1 means none, whether the key or the whole
     * arguments Bundle is missing.
     */
    private val storyId: Int
        get() = arguments?.getInt("category", -1) ?: -1

    private val puzzleHistoryLauncher = registerForActivityResult(PuzzleHistoryContract()) { success ->
        // NO-OP
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
        setupEdgeToEdgeAsGenerale()
        // The listener is kept in a field so that onDestroyView can remove this same instance from
        // the app bar.
        offsetCallback = AppBarLayout.OnOffsetChangedListener(::onOffsetChanged)
        binding.appbar.addOnOffsetChangedListener(offsetCallback)
        binding.rvItems.adapter = PuzzleHistoriesAdapter(::onHistoryClick)

        binding.btnMusic.setOnGroupSingleTap {
            activity?.showDialog(MusicSettingsDialog::class, null, buildTag(MusicSettingsDialog::class))
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so one request causes one reload.
        if (reloadWhenResume) {
            reloadWhenResume = false
            presenter.reloadCurrent()
        }
    }

    private lateinit var offsetCallback: AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>

    override fun onDestroyView() {
        super.onDestroyView()
        binding.appbar.removeOnOffsetChangedListener(offsetCallback)
    }

    private fun onOffsetChanged(appbar: AppBarLayout?, offset: Int) {
        appbar?.let {
            AppUtils.applyCollapseOffsets(it, binding.tvTitle, offset)
        }
    }

    override fun init(model: PuzzleHistoryListViewModel?) {
        binding.model = model
        // The argument is removed only when an item matches. If no item matches, it stays and is
        // tried again on the next init.
        if (storyId != -1) {
            model?.items?.firstOrNull { it.id == storyId }?.let {
                onHistoryClick(it)
                arguments?.remove("category")
            }
        }

    }

    private fun onHistoryClick(model: PuzzleHistoryViewModel) {
        // A click is matched by id against the presenter's current items, and an id missing there
        // is ignored.
        val historyModel = presenter.items?.find { it.id == model.id } ?: return

        // Admins can open stories marked NOT_AVAILABLE, while other users see the HISTORY_LOCKED
        // dialog.
        if (historyModel.status == PuzzleStoryAccessStatus.NOT_AVAILABLE && Settings.userType != UserType.ADMIN) {
            activity?.showDialog(
                InfoDialog::class,
                bundle("type" to DialogType.HISTORY_LOCKED),
                buildTag(InfoDialog::class),
            )
        } else {
            puzzleHistoryLauncher.launch(PuzzleHistoryIn(historyModel))
        }
    }

    companion object {
        /**
         * Because it lives in the companion, the flag is shared by all instances and outlives any
         * single fragment.
         */
        var reloadWhenResume = false
    }

}
