/*
 * Shows a story's puzzle path as a scrollable background with a level thumbnail, a name label and
 * a user cursor laid over it for each level. The presenter pushes a PuzzleHistoryPathViewModel
 * into init. init waits for layout, scales each level's source coordinates to the frame width and
 * adds the views. Later updateSelection swaps level images, rebinds labels and animates the cursor
 * when the current level changes. A level tap leads to one of four outcomes: a buy dialog, a lock
 * hint, the completed-level screen or the level details screen, the last two through result
 * launchers. Scrolling keeps the back image in parallax through updateBackImageMatrix.
 */
package com.briletec.artquiz.screens

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope

import com.briletec.artquiz.R
import com.briletec.artquiz.controls.showHelp
import com.briletec.artquiz.databinding.ActivityPuzzleHistoryBinding
import com.briletec.artquiz.databinding.ItemLevelNameBinding
import com.briletec.artquiz.databinding.ItemUserCursorBinding
import com.briletec.artquiz.dialogs.BuyPuzzleDialog
import com.briletec.artquiz.dialogs.EventDialog
import com.briletec.artquiz.dialogs.FabergesDialog
import com.briletec.artquiz.managers.EventScanner
import com.briletec.artquiz.model.NotificationModel
import com.briletec.artquiz.model.puzzle.PuzzleLevelDetailsModel
import com.briletec.artquiz.model.puzzle.PuzzleLevelModelStatus
import com.briletec.artquiz.model.puzzle.PuzzleStoryAccessStatus
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.presenters.PuzzleHistoryPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.byTypeface
import com.briletec.artquiz.utils.staticLayout2
import com.briletec.artquiz.utils.SharedSoundManager
import com.briletec.artquiz.utils.toDrawable
import com.briletec.artquiz.viewmodels.PuzzleHistoryPathViewModel
import com.briletec.artquiz.viewmodels.PuzzleLevelViewModel
import com.briletec.artquiz.views.PuzzleHistoryView
import com.briletec.ui.drawables.SmoothTransitionDrawable
import com.briletec.ui.utils.applyIntrinsicBound
import com.briletec.ui.utils.buildTag
import com.briletec.ui.utils.dimen
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.breakStrategyCompat
import com.briletec.ui.utils.justificationModeCompat
import com.briletec.ui.utils.mandatorySystemGestures
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.showDialog
import com.briletec.ui.utils.statusBar
import com.briletec.ui.utils.string
import com.briletec.ui.utils.elevationCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.awaitPost
import com.briletec.ui.utils.findView
import com.briletec.ui.utils.removeAll
import com.briletec.utils.bundle
import com.briletec.utils.dp
import com.briletec.utils.launchHere

import java.io.File

import kotlin.math.roundToInt
import kotlin.math.abs

import moxy.ktx.moxyPresenter

