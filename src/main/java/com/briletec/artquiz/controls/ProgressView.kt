/*
 * Draws a horizontal progress bar inside a rounded clip, with a gradient fill, an optional
 * drawable overlay, divider gaps and two highlighted ranges, and animates it as a countdown timer.
 * The shader, clip path and divider path are rebuilt in onSizeChanged. The clip path is built only
 * there, so changing cornerRadius or its mode later reshapes the clip only at the next size
 * change. onDraw stacks the layers in a fixed order, and progress is always clamped to
 * 0..maxProgress.
 */
package com.briletec.artquiz.controls

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.withClip
import com.briletec.artquiz.R
import com.briletec.ui.utils.clipOutPathCompat
import com.briletec.utils.dp
import kotlin.math.max
import kotlin.math.min

class ProgressView : View {

    constructor(context: Context):super(context)
    /**
     * Attributes are read by index. The mode is read before the radius because it decides whether
     * index 3 is read as a dimension or index 5 as a fraction. maxProgress is set before progress,
     * so progress is clamped against the attribute's maximum rather than the default 100.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        val arr = context.resources.obtainAttributes(attrs, R.styleable.ProgressView)
        showDividers = arr.getBoolean(6, showDividers)
        dividerStep = arr.getDimension(7, dividerStep)
        dividerWidth = arr.getDimension(8, dividerWidth)
        cornerRadiusMode = RadiusMode.values()[arr.getInt(4, cornerRadiusMode.ordinal)]
        cornerRadius = when(cornerRadiusMode){
            RadiusMode.DP -> arr.getDimension(3, cornerRadius)
            RadiusMode.PERCENT -> arr.getFloat(5, cornerRadius)
        }

        colorBack = arr.getColor(0, colorBack)
        colorLeft = arr.getColor(1, colorLeft)
        colorRight = arr.getColor(2, colorRight)
        maxProgress = arr.getFloat(9, maxProgress)
        progress = arr.getFloat(10, progress)
        arr.recycle()
    }
    /**
     * XML inflation goes through here with defStyleAttr 0, so the attributes are read; the
     * one-argument constructor reads none.
     */
    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)

    var customDrawable: Drawable? = null
        set(value) {
            // The old drawable's callback is cleared so it stops invalidating this view. The new
            // drawable gets the view's bounds and a callback that only redraws, and its scheduled
            // runnables are dropped.
            field?.callback = null
            field = value
            field?.setBounds(0, 0, width, height)
            value?.callback = object : Drawable.Callback{
                override fun invalidateDrawable(who: Drawable) {
                    invalidate()
                }
                override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {}
                override fun unscheduleDrawable(who: Drawable, what: Runnable) {}

            }
            invalidate()
        }

    private val backPaint = Paint()
    /**
     * Fills the progress part with the gradient set by updateShader.
     */
    private val paint = Paint()

    private val positiveMovePaint = Paint()
    private val negativeMovePaint = Paint()
    private val clipPath = Path()
    private val dividersPath = Path()

    var showDividers = false
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Progress units per divider segment; onSizeChanged turns it into a divider count.
     */
    var dividerStep: Float = 1f
        set(value) {
            field = value
            invalidate()
        }

    var dividerWidth: Float = 1f.dp
        set(value) {
            field = value
            invalidate()
        }

    var cornerRadiusMode = RadiusMode.PERCENT
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Pixels in DP mode, or a fraction of the height in PERCENT mode; for example, 0.5 on a 20 px
     * bar gives 10 px.
     */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var colorLeft: Int = Color.BLUE
        set(value) {
            field = value
            updateShader()
            invalidate()
        }

    var colorRight: Int = Color.BLUE
        set(value) {
            field = value
            updateShader()
            invalidate()
        }

    var colorBack: Int
        get() = backPaint.color
        set(value) {
            backPaint.color = value
            invalidate()
        }

    var positiveMoveColor : Int
        get() = positiveMovePaint.color
        set(value) {
            positiveMovePaint.color = value
            invalidate()
        }

    var negativeMoveColor : Int
        get() = negativeMovePaint.color
        set(value) {
            negativeMovePaint.color = value
            invalidate()
        }

    var maxProgress: Float = 100f
        set(value) {
            // The floor of 1 keeps onDraw from dividing by zero. Re-assigning progress re-clamps
            // it, so progress 80 becomes 50 when the maximum drops to 50.
            field = max(1f, value)
            this.progress = this.progress // ensure in range
        }

    var progress: Float = 0f
        set(value) {
            field = min(maxProgress, max(0f, value))
            this.invalidate()
        }

    /** Countdown or flash run by setProgressViewTimeProgress. */
    internal var timeAnimator: Animator? = null

    /**
     * A range in progress units, painted beneath the fill, so the fill covers any part of it below
     * the current progress.
     */
    var positiveMove: ClosedRange<Float>? = null
        set(value) {
            field = value
            this.invalidate()
        }

    /**
     * A range in progress units, painted over the fill and cut at the fill's right edge.
     */
    var negativeMove: ClosedRange<Float>? = null
        set(value) {
            field = value
            this.invalidate()
        }

    fun clearMoveHighlight() {
        positiveMove = null
        negativeMove = null
    }

    private fun updateShader(){
        // The gradient spans the current width. Before layout the width is 0, which is why
        // onSizeChanged rebuilds it.
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colorLeft, colorRight, Shader.TileMode.CLAMP)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        customDrawable?.setBounds(0, 0, w, h)
        updateShader()
        clipPath.rewind()
        // The radius is capped at half the height; for example, PERCENT 0.8 on a 40 px bar gives
        // 20 px, not 32.
        val radius = when(cornerRadiusMode){
            RadiusMode.DP -> cornerRadius
            RadiusMode.PERCENT -> cornerRadius * h.toFloat()
        }.coerceIn(0f, 0.5f * h.toFloat())
        clipPath.addRoundRect(0f, 0f, w.toFloat(), h.toFloat(), radius, radius, Path.Direction.CW)

        dividersPath.rewind()
        if(showDividers){
            // Dividers are built only here, so changing showDividers or the step later takes
            // effect at the next size change; the count is kept at least 1 for the integer division below.
            val count = (maxProgress / dividerStep).toInt().coerceAtLeast(1)
            // Integer division leaves the remainder at the right end: w 100 with count 3 gives
            // step 33 and dividers at 33 and 66.
            val step = w / count
            val divHalf = dividerWidth * 0.5f
            // count segments need count - 1 dividers, so none sit at either edge.
            for(i in 1.until(count)){
                dividersPath.addRect(step * i - divHalf, 0f, step * i + divHalf, h.toFloat(), Path.Direction.CW)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill's right end uses this radius from the current height, without the half-height
        // cap applied to the clip.
        val radius = when(cornerRadiusMode){
            RadiusMode.DP -> cornerRadius
            RadiusMode.PERCENT -> cornerRadius * height.toFloat()
        }
        canvas.withClip(clipPath) {
            // The divider path is applied before any layer is drawn, so it affects every layer.
            clipOutPathCompat(dividersPath)
            drawRect(0f, 0f, width.toFloat(), height.toFloat(), backPaint)

            positiveMove?.let {
                // For example, with maxProgress 100, a range of 20..40 on a 300 px bar paints x 60
                // to 120.
                val start = it.start / maxProgress
                val end = it.endInclusive / maxProgress
                drawRect(width * start, 0f, width * end, height.toFloat(), positiveMovePaint)
            }

            customDrawable?.draw(this)
            val progressWidth = width * progress / maxProgress
            drawRoundRect(
                    0f, 0f,
                    progressWidth, height.toFloat(),
                    radius, radius, paint)

            negativeMove?.let {
                val start = it.start / maxProgress * width
                // If the range starts beyond the progress, end falls below start and nothing is
                // drawn.
                val end = (it.endInclusive / maxProgress * width).coerceAtMost(progressWidth)

                if (end > start) {
                    drawRect(start, 0f, end, height.toFloat(), negativeMovePaint)
                }
            }
        }
    }

    enum class RadiusMode{
        DP,
        PERCENT
    }
}

