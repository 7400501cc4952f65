/*
 * Runs a picture-puzzle screen where pieces are dragged from the rvItems list onto a PuzzleView
 * board. PuzzleTouchHandler and the board's callbacks pass each catch, move, insert, placement and
 * removal to PuzzlePresenter. The presenter answers through the PuzzleView interface methods
 * below, such as init, restoreSaved, tableToBackground and toVictoryState. Board positions are
 * saved through saveGameIfNeeded, either on back press or in onStop, but not both, as
 * isFinishedByUser decides. After victory, a glare, cross-fade and shrink sequence plays, and then
 * confetti loops until the lifecycle scope is cancelled.
 */
package com.briletec.artquiz.screens

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.ActionMenuView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.google.android.material.shape.CornerFamily
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.DotsAdapter
import com.briletec.artquiz.adapters.ElementsAdapter
import com.briletec.artquiz.controls.ScrollSaver
import com.briletec.artquiz.databinding.ActivityPuzzleBinding
import com.briletec.artquiz.drawables.ClearDrawable
import com.briletec.artquiz.drawables.ConfettiDrawable
import com.briletec.artquiz.drawables.GlareDrawable
import com.briletec.artquiz.graphics.ConfettiGravityController
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.puzzle.PuzzleOnTableSaveData
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.presenters.PuzzlePresenter
import com.briletec.artquiz.puzzle.PuzzleTouchHandler
import com.briletec.artquiz.puzzle.SrcItem
import com.briletec.artquiz.utils.setArrowColor2
import com.briletec.artquiz.utils.toDrawable
import com.briletec.artquiz.utils.asList
import com.briletec.artquiz.utils.SharedSoundManager
import com.briletec.artquiz.viewmodels.PuzzleViewModel
import com.briletec.artquiz.views.PuzzleView
import com.briletec.databinding.setFadeVisibility
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.awaitPost
import com.briletec.ui.utils.boolean_
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.hasNoSize
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.setScale
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.statusBar
import com.briletec.ui.utils.string
import com.briletec.ui.utils.tint
import com.briletec.ui.utils.totalBottom
import com.briletec.ui.utils.totalLeft
import com.briletec.ui.utils.totalTop
import com.briletec.ui.utils.useShortCutoutEdges
import com.briletec.utils.dp
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import moxy.ktx.MoxyKtxDelegate
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.pow
import kotlin.math.sqrt

class PuzzleActivity : ToolbarActivity<ActivityPuzzleBinding>(R.layout.activity_puzzle), PuzzleView {
    /**
     * The factory builds the presenter from the PuzzleIn arguments parsed from the launch intent
     * plus inState. The key string is the class name with a ".presenter" suffix.
     */
    private val presenterDelegate = MoxyKtxDelegate(mvpDelegate, "${PuzzlePresenter::class.java.name}.presenter") {
        PuzzlePresenter(PuzzleIn.fromIntent(intent), inState)
    }
    private val presenter by presenterDelegate

    private var scrollSaver: ScrollSaver? = null

    private var touchHandler: PuzzleTouchHandler? = null

    private var helpAnim: AnimatorSet? = null
    private var helpJob: Job? = null

    private var clearJob: Job? = null

    private var isFinishedByUser = false

