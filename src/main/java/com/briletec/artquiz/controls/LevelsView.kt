/*
 * Draws a horizontal row of numbered level circles joined by dashes, where only the first
 * availableCount circles are unlocked and selectable. init rebuilds every child view and sets the
 * counts and colors that both inner views read; circles draw nothing until it has run with a
 * positive maxCount. Clicks and select() animate the chosen circle's gradient fraction, alpha and
 * scale, then report the 1-based level through onSelectedChanged. unlockNext runs a timed
 * coroutine sequence: deselect, fill the next dash, raise availableCount, play the circle unlock,
 * then select the new circle.
 */
package com.briletec.artquiz.controls

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.R
import com.briletec.ui.utils.addCallbacks
import com.briletec.ui.utils.boolean_
import com.briletec.ui.utils.color
import com.briletec.ui.utils.setElevationCompat
import com.briletec.utils.asActivity
import com.briletec.utils.dp
import com.briletec.utils.launchHere
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.math.max
import kotlin.math.min

class LevelsView : LinearLayout {
    companion object {
        private val strokeWidth get() = 3f.dp
        private val minCircleSize get() = 39.dp
        /**
         * Selected circles scale up by maxCircleSize / minCircleSize, 49 / 39 or about 1.256.
         */
        private val maxCircleSize get() = 49.dp

        private const val LINE_FILL_DURATION = 600L
        private const val SELECTION_DURATION = 200L
        private const val MIN_ALPHA = 0.5f
    }

    var onSelectedChanged: ((Int) -> Unit)? = null

    private val gray by lazy(LevelsViewGrayClosure2)
    /**
     * Shared by every LevelView and overwritten at the start of each updateShader call.
     */
    private val fractionsArray = floatArrayOf(0f, 1f)
    /**
     * Holds primary and accent colors; updateShader rewrites its first entry per circle.
     */
    private var colorsArray: IntArray? = null
    private var grayColorsArray: IntArray? = null
    private val circles = mutableListOf<LevelView>()
    private val dashes = mutableListOf<DashView>()
    /**
     * The callback fires only for non-null values, so clearing the selection during unlockNext
     * reports nothing.
     */
    private var selectedView: LevelView? = null
        private set(value) {
            field = value
            if (value != null) {
                onSelectedChanged?.invoke(selectedLevel)
            }
        }


    private val evaluator = ArgbEvaluator()