/**
 * Binding adapter of the battle timer: the bar runs down from the time left until endTime (epoch
 * millis; the whole bar is endTime - startTime) to empty. With flashTimer the countdown stops and
 * the bar blinks instead.
 */
fun setProgressViewTimeProgress(view: ProgressView, startTime: Long, endTime: Long, flashTimer: Boolean) {
    // Cancelling first and restoring alpha means repeated binding never leaves two animators
    // driving the view or the bar dimmed mid-flash.
    view.timeAnimator?.cancel()
    view.alpha = 1f
    if (flashTimer) {
        // One run plus repeatCount 2 blinks three times, about 900 ms in all, and progress is left
        // unchanged.
        view.timeAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f, 1f).apply {
            duration = 300
            repeatCount = 2
            start()
        }
        return
    }
    val total = endTime - startTime
    // A zero or negative span empties the bar without touching maxProgress.
    if (total <= 0) {
        view.progress = 0f
        return
    }
    view.maxProgress = total.toFloat()
    // Start 0, end 10000 and now 4000 give maxProgress 10000 and progress 6000, followed by a 6000
    // ms linear run to 0. If endTime has passed, the bar is empty and no animator starts.
    val left = (endTime - System.currentTimeMillis()).coerceIn(0L, total)
    view.progress = left.toFloat()
    if (left == 0L) return
    view.timeAnimator = ValueAnimator.ofFloat(left.toFloat(), 0f).apply {
        duration = left
        interpolator = LinearInterpolator()
        // Each frame goes through the progress setter, which clamps and redraws.
        addUpdateListener { view.progress = it.animatedValue as Float }
        start()
    }
}