    /**
     * Every event reaches touchHandler before the view tree, but only while cardWin is not
     * clickable. toVictoryState makes it clickable, which turns off dragging from then on. The
     * handler's result is ignored, so children still get the event through super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!binding.cardWin.isClickable)
            touchHandler?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.useShortCutoutEdges()
        // The tag built here from the story id must match the one built in playMusic, or the
        // playSync call would use a different tag than this binding.
        SharedSoundManager.bind(
            this,
            PuzzleStoryDetailsModel.musicTagOf("LEVEL_MUSIC_TAG_", presenter.args.story.id)
        )
        setLightStatusBarIconsCompat(window, boolean_(R.bool.is_night))
        // The toolbar is padded by the status bar's top inset, and the bottomPadding view's height
        // is set to the navigation bar's bottom inset. The insets are returned as they came in.
        window.setupEdgeToEdge(
            binding.root,
            onInsetsChanged = { insets, _ ->
                binding.toolbar.setPaddingTopCompat(statusBar(insets).top)
                binding.bottomPadding.updateLayoutParams { height = navigationBars(insets).bottom }
                insets
            }
        )
        binding.toolbar.setArrowColor2(color(R.color.picton_blue))

        // Tapping an element in the list hands its index and value straight to
        // presenter.removeItem.
        binding.rvItems.adapter = ElementsAdapter { index, value -> presenter.removeItem(index, value) }
        binding.rvProgress.adapter = DotsAdapter()

        scrollSaver = ScrollSaver(binding.rvItems)

        touchHandler = PuzzleTouchHandler(binding.content, binding.rvItems, binding.selected, binding.puzzleView)
        // A null direction makes the piece neutral, and any other direction removes it that way.
        // Once no piece is left on the board, the stored save is deleted, so an empty board is
        // never saved here.
        binding.puzzleView.onPlaceToDst = { index, dir ->
            if (dir == null)
                presenter.makeItemNeutral(index)
            else
                presenter.removeItem(index, dir)
            if (binding.puzzleView.placed.isEmpty())
                presenter.deleteSave()
        }
        // Only a catch from the box ends the help hand, which also turns help off for good through
        // Settings. Highlights are cleared on every catch.
        touchHandler?.onItemCatch = { hit ->
            if (hit.isFromBox) {
                stopHelpAnim()
            }
            binding.puzzleView.clearHighlights()
        }
        // The presenter's result goes back to the touch handler. The list scroll is saved with a
        // 100 ms argument after each change to its order.
        touchHandler?.moveItem = { a, b ->
            val result = presenter.moveItem(a, b)
            scrollSaver?.saveScroll(100L)
            result
        }
        touchHandler?.insertItem = { a, b ->
            val result = presenter.insertItem(a, b)
            scrollSaver?.saveScroll(100L)
            result
        }
        touchHandler?.removeItem = { presenter.removeItem(it, false) }
        // State is updated before the victory check, so checkVictory sees the piece just placed.
        binding.puzzleView.onPlaceItem = { srcIndex, neutral ->
            presenter.updateState(srcIndex, neutral)
            presenter.checkVictory()
        }
        binding.btnComplete.setOnGroupSingleTap { presenter.saveVictory() }
        toolbar?.menu?.findItem(R.id.action_restart)?.setIcon(
            drawable(R.drawable.ic_restart).tint(presenter.args.story.textColorParsed)
        )

        // While the win card is shown, back acts like the complete button and calls saveVictory.
        // Otherwise the screen closes with RESULT_CANCELED and the story and level. In both cases
        // the game is saved here, and the flag set just above keeps onStop from saving a second
        // time.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.cardWin.visibility == View.VISIBLE) {
                presenter.saveVictory()
            } else {
                setResult(Activity.RESULT_CANCELED, PuzzleOut(presenter.args.story, presenter.args.level).toIntent())
                finishAfterTransition()
            }
            isFinishedByUser = true
            saveGameIfNeeded()
        }
    }

    /**
     * Covers leaving the screen without back or victory, such as going to the background.
     */
    override fun onStop() {
        super.onStop()
        if (!isFinishedByUser)
            saveGameIfNeeded()
    }