class PuzzleHistoryActivity : ToolbarActivity<ActivityPuzzleHistoryBinding>(R.layout.activity_puzzle_history),
    PuzzleHistoryView {

    override fun isLightStatusBarIcons() = true

    /**
     * Built through moxyPresenter from the model unpacked from the launching intent.
     */
    private val presenter by moxyPresenter {
        PuzzleHistoryPresenter(PuzzleHistoryIn.fromIntent(intent).model, inState)
    }

    /**
     * A unique identity object, so only the cursor view can match when startCursorAnim searches
     * the frame by tag.
     */
    private val cursorTag = Any()

    /**
     * On success this sets the flag for the next-level opening animation before anything else. It
     * then chains into the completed-level screen, but only when the result carries a level;
     * without a level the flag stays set.
     */
    private val puzzleLevelDetailsLauncher = registerForActivityResult(PuzzleLevelDetailsContract()) {
        if (it.code == RESULT_OK) {
            presenter.needPlayOpenNextLvlAnim = true

            val story = it.story
            val lvl = it.level ?: return@registerForActivityResult
            puzzleCompletedLevelLauncher.launch(PuzzleCompletedLevelIn(story, lvl))
        }
    }

    /**
     * Details are reloaded only when this screen succeeds and the flag is set, as it is after the
     * details launcher above. The event scan restarts after every result, whatever its code.
     */
    private val puzzleCompletedLevelLauncher = registerForActivityResult(PuzzleCompletedLevelContract()) { result ->
        if (result.code == RESULT_OK && presenter.needPlayOpenNextLvlAnim) {
            presenter.loadDetailsFromInitiateState()
        }
        EventScanner.startScan()
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        AppUtils.reloadUsersDataWhenResume()
        // The tag is derived from the story id; playMusic builds the same tag, so both must keep
        // using the same prefix and id.
        SharedSoundManager.bind(this, PuzzleStoryDetailsModel.musicTagOf("STORY_MUSIC_TAG_", presenter.args.id))

        setupEdgeToEdge { insets, _ ->
            binding.frameBack.setPaddingTopCompat(statusBar(insets).top)

            binding.topShadow.layoutParams.height = 50.dp + statusBar(insets).top
            // Reassigning the layout params requests a new layout; changing the height field alone
            // would not.
            binding.topShadow.layoutParams = binding.topShadow.layoutParams

            // Uses the larger of the status-bar and gesture insets, so the topmost levels clear
            // both.
            binding.frame.setPaddingTopCompat(kotlin.math.max(statusBar(insets).top, mandatorySystemGestures(insets).top))
            binding.frame.setPaddingBottomCompat(navigationBars(insets).bottom)

            insets
        }

        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            // Every scroll step recomputes the back image's translation.
            updateBackImageMatrix()
        }

        binding.btnBack.setOnGroupSingleTap {
            finishAfterTransition()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its own state into the same bundle that the activity saves.
        presenter.onSaveState(outState)
    }

    override fun init(model: PuzzleHistoryPathViewModel) {
        binding.model = model
        binding.executePendingBindings()
        // The bound model may bring a new back image, so the matrix is recomputed at once rather
        // than on the next scroll.
        updateBackImageMatrix()

        lifecycleScope.launchHere {
            // Before the first layout the width is 0, which would give zero scale factors and
            // stack every level at the origin.
            if (binding.frame.width <= 0) binding.frame.awaitPost()
            // Clears level, label and cursor views from an earlier init, so a repeated call doesn't
            // stack duplicates: here, after the wait, since an earlier call may still be waiting
            // for the same layout pass and add its views then.
            binding.frame.removeAll(PuzzleHistoryActivityInitClosure)
            // Positions scale by the width of the first bitmap layer, sizes by the whole
            // drawable's intrinsic width. For example, with a 1080 frame, a 540 bitmap and a 360
            // intrinsic width, a level at x 100 and width 40 is placed at 200 with width 120. If
            // the path image isn't a LayerDrawable whose first layer is a bitmap, no views are
            // added.
            val currentWidth = binding.frame.width
            val originalWidth = (model.pathImage as? LayerDrawable)?.getDrawable(0)?.let {
                it as? BitmapDrawable
            }?.let {
                it.bitmap?.width
            } ?: return@launchHere
            val originalImageWidth = model.pathImage?.intrinsicWidth ?: return@launchHere
            val scaleByHorizontal = currentWidth.toFloat() / originalWidth
            val scaleByVertical = currentWidth.toFloat() / originalImageWidth

            val currentPos = Point()

            model.levels.forEach { level ->
                val lvlView = AppCompatImageView(this@PuzzleHistoryActivity)
                // onLevelClick casts this tag without checking, and updateSelection matches levels
                // by the id inside it.
                lvlView.tag = level
                lvlView.setOnGroupSingleTap(block = PuzzleHistoryActivityInitClosure2x1x1(this@PuzzleHistoryActivity, lvlView))

                val currentLvlWidth = (level.width * scaleByVertical).toInt()
                val currentLvlHeight = (level.height * scaleByVertical).toInt()

                val currentX = (level.x * scaleByHorizontal).toInt()
                val currentY = (level.y * scaleByHorizontal).toInt()

                binding.frame.addView(lvlView, FrameLayout.LayoutParams(currentLvlWidth, currentLvlHeight).apply {
                    marginStart = currentX
                    topMargin = currentY
                })

                val labelRoot = DataBindingUtil.inflate<ItemLevelNameBinding>(
                    layoutInflater,
                    R.layout.item_level_name,
                    null,
                    false
                )

                // Tagging the root with its binding is how updateSelection tells label views apart
                // and rebinds their models.
                labelRoot.root.tag = labelRoot
                labelRoot.model = level
                val paddingCorrection = 15.dp

                // The text width is the level width widened by the correction, minus the label's
                // horizontal padding on both sides; it is clamped to 0 below.
                val maxWidth =
                    currentLvlWidth + paddingCorrection - dimen(R.dimen.puzzle_label_text_horizontal_padding).roundToInt() * 2

                val staticLayout = staticLayout2(
                    level.name ?: "",
                    labelRoot.tvName.paint,
                    maxWidth.coerceAtLeast(0),
                    Layout.Alignment.ALIGN_CENTER,
                    breakStrategy = labelRoot.tvName.breakStrategyCompat,
                    justificationMode = labelRoot.tvName.justificationModeCompat
                )
                val superExtraDpLabelWidth = computeSuperExtraWidth(staticLayout)
                val finalLabelWidth = currentLvlWidth + paddingCorrection + superExtraDpLabelWidth +
                        dimen(R.dimen.puzzle_label_extra_width).toInt()

                binding.frame.addView(labelRoot.root, FrameLayout.LayoutParams(finalLabelWidth, WRAP_CONTENT).apply {
                    // Centres the widened label on the level by shifting it left by half of both
                    // additions. For example, x 200 with a 45px correction and 30 extra gives 200
                    // - 22.5 - 15 = 162.5, which rounds to 163.
                    marginStart = (currentX - paddingCorrection / 2f - superExtraDpLabelWidth / 2f).roundToInt()
                    // Starts the label 3dp above the thumbnail's bottom edge, so the two overlap
                    // slightly.
                    topMargin = currentY + currentLvlHeight - 3.dp
                })

                if (level.id == model.currentLevelId) {
                    // If no level matches the current id, the point stays at (0,0), and the cursor
                    // lands at (16dp, -36dp).
                    currentPos.set(currentX, currentY)
                }
            }

            val avatarRoot = DataBindingUtil.inflate<ItemUserCursorBinding>(
                layoutInflater,
                R.layout.item_user_cursor,
                null,
                false
            )
            avatarRoot.avatar = model.avatar
            // This tag is how startCursorAnim finds the cursor later.
            avatarRoot.root.tag = cursorTag

            binding.frame.addView(avatarRoot.root, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                val margins = cursorPosByLevelPos(currentPos)

                marginStart = margins.x
                topMargin = margins.y
            })

            // Thumbnails have no drawable yet, so their images are set directly here. Because
            // binding.model is this same object, the current ids are equal and no cursor animation
            // starts.
            updateSelection(model)
        }
    }

    private fun drawDebugData(staticLayout: StaticLayout, labelRoot: ItemLevelNameBinding) {
        val image = Bitmap.createBitmap(staticLayout.width, staticLayout.height, Bitmap.Config.ARGB_8888)
        staticLayout.draw(Canvas(image))

        val labelPlaceholder = AppCompatImageView(this@PuzzleHistoryActivity)
        labelPlaceholder.background = ColorDrawable(0xAAFF0000.toInt())
        labelPlaceholder.translationX = dimen(R.dimen.puzzle_label_text_horizontal_padding)
        labelPlaceholder.translationY = 11f.dp
        labelPlaceholder.elevationCompat = 10f.dp

        labelPlaceholder.setImageDrawable(image.toDrawable())

        (labelRoot.root as ViewGroup).addView(labelPlaceholder, ConstraintLayout.LayoutParams(staticLayout.width, staticLayout.height).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        })
    }

    /**
     * Returns how many pixels to widen a level label beyond its base width, based on how the name
     * wrapped. With more than two lines, it is the width of the second line's first word plus a
     * space, minus the free space left on the first line; the result can be negative. A single
     * unbroken word split over two lines needs the width of its second-line fragment. Any word
     * wider than the layout raises the result to at least that word's overflow.
     */
    private fun computeSuperExtraWidth(staticLayout: StaticLayout): Int {
        var result = if (staticLayout.lineCount > 2) {
            val secondLine = staticLayout.text.toString().substring(
                staticLayout.getLineStart(1),
                staticLayout.getLineEnd(1)
            )

            // With no space, the index falls back to the last character, so the substring below
            // becomes the whole line. For example, "de la Tour" gives index 2 and the word "de ".
            val nameSubStringLastIndex = secondLine.indexOf(" ").takeIf { it != -1 } ?: (secondLine.length - 1)
            val nameSubString = secondLine.substring(0, nameSubStringLastIndex + 1) // + 1 for space

            // A third line exists in this branch, so its start index is valid. The result is 0
            // when the second line is a single word and the third line doesn't start with a space.
            if (nameSubString.length >= secondLine.length && staticLayout.text.toString()[staticLayout.getLineStart(2)] != ' ') {
                0
            } else {
                val firstLineWidth = (staticLayout.width - staticLayout.paint
                    .measureText(
                        staticLayout.text.toString().substring(
                            staticLayout.getLineStart(0),
                            staticLayout.getLineEnd(0)
                        )
                    )
                    .roundToInt())
                    .coerceAtLeast(0)
                // An extra space is added to the measured text even though nameSubString may
                // already end with one.
                val secondLineStringWidth = staticLayout.paint.measureText("$nameSubString ").roundToInt()

                secondLineStringWidth - firstLineWidth
            }
        } else 0

        // Runs only if the branch above produced nothing.
        if (result == 0 && staticLayout.lineCount == 2 && !staticLayout.text.contains(" ")) {
            val secondLine = staticLayout.text.toString().substring(
                staticLayout.getLineStart(1),
                staticLayout.getLineEnd(1)
            )

            result = staticLayout.paint.measureText("$secondLine ").roundToInt()
        }

        // For example, with a layout width of 100 and a word measuring 136 with its space, the
        // result becomes at least 36.
        staticLayout.text.split(' ').firstOrNull { staticLayout.paint.measureText(it).roundToInt() > staticLayout.width }?.let {
            result = result.coerceAtLeast(abs(staticLayout.width - staticLayout.paint.measureText("$it ")).roundToInt())
        }

        return result
    }

    /**
     * Called with new data from the presenter, and once from init. It first swaps each thumbnail's
     * image and model and notes where the current level sits. It then rebinds the labels and moves
     * the cursor if the current level changed.
     */
    override fun updateSelection(model: PuzzleHistoryPathViewModel) {
        val currentPos = Point()

        binding.frame.forEach {
            // Only thumbnails carry a level model tag, which filters out the cursor and the
            // labels.
            if (it !is AppCompatImageView) return@forEach
            val oldModel = it.tag as? PuzzleLevelViewModel ?: return@forEach
            // Thumbnails whose level is absent from the new model, or that have no new image, keep
            // their old state.
            val newModel = model.levels.firstOrNull { p -> p.id == oldModel.id } ?: return@forEach
            val newLvlImage = newModel.image ?: return@forEach

            it.tag = newModel

            // A thumbnail that already shows an image cross-fades to the new one over 200 ms; the
            // first assignment is instant.
            if (it.drawable != null) {
                val transitionDrawable = SmoothTransitionDrawable(
                    from = it.drawable,
                    fromScaleType = ImageView.ScaleType.FIT_CENTER,
                    to = newLvlImage,
                    toScaleType = ImageView.ScaleType.FIT_CENTER,
                    duration = 200
                )
                it.setImageDrawable(transitionDrawable)
                transitionDrawable.start()
                transitionDrawable.doOnEnd = PuzzleHistoryActivityUpdateSelectionClosure1x1(it, newModel)
            } else {
                it.setImageDrawable(newModel.image)
            }

            if (newModel.id == model.currentLevelId) {
                // Reads back the margins that init assigned to the thumbnail.
                currentPos.set(
                    (it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0,
                    (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                )
            }
        }

        binding.frame.forEach {
            val bindedModel = (it.tag as? ItemLevelNameBinding)?.model ?: return@forEach
            val newModelData = model.levels.firstOrNull { p -> p.id == bindedModel.id } ?: return@forEach
            (it.tag as? ItemLevelNameBinding)?.model = newModelData
        }

        // The comparison uses the bound model before its fields are overwritten below; moving
        // these assignments earlier would stop the cursor from ever animating.
        if (binding.model?.currentLevelId != model.currentLevelId) {
            startCursorAnim(currentPos)
        }
        binding.model?.levels = model.levels
        binding.model?.currentLevelId = model.currentLevelId
    }

    /**
     * Level 2 and above is centred vertically in the viewport; otherwise the view scrolls to the
     * bottom of the path. The scroll runs twice, with a layout pass in between, so it is reapplied
     * after views settle. A pass with no matching view is skipped.
     */
    override fun scrollTo(level: Int) {
        lifecycleScope.launchHere {
            binding.scrollView.awaitPost()
            for (i in 0 until 2) {
                if (level > 1) {
                    val lvlView = binding.frame.findView(PuzzleHistoryActivityScrollToViewClosure1x1x1(level)) ?: continue
                    binding.scrollView.scrollTo(0, lvlView.top - binding.scrollView.height / 2)
                } else {
                    binding.scrollView.scrollTo(
                        0,
                        binding.ivPath.height - binding.scrollView.height + binding.frame.paddingBottom
                    )
                }
                binding.scrollView.awaitPost()
            }
        }
    }

    override fun showWriteOffAnim(count: Int) {
        showActivity(this, FabergeWriteOffActivity::class, bundle(
            "model" to count
        ), FLAG_ACTIVITY_CLEAR_TOP)
    }

    override fun showBuyFaberge() {
        showDialog(this, FabergesDialog::class, null, FabergesDialog::class.buildTag())
    }

    override fun showEvent(event: NotificationModel) {
        // Dismisses any event dialog already showing, so only the new one remains.
        supportFragmentManager.fragments.filter { it is EventDialog }.forEach {
            (it as EventDialog).dismissAllowingStateLoss()
        }

        showDialog(this, EventDialog::class, bundle("model" to event), EventDialog::class.buildTag())
    }

    override fun playMusic(music: File) {
        SharedSoundManager.playSync(
            PuzzleStoryDetailsModel.musicTagOf("STORY_MUSIC_TAG_", presenter.args.id),
            music
        )
    }

    /**
     * The tag gives only the id; the decision uses the presenter's current level data. The checks
     * run in order: a paid level beyond the free ones opens the buy dialog, any other unavailable
     * level shows the lock hint, a completed level reopens its completion screen, and every other
     * level opens the details screen.
     */
    fun onLevelClick(view: AppCompatImageView) {
        val oldModel = (view.tag as PuzzleLevelViewModel)
        val activeStory = presenter.data ?: return

        val model = presenter.dataById(oldModel.id) ?: return

        if (model.level > activeStory.freeLevel &&
            model.status == PuzzleLevelModelStatus.NOT_AVAILABLE &&
            activeStory.status == PuzzleStoryAccessStatus.REQUIRES_PAY
        ) {
            showDialog(this, BuyPuzzleDialog::class, bundle("model" to activeStory), BuyPuzzleDialog::class.buildTag())
        } else if (model.status == PuzzleLevelModelStatus.NOT_AVAILABLE) {
            val text = string(R.string.open_level_hint).byTypeface(R.font.roboto_regular, 13f, presenter.args.nameColorParsed)
            view.showHelp(
                text = text,
                maxWidth = 164.dp,
                textAlignment = Layout.Alignment.ALIGN_CENTER,
                textPaddingHorizontal = 10f.dp,
                topImage = drawable(R.drawable.ic_lock_level).applyIntrinsicBound(),
                imagePadding = 5f.dp
            )
        } else if (model.status == PuzzleLevelModelStatus.COMPLETED) {
            // The presenter saves its data before this screen is left for the result screen.
            presenter.saveCurrentData()

            puzzleCompletedLevelLauncher.launch(PuzzleCompletedLevelIn(
                activeStory,
                PuzzleLevelDetailsModel(id = model.id, level = model.level)
            ))
        } else {
            presenter.saveCurrentData()

            puzzleLevelDetailsLauncher.launch(
                PuzzleLevelDetailsIn(
                    model = presenter.data ?: return,
                    level = model,
                    levelImageRatio = view.height.toFloat() / view.width.toFloat()
                )
            )
        }
    }

    /**
     * Scales the back image to cover the view, taking the larger of the two axis ratios. It then
     * shifts the image up in proportion to scroll progress. For example, a 1000px-tall drawable at
     * scale 2 in a 1500px viewport overflows by 500, so scrolling halfway shifts it by -250.
     */
    private fun updateBackImageMatrix() {
        val drawable = binding.ivBack.drawable ?: return

        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        val scale = maxOf(
            binding.ivBack.width.toFloat() / drawableWidth,
            binding.ivBack.height.toFloat() / drawableHeight
        )

        val matrix = Matrix()
        matrix.postScale(scale, scale)

        val yDiff = binding.frame.height - binding.scrollView.height
        // The difference is used as the scroll range; when the frame isn't taller, the image
        // doesn't move.
        val yScale = if (yDiff > 0) {
            binding.scrollView.scrollY / yDiff.toFloat()
        } else 0f

        matrix.postTranslate(0f, -(drawableHeight * scale - binding.scrollView.height).coerceAtLeast(0f) * yScale)

        binding.ivBack.imageMatrix = matrix
    }

    /**
     * Animates the cursor's margins from their current values to the target over 400 ms. The
     * layout params are reassigned on each frame so that layout runs again. Nothing happens if the
     * cursor view isn't found.
     */
    private fun startCursorAnim(lvlPos: Point) {
        val view = binding.frame.findView { it.tag == cursorTag } ?: return

        val marginStart = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        val topMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        // "x" and "y" are only names for reading the animated values, not view properties.
        val animXh = PropertyValuesHolder.ofInt("x", marginStart, cursorPosByLevelPos(lvlPos).x)
        val animYh = PropertyValuesHolder.ofInt("y", topMargin, cursorPosByLevelPos(lvlPos).y)

        ValueAnimator.ofPropertyValuesHolder(animXh, animYh).apply {
            duration = 400
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                val x = it.getAnimatedValue("x") as Int
                val y = it.getAnimatedValue("y") as Int

                (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    this.marginStart = x
                    this.topMargin = y
                }.also {
                    view.layoutParams = it
                }
            }
            start()
        }
    }

    /**
     * Places the cursor 36dp up and left of the level's top-left corner. Only x is clamped, to at
     * least 16dp; for example, a level at x 0 puts the cursor at 16dp.
     */
    private fun cursorPosByLevelPos(lvlPos: Point): Point {
        return Point(
            (lvlPos.x - 36.dp).coerceAtLeast(16.dp),
            lvlPos.y - 36.dp
        )
    }
}
