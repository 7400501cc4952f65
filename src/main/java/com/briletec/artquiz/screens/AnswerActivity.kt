/*
 * Shows the answer screen for a quiz question, animating the painting from the rectangle it held
 * on the previous screen into a header, a scrolled description or a full-screen zoomable picture.
 * Launch extras seed the MotionLayout constraint sets in initConstraints, and onCreate then moves
 * the layout to the middle state. MotionLayout callbacks map state pairs to transition ids and,
 * for each fraction, recompute the answer badge's corner radius and the picture's image matrix.
 * The presenter delivers the bitmap through init, which reapplies the matrix for whatever state is
 * current. changeAttacherState switches the picture between user zoom and matrices driven by
 * MotionLayout, and reaching the start state closes the screen.
 */
package com.briletec.artquiz.screens

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.google.android.material.animation.MatrixEvaluator
import com.briletec.artquiz.R
import com.briletec.artquiz.base.BaseActivity
import com.briletec.artquiz.controls.MatrixImageView
import com.briletec.artquiz.databinding.ActivityAnswerBinding
import com.briletec.artquiz.drawables.RoundedDrawable
import com.briletec.artquiz.gestures.SwipeTouchListener
import com.briletec.artquiz.helpers.Analytics
import com.briletec.artquiz.helpers.setTransitionCallback
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.PaintingModel
import com.briletec.artquiz.presenters.AnswerPresenter
import com.briletec.artquiz.utils.setArrowColor
import com.briletec.artquiz.views.AnswerView
import com.briletec.ui.images.setImage
import com.briletec.ui.utils.color
import com.briletec.ui.utils.dpToPx
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.utils.bundle
import com.briletec.utils.getObject
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import moxy.presenter.InjectPresenter
import uk.co.senab.photoview.PhotoViewAttacher