    override fun onMenuItemClick(item: MenuItem) {
        super.onMenuItemClick(item)
        if (item.itemId == R.id.action_restart) {
            clearJob?.cancel()
            // Any earlier clear job is cancelled, so repeated taps don't restart the board twice.
            // The ClearDrawable is centred on the first child of the toolbar's ActionMenuView,
            // using its total coordinates. presenter.restart waits 300 ms so the clearing
            // animation is visible first.
            clearJob = lifecycleScope.launchUI {
                val drawable = ClearDrawable(color(R.color.window_background))
                binding.toolbar.asList().firstNotNullOfOrNull { it as? ActionMenuView }?.asList()?.firstOrNull()?.let {
                    drawable.center = PointF(it.totalLeft() + it.width / 2f, it.totalTop() + it.height / 2f)
                }
                drawable.start()
                binding.clearView.setImageDrawable(drawable)

                delay(300L)
                presenter.restart()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveState(outState)
    }

    /**
     * ACTION mode shows a white spinner in place of the complete button's text and disables the
     * button. Every other mode goes to the interface default.
     */
    override fun showProgress(mode: ProgressMode) {
        if (mode == ProgressMode.ACTION) {
            binding.btnComplete.isEnabled = false
            binding.btnComplete.text = ""
            binding.progress.setImageDrawable(ProgressDrawable(binding.progress).apply {
                setColorIds(R.color.white)
                start()
            })
        } else
            super<PuzzleView>.showProgress(mode)
    }

    /**
     * Undoes what showProgress did in ACTION mode, restoring the button text to "go to story" and
     * stopping and removing the spinner.
     */
    override fun dismissProgress() {
        super<PuzzleView>.dismissProgress()
        binding.btnComplete.isEnabled = true
        binding.btnComplete.text = string(R.string.go_to_story)
        ((binding.progress.drawable) as? Animatable)?.stop()
        binding.progress.setImageDrawable(null)
    }

    /**
     * The board's source width, height and sample rate are copied from the model before any piece
     * is placed.
     */
    override fun init(model: PuzzleViewModel) {
        binding.model = model
        binding.puzzleView.srcWidth = model.srcWidth
        binding.puzzleView.srcHeight = model.srcHeight
        binding.puzzleView.srcSampleRate = model.srcSampleRate

        // The help scroll target is the middle element. For example, 9 elements give index 4, and
        // 1 element gives index 0.
        if (Settings.showPuzzleHelp && model.elements.isNotEmpty())
            startHelpAnim(model.elements.size / 2)
    }

    override fun restoreSaved(items: List<PuzzleOnTableSaveData>, srcItems: MutableList<SrcItem>) {
        // The work is posted so that it runs after pending layout. The pieces the board creates
        // are then registered with the presenter.
        binding.puzzleView.post {
            val puzzleItems = binding.puzzleView.placeFromSavedFile(items, srcItems)
            presenter.addItems(puzzleItems)
        }
    }

    override fun removePlaced() {
        binding.puzzleView.removePlaced()
    }

    /**
     * Snapshots the board into a bitmap and makes it the model's background without animation. A
     * board with no size is skipped, because Bitmap.createBitmap throws for zero width or height.
     */
    override fun tableToBackground() {
        if (binding.puzzleView.hasNoSize)
            return
        val bitmap = Bitmap.createBitmap(binding.puzzleView.width, binding.puzzleView.height, Bitmap.Config.ARGB_8888)
        binding.puzzleView.draw(Canvas(bitmap))

        binding.model?.background = bitmap.toDrawable()
        binding.model?.backgroundWithAnim = false
        binding.invalidateAll()
    }

    override fun updateAll() {
        // Rebinds every list item with the ALL payload.
        binding.rvItems.adapter?.run { notifyItemRangeChanged(0, itemCount, Payload.ALL) }
    }

    /**
     * The board is first drawn together with its background into one bitmap. ivPicture is then
     * resized and moved to the board's height and top so that the snapshot lines up exactly.
     */
    override fun toVictoryState(resultImage: Drawable) {
        lifecycleScope.launchHere {
            binding.puzzleView.awaitPost()
            binding.cardWin.isClickable = true

            val bitmap = Bitmap.createBitmap(binding.puzzleView.width, binding.puzzleView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding.background.draw(canvas)
            binding.puzzleView.draw(canvas)

            binding.ivPicture.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = binding.puzzleView.height
                topMargin = binding.puzzleView.totalTop()
            }
            binding.ivPicture.awaitPost()

            binding.vWinShadow.alpha = 0f
            binding.cardWin.visibility = View.VISIBLE
            val glare = color(R.color.white_transparent)
            val glareDrawable = GlareDrawable(glare)
            // The scale is the diagonal of a square the width of ivGlare, divided by that width.
            // For example, a width of 400 gives half 200, and sqrt(200² × 2) ≈ 282.8; 282.8 / 400
            // × 2 ≈ 1.414, which is √2 for any width.
            binding.ivGlare.setScale(sqrt(((0.5f * binding.ivGlare.width).pow(2f) * 2.0)).toFloat() / binding.ivGlare.width * 2f)
            binding.ivGlare.setImageDrawable(glareDrawable)
            glareDrawable.start()
            delay(1000)
            glareDrawable.stop()
            binding.ivGlare.setImageDrawable(null)


            // The transition goes from the snapshot to the result image. It is handed only to the
            // listener on the ivPicture shrink animator, and nothing else in this method starts
            // it.
            val transition = TransitionDrawable(arrayOf(bitmap.toDrawable(), resultImage))
            binding.ivPicture.setImageDrawable(transition)
            // The live board and background are hidden because ivPicture now shows their snapshot
            // in the same place.
            binding.puzzleView.visibility = View.INVISIBLE
            binding.background.visibility = View.INVISIBLE
            ObjectAnimator.ofFloat(binding.vWinShadow, "alpha", 0f, 1f).apply {
                duration = 400
                start()
            }
            ObjectAnimator.ofPropertyValuesHolder(
                binding.ivPicture,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f)
            ).apply {
                startDelay = 200
                duration = 600
                addListener(PuzzleActivityToVictoryStateInvokeSuspendLambdaInlinedDoOnStartClosure1x3x1(transition))
                start()
            }
            ObjectAnimator.ofPropertyValuesHolder(
                binding.cardGlare,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f)
            ).apply {
                startDelay = 200
                duration = 600
                start()
            }
            // The corner radius grows from 0 to 8 dp with the same 200 ms delay and 600 ms
            // duration as the shrink, so the corners round while the picture scales to 0.9.
            ValueAnimator.ofFloat(0f, 8f.dp).apply {
                addUpdateListener {
                    binding.ivPicture.shapeAppearanceModel =
                        binding.ivPicture.shapeAppearanceModel.toBuilder()
                            .setAllCorners(CornerFamily.ROUNDED, it.animatedValue as Float).build()
                }
                startDelay = 200
                duration = 600
                start()
            }
            // Confetti begins 600 ms after the animators start, which is 200 ms before the shrink
            // ends at 800 ms.
            delay(600)
            startConfetti()
        }
    }

