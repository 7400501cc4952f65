/*
 * Shows a category's levels and forwards user actions to a presenter, which calls back through the
 * view interface to show progress, dialogs, the download hint or the award animation, or to start
 * a game or the questions screen. Game results return through an activity-result launcher, and
 * level-complete dialog results through a listener set in onCreate; both are handed to the
 * presenter. A companion flag lets other code ask for one reload on the next resume. Presenter
 * state is written into the fragment's saved instance state.
 */
package com.briletec.artquiz.fragments

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.LevelsAdapter
import com.briletec.artquiz.databinding.FragmentLevelsBinding
import com.briletec.artquiz.dialogs.DownloadDialog
import com.briletec.artquiz.dialogs.InfoDialog
import com.briletec.artquiz.dialogs.LevelCompleteDialog
import com.briletec.artquiz.dialogs.LevelCompleteIn
import com.briletec.artquiz.dialogs.setLevelCompleteResultListener
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.DialogType
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.presenters.LevelsPresenter
import com.briletec.artquiz.screens.QuestionsActivity
import com.briletec.artquiz.screens.QuestionsIn
import com.briletec.artquiz.screens.SingleGameContract
import com.briletec.artquiz.screens.SingleGameIn
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.observeVisibleRange
import com.briletec.artquiz.viewmodels.LevelsViewModel
import com.briletec.artquiz.views.LevelsView
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.controls.ProgressView
import com.briletec.ui.dialogs.AlertFragment
import com.briletec.ui.discovery.DiscoveryView
import com.briletec.ui.utils.buildTag
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.showDialog
import com.briletec.ui.utils.string
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import moxy.ktx.moxyPresenter