    private var maxCount: Int = 0
    private var availableCount: Int = 0
    private var colorCategory: Int = 0
    private var colorPrimary: Int = 0
    private var colorAccent: Int = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to the largest circle size so a scaled-up selected circle fits; width
        // keeps the parent's spec.
        super.onMeasure(widthMeasureSpec, makeMeasureSpec(maxCircleSize, EXACTLY))
    }

    /**
     * In night mode unselected circles stay fully opaque.
     */
    private val minAlpha get() = if (boolean_(R.bool.is_night)) 1f else MIN_ALPHA
    private val isReady get() = maxCount > 0
    val hasLevels get() = circles.isNotEmpty()
    /**
     * Returns a 1-based level and falls back to 1 when nothing is selected, as happens midway
     * through unlockNext.
     */
    val selectedLevel: Int get() = circles.indexOfFirst { it == selectedView }.let { if (it != -1) it + 1 else 1 }

    fun init(maxCount: Int,
             availableCount: Int,
             colorCategory: Int,
             colorPrimary: Int,
             colorAccent: Int,
             selectedLevel: Int? = null) {
        removeAllViews()
        circles.clear()
        dashes.clear()
        clipChildren = false
        clipToPadding = false
        orientation = HORIZONTAL

        this.maxCount = maxCount
        // Clamped so the count never exceeds the circles built, for example maxCount 5 with
        // availableCount 8 gives 5.
        this.availableCount = minOf(maxCount, availableCount)
        this.colorCategory = colorCategory
        this.colorPrimary = colorPrimary
        this.colorAccent = colorAccent
        colorsArray = intArrayOf(colorPrimary, colorAccent)
        grayColorsArray = intArrayOf(gray, colorCategory)


        // Children alternate circle, dash, circle, so n levels give n circles and n - 1 dashes.
        for (i in 0 until maxCount) {
            //Circles
            val circle = LevelView(context, i)
            circles.add(circle)
            // A fraction of 1 is the unselected state that changeSelected(false) targets.
            circle.fraction = 1f
            circle.setOnClickListener { onCircleClick(circle) }
            addView(circle, LinearLayout.LayoutParams(0, 0).apply { gravity = Gravity.CENTER })
            //Lines
            if (i != maxCount - 1) {
                val dash = DashView(context, i).apply {
                    dashes.add(this)
                }
                // Dashes share the leftover width equally through weight 1, while circles size
                // themselves in LevelView.onMeasure.
                addView(dash, LinearLayout.LayoutParams(0, 3.dp).apply { gravity = Gravity.CENTER; weight = 1f })
            }
        }

        circles.forEach { it.setElevationCompat(1f) }

        // This checks the parameter, not the clamped field.
        if (availableCount == 0) {
            return
        }


        // A missing or out-of-range level falls back to the last unlocked circle, for example
        // availableCount 3 with selectedLevel 5 selects circles[2].
        selectedView = if (selectedLevel == null || selectedLevel < 1 || selectedLevel > this.availableCount) {
            lastUnlockedCircle
        } else {
            circles[selectedLevel - 1]
        }
        // Zero duration applies the initial selection without visible animation.
        selectedView?.changeSelected(true, 0)
    }

    /**
     * Uses the activity's lifecycle scope when the context resolves to one. onComplete runs about
     * three LINE_FILL_DURATION steps (1800 ms) after the start, and not at all when every level is
     * already unlocked.
     */
    fun unlockNext(onComplete: () -> Unit): Job = (context.asActivity()?.lifecycleScope ?: GlobalScope).launchHere {
        if (availableCount >= maxCount) {
            return@launchHere
        }

        selectedView?.changeSelected(false, LINE_FILL_DURATION)
        selectedView = null

        // With nothing unlocked yet there is no dash before the first circle.
        if (availableCount > 0) {
            // dashes[availableCount - 1] is the dash right after the last unlocked circle; with
            // availableCount 2 it is dashes[1], joining levels 2 and 3.
            nearestLockedDash.unlock()
        }

        // Raised before the delays, so lastUnlockedCircle now names the new circle and the filling
        // dash counts as available.
        availableCount += 1

        delay(LINE_FILL_DURATION)

        lastUnlockedCircle.playUnlock()

        delay(LINE_FILL_DURATION)

        selectedView = lastUnlockedCircle
        lastUnlockedCircle.changeSelected(true, LINE_FILL_DURATION)

        delay(LINE_FILL_DURATION)

        onComplete()
    }

    fun select(level: Int) {
        // Clamps the level to the circles present, so 0 picks the first and 99 the last;
        // onCircleClick still ignores locked circles.
        onCircleClick(circles[max(0, min(circles.size - 1, level - 1))])
    }

    /**
     * Both getters index with availableCount - 1 and need availableCount of at least 1.
     */
    private val nearestLockedDash get() = dashes[availableCount - 1]
    private val lastUnlockedCircle get() = circles[availableCount - 1]

    private fun onCircleClick(clickedView: LevelView) {
        if (!clickedView.isAvailable) {
            return
        }
        // changeSelected returns early when already at its target, so clicking the selected circle
        // again restarts nothing.
        clickedView.changeSelected(true)
        selectedView = clickedView
        circles.filter { circle -> circle != clickedView }.forEach { circle -> circle.changeSelected(false) }
    }

    private inner class DashView(context: Context, val number: Int) : View(context) {

        private val paint = Paint().apply {
            isAntiAlias = true
            color = colorCategory
        }

        var fraction: Float = 1f

        init {
            alpha = minAlpha
        }

        /**
         * Dash i joins levels i + 1 and i + 2, and it is colored only once level i + 2 is
         * unlocked.
         */
        val isAvailable get() = number + 1 < availableCount

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            // While filling, a gray base is painted and then colorCategory from the left edge up
            // to width * fraction.
            if (fraction < 1f) {
                //completition
                paint.setColor(gray)
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
                paint.setColor(colorCategory)
                canvas.drawRect(0f, 0f, width * fraction, height.toFloat(), paint)
            }
            else {
                paint.color = if (isAvailable) colorCategory else gray
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            }
        }

        private var animator: ValueAnimator? = null

        fun unlock() {
            animator?.cancel()
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    fraction = it.animatedValue as Float
                    invalidate()
                }
                // Resetting to 1 at the end sends later draws through the solid branch.
                addCallbacks(onEnd = { fraction = 1f; invalidate() })
                duration = LINE_FILL_DURATION
                start()
            }
        }
    }

    private inner class LevelView(context: Context, val number: Int) : AppCompatTextView(context) {
        private val circlePaint = Paint().apply { isAntiAlias = true }
        private val strokePaint = Paint().apply {
            isAntiAlias = true
            color = color(R.color.gray_background)
            style = Paint.Style.STROKE
            strokeWidth = LevelsView.strokeWidth
        }

        /**
         * 1 - MIN_ALPHA (0.5) is the selected value and 1 is unselected.
         */
        var fraction: Float = 1 - MIN_ALPHA
            set(value) {
                field = value
                updateShader()
                invalidate()
            }

        init {
            circlePaint.alpha = (minAlpha * 255).toInt()
            setTextColor(Color.WHITE)
            textSize = 18f
            gravity = Gravity.CENTER
            text = (number + 1).toString()
        }

        private var set: AnimatorSet? = null
        /**
         * Circle i (0-based) is unlocked when i + 1 ≤ availableCount.
         */
        val isAvailable get() = (number + 1) <= availableCount

        /**
         * While true, updateShader paints the gray-to-category gradient even though the circle
         * already counts as available.
         */
        var unlockIsRunning: Boolean = false

        fun playUnlock() {
            unlockIsRunning = true
            set?.cancel()

            // Sweeps the fraction from 1 to 0 and then snaps back to 1, leaving
            // changeSelected(true) to animate from 1 to 0.5.
            val to0 = ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener { fraction = it.animatedValue as Float }
                duration = LINE_FILL_DURATION
                addCallbacks(onEnd = {
                    unlockIsRunning = false
                    fraction = 1f
                })
            }

            set = AnimatorSet().apply {
                playTogether(to0)
                start()
            }
        }

        fun changeSelected(value: Boolean, customDuration: Long? = null) {
            val to = if (value) 1f - MIN_ALPHA else 1f
            if (to == fraction) {
                return
            }
            set?.cancel()

            val fractionAnimator = ValueAnimator.ofFloat(fraction, to).apply {
                addUpdateListener { fraction = it.animatedValue as Float }
                duration = customDuration ?: SELECTION_DURATION
            }
            // Alpha goes to 255 when selected and to minAlpha * 255 when not, which is 127 in day
            // mode.
            val alphaAnimator = ValueAnimator.ofInt(circlePaint.alpha, if (!value) (minAlpha * 255).toInt() else 255).apply {
                addUpdateListener { circlePaint.alpha = it.animatedValue as Int }
                duration = customDuration ?: SELECTION_DURATION
            }
            val scaleAnimator = ValueAnimator.ofFloat(scaleX, if (value) maxCircleSize.toFloat() / minCircleSize else 1f).apply {
                addUpdateListener { scaleX = it.animatedValue as Float; scaleY = scaleX }
                duration = customDuration ?: SELECTION_DURATION
            }


            set = AnimatorSet().apply {
                playTogether(fractionAnimator, alphaAnimator, scaleAnimator)
                start()
            }
        }

        override fun draw(canvas: Canvas) {
            // Nothing is drawn before init has set a positive maxCount.
            if (!isReady) {
                return
            }

            // The fill is inset by the full stroke width and the ring by half of it, so the stroke
            // stays inside the view bounds.
            canvas.drawCircle(width / 2f, height / 2f, width / 2f - strokeWidth, circlePaint)
            canvas.drawCircle(width / 2f, height / 2f, width / 2f - strokeWidth / 2f, strokePaint)
            super.draw(canvas)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // The circle is always a minCircleSize square, whatever the parent offers.
            super.onMeasure(makeMeasureSpec(minCircleSize, EXACTLY), makeMeasureSpec(minCircleSize, EXACTLY))
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            // The gradient spans the view's size, so it is rebuilt once the size is known.
            updateShader()
        }

        private fun updateShader() {
            // A fraction f gives stops [max(0, 2f - 1), min(1, 2f)]. f = 0.5 gives [0, 1], a full
            // primary-to-accent gradient; f = 1 gives [1, 1], where the first color has become
            // colorCategory and clamping fills the circle with it.
            fractionsArray[0] = max(0f, fraction * 2 - 1)
            fractionsArray[1] = min(1f, fraction * 2)

            colorsArray?.let {
                it[0] = evaluator.evaluate(fractionsArray[0], colorPrimary, colorCategory) as Int
            }

            // Locked or unlocking circles use the gray-to-category colors. Before init the arrays
            // are null, and the early return leaves the shader unchanged.
            circlePaint.shader = LinearGradient(
                strokeWidth,
                strokeWidth,
                width - strokeWidth,
                height - strokeWidth,
                (if (isAvailable && !unlockIsRunning) colorsArray else grayColorsArray) ?: return,//TODO mb optimize duplicate arrays
                fractionsArray,
                Shader.TileMode.CLAMP
            )
            invalidate()
        }
    }
}