    /**
     * The flag is set before finishing so that onStop doesn't save a board that has already been
     * won.
     */
    override fun exitWithVictory() {
        isFinishedByUser = true
        setResult(Activity.RESULT_OK, PuzzleOut(presenter.args.story, presenter.args.level).toIntent())
        finishAfterTransition()
    }

    override fun highlightWrong() {
        binding.puzzleView.highlightWrong()
    }

    override fun playMusic(music: File) {
        SharedSoundManager.playSync(PuzzleStoryDetailsModel.musicTagOf("LEVEL_MUSIC_TAG_", presenter.args.story.id), music)
    }

    /**
     * Nothing is saved when the presenter has no content. On the start level, an empty board is
     * not saved either. Any other level is saved even when its board is empty.
     */
    private fun saveGameIfNeeded() {
        if (presenter.hasContent) {
            if (binding.puzzleView.placed.isNotEmpty() || !presenter.isStartLevel())
                presenter.saveGame(tablePuzzles())
        }
    }

    /**
     * Placed pieces whose image has no Point tag under R.string.location are left out of the save.
     */
    private fun tablePuzzles(): List<PuzzleOnTableSaveData> {
        return binding.puzzleView.placed.mapNotNull { (srcIndex, image) ->
            (image.getTag(R.string.location) as? Point)?.let {
                PuzzleOnTableSaveData(srcIndex, it.x, it.y)
            }
        }
    }

    /**
     * Does nothing once help is turned off, so only the first catch from the box has any effect.
     * After a 400 ms fade, the frame is removed and the hand animation cancelled. Cancelling
     * helpJob also stops a pending startHelpAnim.
     */
    private fun stopHelpAnim() {
        if (!Settings.showPuzzleHelp)
            return
        binding.frameHelp.setFadeVisibility(false, null, null, null, null)
        helpJob?.cancel()
        helpJob = lifecycleScope.launchHere {
            delay(400)
            binding.frameHelp.visibility = View.GONE
            helpAnim?.cancel()
        }
        Settings.showPuzzleHelp = false
        Settings.save()
    }