class LevelsFragment : ToolbarFragment<FragmentLevelsBinding>(R.layout.fragment_levels),
    LevelsView {
    companion object {
        /**
         * Checked and cleared in onResume, so each time it is set it causes one presenter reload;
         * being in the companion, it is shared by every instance.
         */
        var reloadWhenResume = false
    }

    /**
     * Created lazily by moxy; args is lazy too and is read only when the presenter is first built.
     */
    internal val presenter by moxyPresenter { LevelsPresenter(args, inState) }

    private val args by navArgs<LevelsFragmentArgs>()

    /**
     * Keeps the running award animation so that each new scale change cancels the previous one
     * before starting.
     */
    private var animator: ValueAnimator? = null

    private var discoveryJob: Job? = null

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. RESULT_OK goes to the presenter inside a coroutine;
     * RESULT_CANCELED (0) or code 1 clears the pre-game state and marks user data for reload; any
     * other code is ignored.
     */
    private val singleGameLauncher = registerForActivityResult(SingleGameContract()) {
        if (it.code == Activity.RESULT_OK) {
            lifecycleScope.launchUI { presenter.processSingleGameResult(it) }
        } else if (it.code in arrayOf(Activity.RESULT_CANCELED, 1)) {
            presenter.clearBeforeGame()
            AppUtils.reloadUsersDataWhenResume()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up in onCreate, before any dialog result can arrive; each result is passed to the
        // presenter.
        setLevelCompleteResultListener { presenter.processLevelCompleteDialogResult(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEdgeToEdgeAsGenerale()
        binding.rvLevels.adapter = LevelsAdapter(this)
        // Every change in the visible item range is stored on the presenter.
        binding.rvLevels.observeVisibleRange(lifecycleScope) {
            presenter.levelVisibleRange = it
        }
        // Runs only on first creation, not when the view is restored from saved state.
        if (savedInstanceState == null) {
            lifecycleScope.launchUI { AppUtils.reloadUsersDataWhenResume() }
        }
    }

    override fun onResume() {
        super.onResume()
        if (reloadWhenResume) {
            reloadWhenResume = false
            presenter.reloadCurrent()
        }
        // Waits one second, then shows the download hint only if id 3, the same id passed to
        // buildDiscovery, is not in Settings.discoveryInfo and the activity is not finishing.
        discoveryJob = lifecycleScope.launchUI {
            delay(1000)
            if (!Settings.discoveryInfo.contains(3) && activity?.isFinishing == false) {
                presenter.showDownloadDiscovery()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // prevent discovery from showing when user navigate to other screen in less than second.
        discoveryJob?.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its own state into outState.
        presenter.saveState(outState)
    }

    override fun showProgress(mode: ProgressMode) {
        ProgressView.show(this, mode, null, binding.progressView)
    }

    override fun dismissProgress() {
        ProgressView.dismiss(this, null, binding.progressView)
    }

    override fun init(model: LevelsViewModel) {
        binding.model = model
        binding.executePendingBindings()
    }

    override fun showDownloadDialog(data: CategoryDetails) {
        val args = bundle("model" to data)
        showDialog(DownloadDialog::class, args, DownloadDialog::class.buildTag())
    }

    override fun showAwardComplete(award: Drawable) {
        lifecycleScope.launchUI {
            // Grows the award to 1.3 and, when that ends, shrinks it back to 1; the reward image
            // is set 50 ms after the grow starts.
            changeAwardSize(1.3f) {
                changeAwardSize(1f)
            }
            delay(50)
            binding.ivAward.reward(award)
        }
    }

    /**
     * Animates ivAward's scaleX and scaleY together to scale; onEnd, if given, is launched in
     * lifecycleScope when the animator ends. Because Android also reports end after a cancel,
     * onEnd runs even when a later call cancels this animation.
     */
    private fun changeAwardSize(
        scale: Float,
        customDuration: Long = 400,
        onEnd: (suspend () -> Unit)? = null
    ) {
        animator?.cancel()
        // Starts from the current scaleX, so an interrupted animation continues from wherever it
        // stopped.
        animator = ValueAnimator.ofFloat(binding.ivAward.scaleX, scale).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.ivAward.scaleX = value
                binding.ivAward.scaleY = value
            }
            duration = customDuration
            interpolator = DecelerateInterpolator()
            if (onEnd != null)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        lifecycleScope.launchHere { onEnd() }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
        }
        animator?.start()
    }

    override fun playLevel(data: CategoryDetails, lvl: Int, stars: Int) {
        // The outcome comes back to singleGameLauncher.
        singleGameLauncher.launch(SingleGameIn(data, lvl, stars))
    }

    override fun showAlert(title: String, msg: String) {
        val alertArgs = AlertFragment.args(title = title, message = msg)
        showDialog(AlertFragment::class, alertArgs, AlertFragment::class.buildTag())
    }

    override fun showLevelUnavailableMsg() {
        val args = bundle("type" to DialogType.LEVEL_UNAVAILABLE)
        // Each info dialog type uses its own fixed tag.
        showDialog(InfoDialog::class, args, "LEVEL_UNAVAILABLE")
    }

    override fun showQuestionsUnavailableMsg() {
        val args = bundle("type" to DialogType.QUESTIONS_UNAVAILABLE)
        showDialog(InfoDialog::class, args, "QUESTIONS_UNAVAILABLE")
    }

    override fun showDownloadDiscovery(data: CategoryDetails) {
        val activity = activity
        // Does nothing if the fragment is detached or a discovery hint is already on screen.
        if (activity == null || DiscoveryView.isDisplayedNow(activity)) return

        val discovery = AppUtils.buildDiscovery(activity,
            3,
            string(R.string.fd_download_title),
            string(R.string.fd_download_descr),
            args.category.categoryColor,
            titleFontId = R.font.roboto_bold,
            titleFontSizeSp = 16,
            onTargetClick = {
                activity.showDialog(DownloadDialog::class, bundle("model" to data), DownloadDialog::class.buildTag())
            },
            onDismissed = {}
        )
        // Anchored to the toolbar's download menu action.
        discovery.show(binding.toolbar, R.id.action_download)
    }

    override fun scrollTo(index: Int) {
        try {
            // Any exception from scrolling is swallowed, so the call then has no effect.
            binding.rvLevels.smoothScrollToPosition(index)
        } catch (ignore: Throwable) {
        }
    }

    override fun showLevelComplete(args: LevelCompleteIn) {
        showDialog(LevelCompleteDialog::class, args.toBundle(), LevelCompleteDialog::class.buildTag())
    }

    override fun showLevelQuestions(category: Category, level: Int) {
        // With FLAG_ACTIVITY_CLEAR_TOP, if a QuestionsActivity is already in the task, the
        // activities above it are cleared rather than stacking a new copy.
        showActivity(QuestionsActivity::class, QuestionsIn(category, level, null).toBundle(), Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
    }
}
