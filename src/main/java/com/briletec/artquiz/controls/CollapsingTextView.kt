/*
 * Lays out text with a StaticLayout and sets its height to either the first two lines (collapsed)
 * or the whole text plus extra line heights (expanded). The width comes from the measure spec. The
 * layout is rebuilt whenever width, text, size or color changes, but only once the width is
 * positive. changeCollapsed switches the state and either remeasures at once or animates
 * animHeight, which onMeasure prefers while it is set. A listener is told when the laid-out line
 * count changes.
 */
package com.briletec.artquiz.controls

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.animation.DecelerateInterpolator
import com.briletec.artquiz.R
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.staticLayout
import com.briletec.utils.getSp
import kotlin.math.min

class CollapsingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var staticLayout: StaticLayout? = null
    var text: CharSequence? = null
        set(value) {
            // Assigning an equal value does nothing. New text rebuilds the layout at the current
            // width, which is skipped while the width is 0, and remeasures because the height
            // depends on the line count.
            val isChanged = field != value
            field = value
            if (isChanged) {
                updateStaticLayout(width)
                requestLayout()
            }
        }
    var textSizePx = getSp(14f)
        set(value) {
            val isChanged = field != value
            field = value
            if (isChanged) {
                textPaint.textSize = value
                updateStaticLayout(width)
                requestLayout()
            }
        }
    // Sums the heights of the first lines, up to the layout's line count
    private fun StaticLayout.getLinesHeight(linesCount: Int): Int {
        var height = 0
        // Clamped so that asking for more lines than exist, such as 2 on one-line text, sums only
        // the real lines.
        val lineCount = min(linesCount, this.lineCount)
        for (i in 0 until lineCount) {
            height += getLineBottom(i) - getLineTop(i)
        }
        return height
    }
    var textColor: Int = context.cColor(R.color.dark_text)
        set(value) {
            val isChanged = field != value
            field = value
            if (isChanged) {
                textPaint.color = value
                // Color does not affect size, so the layout is only rebuilt and redrawn, with no
                // requestLayout.
                updateStaticLayout(width)
            }
        }
    var isCollapsed = true
        private set
    /**
     * Number of single-line heights added below the full text when expanded.
     */
    var expandExtraLines = 1
    /**
     * Declared after textSizePx and textColor so it can read their initial values. The setters
     * that use textPaint only run later, from init or from callers.
     */
    private val textPaint = TextPaint().apply {
        textSize = textSizePx
        color = textColor
    }

    private var anim: ValueAnimator? = null

    private val minHeight: Int get() = staticLayout?.getLinesHeight(2) ?: 0
    /**
     * Example: with five lines of 20 px and expandExtraLines 1, minHeight is 40 and maxHeight is
     * 100 + 20 = 120.
     */
    private val maxHeight: Int get() = (staticLayout?.height ?: 0) + ((staticLayout?.getLinesHeight(1) ?: 0) * expandExtraLines)

    private var lastTextWidth = 0
    /**
     * Starts at -1 so that the first built layout always reports its line count.
     */
    private var lastLineCount = -1
    var onLineCountChanged: ((lineCount: Int) -> Unit)? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CollapsingTextView).apply {
            textSizePx = getDimension(R.styleable.CollapsingTextView_collapsingTextSize, textSizePx)
            textColor = getColor(R.styleable.CollapsingTextView_collapsingTextColor, textColor)
            isCollapsed = getBoolean(R.styleable.CollapsingTextView_collapsed, true)
            recycle()
        }
    }

    /**
     * Height driven by a running animation; null means the collapsed or expanded height is used
     * instead.
     */
    private var animHeight: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Rebuilds only when the offered width differs from the last one, so the text is not laid
        // out again on every measure pass.
        if (lastTextWidth != width) {
            updateStaticLayout(width)
            lastTextWidth = width
        }
        // The height is forced to EXACTLY, ignoring the parent's height spec.
        super.onMeasure(widthMeasureSpec, makeMeasureSpec(animHeight ?: if (isCollapsed) minHeight else maxHeight, EXACTLY))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val width = width
        // The final width can differ from the width given at measure time, so the layout is
        // checked again here.
        if (lastTextWidth != width) {
            updateStaticLayout(width)
            lastTextWidth = width
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        staticLayout?.draw(canvas)
    }

    fun changeCollapsed(collapsed: Boolean, animated: Boolean) {
        // Cancelling a running animation also triggers its onAnimationEnd, which clears animHeight
        // before the new state takes effect.
        anim?.cancel()
        this.isCollapsed = collapsed
        // With no laid-out size there is nothing to animate from, so the new height applies on the
        // next measure.
        if (!animated || width == 0 || height == 0) {
            requestLayout()
        } else {
            val newHeight = if (collapsed) minHeight else maxHeight
            // Starts from the current on-screen height, so reversing partway through continues
            // from where the view is.
            anim = ValueAnimator.ofInt(height, newHeight).apply {
                duration = 400
                addUpdateListener { va ->
                    animHeight = va.animatedValue as Int
                    requestLayout()
                }
                interpolator = DecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Clearing animHeight hands control of the height back to isCollapsed in
                        // onMeasure.
                        animHeight = null
                        requestLayout()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            anim?.start()
        }
    }

    private fun updateStaticLayout(textWidth: Int) {
        if (textWidth <= 0) return

        staticLayout = staticLayout(text ?: "", textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL)
        // Notifies only when no layout was built or when the line count differs from the last one.
        if (staticLayout == null || lastLineCount != staticLayout?.lineCount) {
            onLineCountChanged?.invoke(staticLayout?.lineCount ?: 0)
        }
        lastLineCount = staticLayout?.lineCount ?: 0
        invalidate()
    }
}