    private fun startHelpAnim(scrollToIndex: Int) {
        // Skips the call if help is already visible, scheduled or animating, so repeated init
        // calls don't stack hand animations.
        if (binding.frameHelp.visibility == View.VISIBLE || helpJob?.isActive == true || helpAnim?.isRunning == true) return
        helpJob = lifecycleScope.launchHere {
            delay(500)
            binding.rvItems.smoothScrollToPosition(scrollToIndex)
            delay(500)
            binding.frameHelp.setFadeVisibility(true, null, null, null, null)
            startHandHelpAnim()
        }
    }

    /**
     * The hand fades in over 200 ms and moves up for 1000 ms, then fades out over 200 ms starting
     * at 1000 ms. The two listeners on the fade-out animator share the canceled flag.
     */
    fun startHandHelpAnim(totalStartDelay: Long = 0) {
        helpAnim = AnimatorSet().apply {
            startDelay = totalStartDelay
        }
        val coordinatorY = binding.ivHand.totalTop(binding.coordinator)
        val top = binding.puzzleView.totalBottom(binding.coordinator)

        val canceled = AtomicReference<Boolean?>(false)
        helpAnim?.playTogether(
            ObjectAnimator.ofFloat(binding.ivHand, "alpha", 0f, 1f).apply {
                duration = 200
            },
            ValueAnimator.ofFloat(0f, -(coordinatorY - top + binding.ivHand.height).toFloat()).apply {
                duration = 1000
                addUpdateListener {
                    binding.ivHand.translationY = it.animatedValue as Float
                }
            },
            ObjectAnimator.ofFloat(binding.ivHand, "alpha", 1f, 0f).apply {
                duration = 200
                startDelay = 1000
                addListener(PuzzleActivityStartHandHelpAnimLambdaInlinedDoOnCancelClosure9x1(canceled))
                addListener(PuzzleActivityStartHandHelpAnimLambdaInlinedDoOnEndClosure9x1(canceled, this@PuzzleActivity))
            }
        )
        helpAnim?.start()
    }

    private fun startConfetti(): Job {
        val job = lifecycleScope.launchHere {
            val gravityController1 =
                ConfettiGravityController(
                    this@PuzzleActivity,
                    ConfettiDrawable(
                        PointF(-5f, 10f),
                        40f,
                        30f
                    )
                )
            val gravityController2 =
                ConfettiGravityController(
                    this@PuzzleActivity,
                    ConfettiDrawable(
                        PointF(
                            105f,
                            10f
                        ),
                        -40f,
                        -30f
                    )
                )

            // Both confetti drawables are layered as the foreground view's background, so they
            // draw over the victory card.
            binding.vForeground.background = LayerDrawable(
                arrayOf(gravityController1.confetti, gravityController2.confetti)
            )
            // Both gravity controllers are released whenever this coroutine ends, including when
            // it is cancelled with the lifecycle scope.
            coroutineContext.job.invokeOnCompletion { gravityController1.release(); gravityController2.release() }

            var round = 0
            // Each pass resets the horizontal gravity to 0 and restarts both confetti drawables.
            // The loop runs until the coroutine is cancelled.
            while (true) {
                gravityController1.gravityX = 0f
                gravityController2.gravityX = 0f
                gravityController1.confetti.start()
                gravityController2.confetti.start()
                // Haptic ticks accompany only the first 10 bursts
                val count = if (round >= 10) 0 else 10
                // For the first 10 rounds, 10 ticks of 5 ms use 50 ms, and the wait that follows
                // is 5950 ms. Later rounds wait the full 6000 ms. Either way, each round lasts
                // about 6000 ms.
                val tickDelay = 5L
                for (i in 0 until count) {
                    binding.root.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    delay(tickDelay)
                }
                round++
                delay(6000L - count * tickDelay)
            }
        }
        // When the confetti job ends, the foreground drawable is removed, so no confetti stays on
        // screen.
        job.invokeOnCompletion {
            binding.vForeground.background = null
        }
        return job
    }
}
