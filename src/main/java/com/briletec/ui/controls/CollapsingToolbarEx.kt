/*
 * A MotionLayout that drives its own transition progress from the vertical offset of a parent
 * AppBarLayout, so that a large label text collapses into a toolbar title. updateScene copies the
 * label into the toolbar. After the toolbar, and then its action menu, have been laid out, it
 * measures the label with a static layout. It then sizes the collapsing text in the start and end
 * constraint sets, moves a one-pixel border view to carry the scene height, and reapplies margins
 * from the indents. onOffsetChanged converts the offset to progress, can pin the toolbar, and
 * swaps text visibility and size once binding has run. stopListeningScroll pauses those text
 * changes from updateScene until processTVIndents finishes.
 */
package com.briletec.ui.controls

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import com.briletec.ui.R
import com.briletec.ui.utils.ViewOffsetHelper
import com.briletec.ui.utils.staticLayout
import com.briletec.ui.viewmodels.Indents
import com.briletec.utils.getDp
import kotlin.math.roundToInt

/**
 * Reads transitionId and isToolbarPinned from the CollapsingToolbarEx styleable. Pinning defaults
 * to true when the attribute is absent.
 */
class CollapsingToolbarEx constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MotionLayout(context, attrs),
    AppBarLayout.OnOffsetChangedListener {

    companion object {
        /**
         * Minimum height of this view, as a percentage of the enclosing CoordinatorLayout's
         * height, enforced by ensureMinimumHeight.
         */
        private const val MIN_CHILD_HEIGHT_PERCENT_FROM_PARENT = 15.625
        /**
         * Height in pixels of the border view's layout params.
         */
        private const val HEIGHT_OF_BORDER = 1
    }

    /**
     * Resolved on first access and cached, including a null result, so it must not be first read
     * before the children are inflated.
     */
    private val labelTextView by lazy {
        children.firstOrNull { it is androidx.appcompat.widget.AppCompatTextView }
                as? androidx.appcompat.widget.AppCompatTextView
    }
    private val toolbar by lazy {
        children.firstOrNull { it is Toolbar } as? Toolbar
    }
    /**
     * The first AppCompatTextView inside the toolbar. It is cached once, like the other lazy child
     * lookups.
     */
    private val toolbarTextView by lazy {
        toolbar?.children?.firstOrNull { it is AppCompatTextView }
                as? androidx.appcompat.widget.AppCompatTextView
    }
    /**
     * Collapsed text size in pixels, captured once. changeTextSize interpolates the label's size
     * from this value.
     */
    private val toolbarTextSize by lazy {
        toolbarTextView?.textSize
    }
    /**
     * -1 when the attribute is missing; every getTransition call uses this id.
     */
    private val transitionId: Int
    /**
     * Compared with == against incoming indents in processTVIndents to skip margin work when
     * nothing changed.
     */
    private var previousIndents: Indents? = Indents()
    private var stopListeningScroll = false
    /**
     * Start label size minus toolbar title size in pixels. While it is 0, changeTextSize does
     * nothing.
     */
    private var textSizeDifference: Float = 0f
    /**
     * Stays false until the first updateScene, so scrolling before binding never changes text
     * visibility or size.
     */
    private var throughBinding = false
    /**
     * Last height applied by changeSceneStartHeight, used to skip repeated identical updates.
     */
    private var lastHeight: Int = 0

    private val isToolbarPinned: Boolean

    private val border: View

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CollapsingToolbarEx)
        transitionId = typedArray.getResourceId(
            R.styleable.CollapsingToolbarEx_transitionId,
            -1
        )
        isToolbarPinned =
            typedArray.getBoolean(R.styleable.CollapsingToolbarEx_isToolbarPinned, true)
        typedArray.recycle()

        // Thin helper view whose bottom margin defines the height of the scene
        val view = View(context)
        // A generated id lets the border be addressed in the constraint sets by
        // changeSceneStartHeight.
        view.id = View.generateViewId()
        view.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            HEIGHT_OF_BORDER
        )
        border = view
        addView(border)
    }

    fun updateScene(indents: Indents?, withNavigationIcon: Boolean, textParamsHasChanged: Boolean) {
        throughBinding = true
        // This is cleared again only in processTVIndents. Until then, onOffsetChanged
        // stops touching text size and visibility.
        stopListeningScroll = true

        toolbar?.let { toolbar ->
            toolbar.setTitle(labelTextView?.text)

            // Posting defers the work until the toolbar has laid out its new title, so
            // toolbarTextView's x, width and height are measured. A second post waits for the
            // action menu too, since it can shift the title.
            toolbar.post {

                val actionMenuView =
                    toolbar.children.firstOrNull { it is ActionMenuView }

                actionMenuView?.let {
                    actionMenuView.post {
                        processSceneUpdate(indents, withNavigationIcon, textParamsHasChanged)
                    }
                } ?: run {
                    processSceneUpdate(indents, withNavigationIcon, textParamsHasChanged)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent
        if (parent is AppBarLayout) {
            parent.addOnOffsetChangedListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val parent = parent
        if (parent is AppBarLayout) {
            parent.removeOnOffsetChangedListener(this)
        }
    }

    /**
     * Maps offset to progress: with totalScrollRange 300, offset 0 gives 0, -150 gives 0.5 and
     * -300 gives 1.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (appBarLayout == null) return
        progress = -verticalOffset / appBarLayout.totalScrollRange.toFloat()
        if (isToolbarPinned) {
            applyOffsetToToolbar(verticalOffset)
        }
        if (throughBinding && !stopListeningScroll) {
            handleProgress(progress)
        }
    }

    /**
     * Posted so children have real heights. The initial scene height is the sum of all child
     * heights, border included.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        border.post {
            ensureMinimumHeight()
            changeSceneStartHeight(children.sumOf { it.height })
        }
    }

    /**
     * -1 means "leave unchanged". Otherwise both constraint sets tie the border to the parent's
     * top and bottom and store newHeight as its bottom margin.
     */
    fun changeSceneStartHeight(newHeight: Int = -1) {
        if (lastHeight != newHeight && newHeight != -1) {
            lastHeight = newHeight
            val transition = getTransition(transitionId)
            val startCS = getConstraintSet(transition.startConstraintSetId)
            startCS.connect(
                border.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            startCS.connect(
                border.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            startCS.setMargin(border.id, ConstraintSet.BOTTOM, newHeight)

            val endCS = getConstraintSet(transition.endConstraintSetId)
            endCS.connect(
                border.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            endCS.connect(
                border.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            endCS.setMargin(border.id, ConstraintSet.BOTTOM, newHeight)
        }
    }

    /**
     * Measures the label at the width left after the indents, e.g. width 1080 with start 48 and
     * end 48 gives 984. The measured height becomes the collapsing text's height in the start set.
     * The toolbar title's height is used in the end set.
     */
    private fun processSceneUpdate(
        indents: Indents?,
        withNavigationIcon: Boolean,
        textParamsHasChanged: Boolean
    ) {
        labelTextView?.let { labelTextView ->
            val text = labelTextView.text
            val textPaint = labelTextView.paint
            val textWidth = width - (indents?.start ?: 0) - (indents?.end ?: 0)
            val textAlignment = Layout.Alignment.ALIGN_NORMAL
            val staticLayout = text.staticLayout(
                textPaint,
                textWidth,
                textAlignment,
                includeFontPadding = true,
                lineSpacingMultiplier = labelTextView.lineSpacingMultiplier,
                lineSpacingExtra = labelTextView.lineSpacingExtra
            )
            // Must run before any resizing so the difference is taken from the label's current
            // size.
            calculateTextSizeDifference()
            getTransition(transitionId).let { transition ->
                val startConstraintSet = getConstraintSet(transition.startConstraintSetId)

                getCollapsingTextId(transition.startConstraintSetId)?.let { collapsingTextId ->
                    startConstraintSet.constrainHeight(collapsingTextId, staticLayout.height)

                    val endConstraintSet = getConstraintSet(transition.endConstraintSetId)
                    getCollapsingTextId(transition.endConstraintSetId)?.let { endTextId ->
                        toolbarTextView?.let { toolbarTextView ->
                            endConstraintSet.constrainHeight(endTextId, toolbarTextView.height)

                            // Expanded text block height: measured text plus vertical indents,
                            // e.g. 120 + 16 + 16 = 152.
                            val endConstraintSetBottomBound = staticLayout.height +
                                    (indents?.top ?: 0) +
                                    (indents?.bottom ?: 0)
                            // The scene height is recomputed only when text parameters changed.
                            // Otherwise -1 keeps the previous height.
                            changeSceneStartHeight(
                                if (textParamsHasChanged) {
                                    getSceneStartHeight(endConstraintSetBottomBound)
                                } else {
                                    -1
                                }
                            )
                            processTVIndents(
                                indents,
                                withNavigationIcon,
                                textParamsHasChanged
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the current heights of text-view children with the computed text height. If
     * labelTextView is null, all children are summed as they are. Every AppCompatTextView child is
     * excluded, not only the label.
     */
    private fun getSceneStartHeight(textViewStartingHeight: Int): Int {
        if (labelTextView == null) return children.sumOf { it.height }
        val viewsHeight = children.filter {
            it !is androidx.appcompat.widget.AppCompatTextView
        }.sumOf { it.height }
        return viewsHeight + textViewStartingHeight
    }

    /**
     * The difference is recomputed only when unset or at progress 0. Mid-scroll the label's size
     * is already interpolated and would give a wrong start value. Example: label 32px and toolbar
     * title 20px give 12.
     */
    private fun calculateTextSizeDifference() {
        toolbar?.let { toolbar ->
            val toolbarTextView = toolbar.children
                .firstOrNull { it is androidx.appcompat.widget.AppCompatTextView }
                    as? androidx.appcompat.widget.AppCompatTextView
            toolbarTextView?.let {
                val endTextSize = it.textSize
                labelTextView?.let {
                    val startTextSize = it.textSize
                    if (textSizeDifference == 0f || progress == 0f) {
                        textSizeDifference = startTextSize - endTextSize
                    }
                }
            }
        }
    }

    /**
     * Start-set margins come from the indents. End-set margins place the collapsed text over the
     * toolbar title. Finishing, or returning early, clears stopListeningScroll.
     */
    private fun processTVIndents(
        indents: Indents?,
        withNavigationIcon: Boolean,
        textHasChanged: Boolean
    ) {
        // Margins are reapplied only when the indents differ from the previous call or the text
        // parameters changed. On an early return, stopListeningScroll is cleared as well.
        if (previousIndents == indents && !textHasChanged) {
            stopListeningScroll = false
            return
        }
        getTransition(transitionId).let { transition ->
            getCollapsingTextId(transition.startConstraintSetId)?.let { collapsingTextId ->
                getConstraintSet(transition.startConstraintSetId).run {
                    // Only positive indents are applied. Zero or null leaves the existing margin
                    // in the constraint set.
                    indents?.start?.takeIf { it > 0 }
                        ?.let { setMargin(collapsingTextId, ConstraintSet.START, it) }
                    indents?.top?.takeIf { it > 0 }
                        ?.let { setMargin(collapsingTextId, ConstraintSet.TOP, it) }
                    indents?.end?.takeIf { it > 0 }
                        ?.let { setMargin(collapsingTextId, ConstraintSet.END, it) }
                    indents?.bottom?.takeIf { it > 0 }
                        ?.let { setMargin(collapsingTextId, ConstraintSet.BOTTOM, it) }
                }

                getCollapsingTextId(transition.endConstraintSetId)?.let { endTextId ->
                    toolbarTextView?.let { toolbarTextView ->
                        toolbar?.let { toolbar ->
                            val x =
                                (toolbar.width - (toolbarTextView.x + toolbarTextView.width)).roundToInt() - 2.getDp()
                            getConstraintSet(transition.endConstraintSetId).run {
                                // Defaults to the title's x, which includes any navigation icon.
                                // Without an icon, a positive start indent is used instead.
                                var standartStartMargin = toolbarTextView.x.toInt()
                                if (!withNavigationIcon && indents != null) {
                                    standartStartMargin = indents.start.takeIf { it > 0 } ?: standartStartMargin
                                }
                                setMargin(endTextId, ConstraintSet.START, standartStartMargin)
                                setMargin(
                                    endTextId,
                                    ConstraintSet.TOP,
                                    0
                                )
                                setMargin(
                                    endTextId,
                                    ConstraintSet.END,
                                    x
                                )
                                setMargin(
                                    endTextId,
                                    ConstraintSet.BOTTOM,
                                    0
                                )
                            }
                            // Indents are recorded only after the margins are applied. An aborted
                            // pass therefore keeps the old comparison value.
                            requestLayout()
                            previousIndents = indents
                            stopListeningScroll = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Climbs parents until a CoordinatorLayout and fails with a null dereference if none exists.
     * Example: parent 1600px gives a unit of 16. A height of 200 is 12.5%, below the minimum, so
     * the height becomes 250.
     */
    private fun ensureMinimumHeight() {
        var parent: ViewParent? = parent
        while (parent !is CoordinatorLayout) {
            parent = parent!!.parent
        }
        val unitProportion = parent.height / 100f
        if ((height / unitProportion) < MIN_CHILD_HEIGHT_PERCENT_FROM_PARENT) {
            val params = layoutParams
            params.height = (unitProportion * MIN_CHILD_HEIGHT_PERCENT_FROM_PARENT).toInt()
            layoutParams = params
        }
    }

    /**
     * At progress 1 or above the toolbar title shows and the label hides; below 1 it is the
     * reverse. Visibility is set only when it differs.
     */
    private fun handleProgress(progress: Float) {
        val toolbarTVVisibility = if (progress >= 1) View.VISIBLE else View.INVISIBLE
        val labelTVVisibility = if (progress >= 1) View.INVISIBLE else View.VISIBLE
        if (toolbarTextView?.visibility != toolbarTVVisibility) {
            toolbarTextView?.visibility = toolbarTVVisibility
        }
        if (labelTextView?.visibility != labelTVVisibility) {
            labelTextView?.visibility = labelTVVisibility
        }
        changeTextSize(progress)
    }

    /**
     * Moves the toolbar down by the distance the bar has scrolled so it stays in place. The move
     * is clamped between 0 and the space below the toolbar.
     */
    private fun applyOffsetToToolbar(verticalOffset: Int) {
        toolbar?.let { toolbar ->
            val viewOffsetHelper = getViewOffsetHelper(toolbar)
            viewOffsetHelper.setTopAndBottomOffset(
                MathUtils.clamp(
                    -verticalOffset, 0, getMaxOffsetForPinChild(toolbar)
                )
            )
        }
    }

    /**
     * One helper per view, cached in a view tag so offsets persist across calls.
     */
    private fun getViewOffsetHelper(view: View): ViewOffsetHelper {
        return view.getTag(R.string.view_offset_helper_tag) as? ViewOffsetHelper
            ?: ViewOffsetHelper(view).also {
            view.setTag(R.string.view_offset_helper_tag, it)
        }
    }

    /**
     * Room left for the child to move down: e.g. height 400, layoutTop 0, child 112 and bottom
     * margin 0 give 288. Without margin params the offset cap is 0.
     */
    private fun getMaxOffsetForPinChild(child: View): Int {
        val offsetHelper = getViewOffsetHelper(child)
        val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
        if (lp != null) {
            return height -
                    offsetHelper.layoutTop -
                    child.height -
                    (lp.bottomMargin)
        }
        return 0
    }

    /**
     * Progress 0 gives the toolbar size plus the difference, which is the start size. Progress 1
     * gives the toolbar size. Example: 20 + 12 × 0.5 = 26px at halfway.
     */
    private fun changeTextSize(progress: Float) {
        if (textSizeDifference == 0f) return
        toolbarTextSize?.let {
            val newValue = it + textSizeDifference * (1 - progress)
            if (newValue != labelTextView?.textSize) {
                labelTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, newValue)
            }
        }
    }

    /**
     * The collapsing text is the first id known to the constraint set whose view in this layout is
     * a TextView. When no such id exists the result is null, and callers skip their updates.
     */
    private fun getCollapsingTextId(constraintSetId: Int): Int? {
        return getConstraintSet(constraintSetId).knownIds.firstOrNull {
            findViewById<View>(it) is TextView
        }
    }
}