class AnswerActivity :
    BaseActivity<ActivityAnswerBinding>(R.layout.activity_answer),
    AnswerView {
    companion object {
        /**
         * Used when only a settled state is known. For start it returns transition_open, and
         * callers pass fraction 0, so the start matrix is produced. The picture state and any
         * unknown id fall to transition_picture.
         */
        private fun transitionId(currentId: Int): Int = when (currentId) {
            R.id.scroll -> R.id.transition_scroll
            R.id.middle, R.id.start -> R.id.transition_open
            R.id.end -> R.id.transition_descr
            else -> R.id.transition_picture
        }

        /**
         * Order of the pair matters: start→middle is transition_open, while middle→start is
         * transition_close. Every other pair, including any involving the picture state or
         * end→middle, falls to transition_picture.
         */
        private fun transitionId(startId: Int, endId: Int): Int =
            when {
                startId == R.id.start && endId == R.id.middle -> R.id.transition_open
                startId == R.id.middle && endId == R.id.start -> R.id.transition_close
                startId == R.id.end && endId == R.id.start -> R.id.transition_close_from_end
                startId == R.id.middle && endId == R.id.end -> R.id.transition_descr
                startId == R.id.middle && endId == R.id.scroll -> R.id.transition_scroll
                else -> R.id.transition_picture
            }

        /**
         * When the view has no size yet, the matrix is derived from the bitmap and reserveRect
         * instead. If the drawable is not a BitmapDrawable, the matrix keeps whatever it held
         * before.
         */
        private fun buildCenterCropMatrix(imageView: MatrixImageView, reserveRect: Rect, matrix: Matrix) {
            if (imageView.width > 0 && imageView.height > 0) {
                imageView.centerCropMatrix(matrix)
            } else {
                // The view is not laid out yet, so the matrix is computed from the bitmap and the reserved rect
                (imageView.drawable as? BitmapDrawable)
                    ?.bitmap
                    ?.let {
                        MatrixImageView.centerCropMatrix(
                            it,
                            reserveRect,
                            matrix
                        )
                    }
            }
        }

        /**
         * Same fallback rules as buildCenterCropMatrix, but for a fit-centre matrix.
         */
        private fun buildFitCropMatrix(imageView: MatrixImageView, reserveRect: Rect, matrix: Matrix) {
            if (imageView.width > 0 && imageView.height > 0) {
                imageView.fitCenterMatrix(matrix)
            } else {
                (imageView.drawable as? BitmapDrawable)
                    ?.bitmap
                    ?.let {
                        MatrixImageView.fitCenterMatrix(
                            it,
                            reserveRect,
                            matrix
                        )
                    }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: AnswerPresenter

    private lateinit var attacher: PhotoViewAttacher
    private lateinit var answerDrawable: RoundedDrawable
    private lateinit var swipeTouch: SwipeTouchListener

    /**
     * Holds the coroutine that re-enables matrix changes. Every call to changeAttacherState
     * cancels it, so an enable that has not yet run cannot follow a disable.
     */
    private var transitionJob: Job? = null
    /**
     * True from a down event until up, pointer-up or cancel. It decides whether a settled scroll
     * state snaps back to middle.
     */
    private var touchActive = false
    /**
     * Last user-zoomed matrix from the attacher, or the image matrix at the last completed
     * transition. It is the end point of transition_picture while the picture state is current, so
     * leaving the zoom animates from where the user left the image.
     */
    private var lastMatrix: Matrix? = null
    private val matrixEvaluator = MatrixEvaluator()
    /**
     * Scratch matrices that are rebuilt on every processMatrix call. Their contents are only valid
     * right after a build.
     */
    private val centerCropMatrix = Matrix()
    private val fitCropMatrix = Matrix()
    private var currentStateId = R.id.start
    /**
     * The -1 sentinels make sure the first change callback is always processed.
     */
    private var lastFraction = -1f
    private var lastTransitionId = -1

    @SuppressLint("ClickableViewAccessibility")
    private fun changeAttacherState(enable: Boolean) {
        transitionJob?.cancel()
        binding.ivPicture.setOnTouchListener(if (enable) swipeTouch else null)
        if (enable) {
            attacher.setOnMatrixChangeListener {
                // A copy is taken so later changes to the attacher's display matrix do not alter
                // the stored value.
                lastMatrix = Matrix(attacher.displayMatrix)
            }
            transitionJob = lifecycleScope.launchUI { binding.ivPicture.canChangeMatrix = true }
        } else {
            attacher.setOnMatrixChangeListener(null)
            binding.ivPicture.canChangeMatrix = false
        }
    }

    /**
     * The result is 200dp capped at a third of the screen height. For example, at density 3 it is
     * 600px on an 1800px screen, but 500px on a 1500px screen.
     */
    private fun getPictureMinHeight(): Int =
        dpToPx(200f)
            .coerceAtMost(resources.displayMetrics.heightPixels / 3)

    private fun initConstraints() {
        (binding.statusAnchor.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            statusSize + dpToPx(1f)

        // The start set sizes the picture to the source rect so the animation begins where the
        // thumbnail was. The middle and end sets use the minimum height, and scroll adds 50dp to
        // it.
        binding.motionLayout.getConstraintSet(R.id.start)
            .constrainHeight(R.id.iv_picture, rect.height())
        binding.motionLayout.getConstraintSet(R.id.middle)
            .constrainHeight(R.id.iv_picture, getPictureMinHeight())
        binding.motionLayout.getConstraintSet(R.id.end)
            .constrainHeight(R.id.iv_picture, getPictureMinHeight())
        binding.motionLayout.getConstraintSet(R.id.scroll)
            .constrainHeight(R.id.iv_picture, getPictureMinHeight() + dpToPx(50f))

        // The board is 2px larger than rect and shifted by -1px on each axis, which leaves a 1px
        // margin around the picture on every side.
        binding.boardPicture.layoutParams.height = rect.height() + 2
        binding.boardPicture.translationX = rect.left - 1f
        binding.boardPicture.translationY = rect.top - 1f
        binding.guideline.setGuidelineBegin(rect.bottom)
        binding.guideline.setGuidelineEnd(rect.bottom)

        binding.motionLayout.getConstraintSet(R.id.start).constrainWidth(R.id.tv_answer, answerRect.width())
        binding.motionLayout.getConstraintSet(R.id.start).constrainHeight(R.id.tv_answer, answerRect.height())
        binding.motionLayout.getConstraintSet(R.id.start).setMargin(R.id.tv_answer, ConstraintSet.BOTTOM, answerRect.top)
        // answerRect.left below 1 pins the answer to the left edge with bias 0. Any other value
        // pins it to the right with bias 1.
        binding.motionLayout.getConstraintSet(R.id.start)
            .setHorizontalBias(R.id.tv_answer, if (answerRect.left < 1) 0f else 1f)
    }

    /**
     * A missing rect gives an empty Rect, so every size and margin derived from it becomes 0.
     */
    private val rect: Rect by lazy { intent.getParcelableExtra<Rect>("rect") ?: Rect() }
    private val answerRect: Rect by lazy { intent.getParcelableExtra<Rect>("answerRect") ?: Rect() }
    /**
     * Adds 1dp here, and initConstraints adds another 1dp to the status anchor margin.
     */
    private val statusSize: Int by lazy { intent.getIntExtra("statusSize", 0) + dpToPx(1f) }
    private val category: Category by lazy { intent.getObject<Category>("category") ?: Category() }
    /**
     * Rebuilds the picture's matrix from the previous screen out of the float-array extra. It is
     * the start point of the open and close interpolations.
     */
    private val startMatrix: Matrix by lazy {
        Matrix().also {
            it.setValues(intent.getFloatArrayExtra("matrix"))
        }
    }
    private val painting: PaintingModel by lazy {
        intent?.getObject<PaintingModel>(
            "painting"
        ) ?: PaintingModel()
    }
    private val description: String by lazy { intent?.getStringExtra("descr").orEmpty() }
    private val answer: String by lazy { intent?.getStringExtra("answers").orEmpty() }
    private val isCorrect: Boolean by lazy { intent?.getBooleanExtra("correct", false) ?: false }
    private val questionId: Int by lazy { intent.getIntExtra("id", -1) }

    private fun isFinished(event: MotionEvent) = (event.action == MotionEvent.ACTION_UP ||
        event.action == MotionEvent.ACTION_POINTER_UP ||
        event.action == MotionEvent.ACTION_CANCEL)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Updated for every event before the event is dispatched, so completion callbacks
        // triggered by this event see the new value.
        touchActive = !isFinished(ev)
        // Releasing a finger while resting in the scroll state snaps the layout back to middle.
        if (isFinished(ev) && binding.motionLayout.currentState == R.id.scroll) {
            binding.motionLayout.transitionToState(R.id.middle)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun onTransitionStarted(motion: MotionLayout, startId: Int, endId: Int) {
        // Matrix changes by the user are turned off while animating toward the picture, so
        // processMatrix alone sets the matrix.
        if (endId == R.id.picture) {
            changeAttacherState(false)
        }
    }

    private fun onTransitionChange(motion: MotionLayout, startId: Int, endId: Int, fraction: Float) {
        val transitionId = transitionId(startId, endId)
        // Skips repeated callbacks that carry the same transition and fraction.
        if (transitionId == lastTransitionId && fraction == lastFraction) return
        lastTransitionId = transitionId
        lastFraction = fraction

        processRadius(transitionId, fraction)
        processMatrix(transitionId, fraction)
    }

    private fun onTransitionCompleted(motion: MotionLayout, currentId: Int) {
        val matrix = binding.ivPicture.imageMatrix
        lastMatrix = Matrix(matrix)
        currentStateId = currentId
        // Applies the settled matrix. Middle maps to transition_open at fraction 1, which gives
        // centre crop. Picture maps to transition_picture at 1 with lastMatrix just captured, so
        // the current matrix is kept.
        processMatrix(transitionId(currentId), if (currentId == R.id.start) 0f else 1f)
        if (currentId == R.id.picture) {
            changeAttacherState(true)
            Analytics.logEvent(
                "answerMinimize",
                bundle(
                    "questionId" to questionId.toString(),
                    "categoryId" to category.id.toString()
                )
            )
        }
        // Returning to the start state closes the screen
        if (currentId == R.id.start) {
            // Calls the superclass directly because the override would only animate back toward
            // start again. Window animations are suppressed because the motion already returned
            // the picture to its source rect.
            super.onBackPressed()
            overridePendingTransition(0, 0)
        }
        if (currentId == R.id.scroll && !touchActive) {
            // Posted so the new transition is requested after this completion callback returns.
            binding.motionLayout.post { binding.motionLayout.transitionToState(R.id.middle) }
        }
        if (currentId == R.id.middle) {
            // From middle, the next gesture drives the description transition.
            binding.motionLayout.setTransition(R.id.transition_descr)
        }
    }

    /**
     * With density 2, 12dp is 24px. transition_open at 0.5 gives 12px, and transition_descr at
     * 0.25 gives 24 × 0.75 = 18px. Close transitions get 0.
     */
    private fun processRadius(transitionId: Int, fraction: Float) {
        val radius = when (transitionId) {
            R.id.transition_picture, R.id.transition_scroll -> dpToPx(12f).toFloat()
            R.id.transition_open, R.id.transition_descr -> {
                val openRate = if (transitionId == R.id.transition_open) fraction else 1 - fraction
                dpToPx(12f) * openRate
            }
            else -> 0f
        }
        answerDrawable.radius = radius
    }

    private fun processMatrix(transitionId: Int, fraction: Float) {
        val matrix = when (transitionId) {
            R.id.transition_picture -> {
                buildCenterCropMatrix(binding.ivPicture, rect, centerCropMatrix)
                buildFitCropMatrix(binding.ivPicture, rect, fitCropMatrix)
                matrixEvaluator.evaluate(
                    fraction,
                    centerCropMatrix,
                    when {
                        // While the picture state is current, the animation targets the user's
                        // last zoom rather than the fit-centre matrix.
                        currentStateId == R.id.picture && lastMatrix != null -> lastMatrix!!
                        else -> fitCropMatrix
                    }
                )
            }
            R.id.transition_open, R.id.transition_close_from_end, R.id.transition_close -> {
                buildCenterCropMatrix(binding.ivPicture, rect, centerCropMatrix)
                // Fraction 0 of transition_open is startMatrix and 1 is centre crop. The close
                // transitions invert the fraction, so at their start they show centre crop and at
                // their end they show startMatrix.
                matrixEvaluator.evaluate(
                    if (transitionId == R.id.transition_open) fraction else 1 - fraction,
                    startMatrix,
                    centerCropMatrix
                )
            }
            R.id.transition_scroll -> {
                buildCenterCropMatrix(binding.ivPicture, rect, centerCropMatrix)
                // Zooms in up to 10% around the bitmap centre while scrolling
                val scale = (1 - fraction) + fraction * 1.1f

                (binding.ivPicture.drawable as? BitmapDrawable)
                    ?.bitmap
                    .let { bitmap ->
                        centerCropMatrix.postScale(
                            scale,
                            scale,
                            (bitmap?.width ?: 0) / 2f,
                            (bitmap?.height ?: 0) / 2f
                        )
                    }
                centerCropMatrix
            }
            else -> {
                buildCenterCropMatrix(binding.ivPicture, rect, centerCropMatrix)
                centerCropMatrix
            }
        }
        binding.ivPicture.setImageMatrixForcibly(matrix)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        supportActionBar?.title = ""

        binding.toolbar.setArrowColor(color(R.color.white))
        binding.btnContinue.background = Analytics.buildGradientShape(category.color1, category.color2)
        // Both buttons route through onBackPressed, so they follow the same state-dependent close
        // path.
        binding.btnClose.setOnGroupSingleTap(500L) { onBackPressed() }
        binding.btnContinue.setOnGroupSingleTap(500L) { onBackPressed() }
        initConstraints()

        binding.tvAnswer.text = answer
        binding.tvName.text = painting.author?.name
        binding.tvPeriod.text = painting.author?.period
        binding.tvPicName.text = painting.title
        binding.tvDesc.text = description
        binding.ivPhoto.setImage(painting.author?.imageUrl.orEmpty())
        attacher = PhotoViewAttacher(binding.ivPicture)

        // The listener receives the close action, a check that the attacher is at scale 1, and a
        // callback that forwards touches to the attacher.
        swipeTouch =
            SwipeTouchListener(
                binding.ivPicture,
                { onBackPressed() },
                { attacher.scale == 1f },
                { v, e -> attacher.onTouch(v, e) }
            )
        // Starts disabled; it is only enabled once the picture state completes.
        changeAttacherState(false)
        presenter.loadPicture(painting.imageUrl)

        // Posted so the start constraints are laid out before the animation toward middle begins.
        binding.ivPicture.post { binding.motionLayout.transitionToState(R.id.middle) }
        answerDrawable = RoundedDrawable(
            color(if (isCorrect) R.color.correct_green else R.color.wrong_red),
            0f
        )
        binding.tvAnswer.background = answerDrawable
        binding.motionLayout.setTransitionCallback(
            onTransitionStarted = ::onTransitionStarted,
            onTransitionChange = ::onTransitionChange,
            onTransitionCompleted = ::onTransitionCompleted
        )
        // Set up front, so every way of closing returns RESULT_OK.
        setResult(Activity.RESULT_OK)
    }

    override fun onBackPressed() {
        // In the picture state, back returns to middle instead of closing. Otherwise the layout
        // animates to start over 400ms, and reaching start finishes the screen.
        if (binding.motionLayout.currentState == R.id.picture) {
            changeAttacherState(false)
            binding.motionLayout.transitionToState(R.id.middle)
        } else {
            binding.motionLayout.setTransitionDuration(400)
            binding.motionLayout.transitionToState(R.id.start)
        }
    }

    override fun init(bitmap: Bitmap) {
        binding.ivPicture.setImageDrawable(BitmapDrawable(resources, bitmap))
        // The bitmap may arrive after transitions have advanced, so the matrix for the current
        // state is reapplied, using fraction 0 only for start.
        processMatrix(transitionId(currentStateId), if (currentStateId == R.id.start) 0f else 1f)
    }
}
