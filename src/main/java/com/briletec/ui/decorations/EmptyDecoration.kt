/*
 * Draws a placeholder view onto a RecyclerView's canvas while its adapter counts as empty, meaning
 * its item count is not above the count of skipped header, footer and ignored models. onDraw
 * re-measures and lays out the placeholder only when something has changed. It then shifts the
 * canvas by an offset built from gravity and scroll direction, so the placeholder sits after any
 * visible header or ignored rows and before a visible footer. getItemOffsets pushes the footer
 * past the placeholder. The RecyclerView is captured in onDraw, and the offset helpers and the
 * header/footer checks in isNotEmpty read it, so before the first draw they fall back to zero or
 * false.
 */
package com.briletec.ui.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.adapters.BaseListAdapter
import com.briletec.ui.adapters.HeaderArrayAdapter
import com.briletec.ui.adapters.HeaderFooterListAdapter
import com.briletec.ui.adapters.RecyclerArrayAdapter
import com.briletec.ui.data.DataItem

/**
 * Handle list that is empty and allow to show custom view if list is empty.
 */
open class EmptyDecoration(
    view: View,
) : RecyclerView.ItemDecoration() {

    /**
     * Items matching this predicate do not make the list non-empty, and rows bound to such items
     * push the placeholder past their bottom or right edge.
     */
    var ignoreModels: ((any: Any?) -> Boolean)? = null
    /**
     * The last RecyclerView size seen in onDraw; a change in either dimension triggers a new
     * measure.
     */
    private var oldRVHeight = 0
    private var oldRVWidth = 0
    /**
     * Set by forceRequestLayout and cleared after the next measure in onDraw.
     */
    private var forceLayout = false
    /**
     * Captured on every onDraw and null until the first draw, so isNotEmpty and the offset helpers
     * skip header/footer handling before then.
     */
    private var parent: RecyclerView? = null
    /**
     * Nullable so that the first draw always differs from the current true/false value and forces
     * the initial measure.
     */
    private var wasHeader: Boolean? = null
    private var wasFooter: Boolean? = null

    /**
     * A ViewGroup is used as is and keeps its own layout params, which onDraw and the offset
     * helpers read. Any other view is wrapped in a WRAP_CONTENT FrameLayout.
     */
    val view: View = if (view is ViewGroup) view else FrameLayout(view.context).apply {
        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Above this item count the list counts as non-empty, without checking header, footer or
     * ignored models; with the default 10, an 11-item list never shows the placeholder.
     */
    var doNotShowAfterNumberOfItems = 10
    /**
     * Only the left/center/right/end and top/center/bottom bits are read after masking; other
     * values fall to the else branches.
     */
    var gravity: Int = Gravity.CENTER
    /**
     * When true, a header at position 0 of a header-capable adapter is subtracted before deciding
     * emptiness; ignoreFooter does the same for the last position.
     */
    var ignoreHeader: Boolean = true
    var ignoreFooter: Boolean = true

    /**
     * The layout is inflated against a detached FrameLayout so it gets FrameLayout layout params
     * without being attached.
     */
    constructor(
        context: Context,
        @LayoutRes resId: Int,
        @IdRes textViewId: Int? = null,
        @StringRes messageId: Int? = null,
        @DrawableRes drawableId: Int? = null,
        gravity: Int? = null
    ) : this(LayoutInflater.from(context).inflate(resId, FrameLayout(context), false)) {
        // Must run first, because the text and drawable setters write into the found TextView and
        // do nothing while it is null.
        textViewId?.let { textView(it) }
        messageId?.let { text(it) }
        drawableId?.let { drawable(it) }
        gravity?.let { this.gravity = it }
    }

    //region Empty text and image methods
    private var tvMessage: TextView? = null

    /**
     * If the id is not found, tvMessage stays null and later text and drawable calls have no
     * effect.
     */
    fun textView(@IdRes textViewId: Int) {
        tvMessage = view.findViewById(textViewId)
    }

    fun text(@StringRes messageId: Int) {
        text = view.context.getString(messageId)
    }

    /**
     * Setting text forces a re-measure because the placeholder's size may change with it.
     */
    var text: CharSequence?
        get() = tvMessage?.text
        set(value) {
            tvMessage?.text = value
            forceRequestLayout()
        }

    fun drawable(@DrawableRes drawableId: Int) {
        drawable = ContextCompat.getDrawable(view.context, drawableId)
    }

    /**
     * Reads and writes the top compound drawable; index 1 is the top slot in left, top, right,
     * bottom order.
     */
    var drawable: Drawable?
        get() = tvMessage?.compoundDrawables?.get(1)
        set(value) {
            tvMessage?.setCompoundDrawablesWithIntrinsicBounds(null, value, null, null)
            forceRequestLayout()
        }
    //endregion

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        this.parent = parent

        // Check if empty
        if (parent.adapter == null) return
        // From here the adapter is known to be empty, so the placeholder is drawn.
        if (isNotEmpty(parent.adapter!!)) return

        // Compared with the stored values so that a header or footer scrolling in or out of view
        // triggers a re-measure.
        val wasHeader = getHeader(parent) != null
        val wasFooter = getFooter(parent) != null

        // Initialize layout on first run, recalculate size (if was notifyDataSetChanged or screen size changed)
        if (forceLayout || (view.height == 0 && view.width == 0) || parent.width != oldRVWidth || parent.height != oldRVHeight || this.wasHeader != wasHeader || this.wasFooter != wasFooter) {
            this.wasHeader = getHeader(parent) != null
            this.wasFooter = getFooter(parent) != null
            // The first pass measures against the canvas size using the placeholder's own layout
            // params.
            view.measure(
                buildMeasureSpec(c.width, view.layoutParams.width),
                buildMeasureSpec(c.height, view.layoutParams.height)
            )

            // When the placeholder matches its parent along the scroll axis, the visible header
            // and footer sizes are taken off. For example, a 1000 px tall canvas with a 200 px
            // header and a 100 px footer gives an exact height of 700.
            var headerFooterWidth = 0
            if (getHasHorizontalScroll(parent) && view.layoutParams.width == MATCH_PARENT)
                headerFooterWidth = (getHeader(parent)?.width ?: 0) + (getFooter(parent)?.width ?: 0)
            var headerFooterHeight = 0
            if (!getHasHorizontalScroll(parent) && view.layoutParams.height == MATCH_PARENT)
                headerFooterHeight = (getHeader(parent)?.height ?: 0) + (getFooter(parent)?.height ?: 0)
            if (headerFooterWidth != 0 || headerFooterHeight != 0) view.measure(
                if (headerFooterWidth > 0) {
                    MeasureSpec.makeMeasureSpec(view.measuredWidth - headerFooterWidth, MeasureSpec.EXACTLY)
                } else {
                    buildMeasureSpec(c.width, view.layoutParams.width)
                },
                if (headerFooterHeight > 0) {
                    MeasureSpec.makeMeasureSpec(view.measuredHeight - headerFooterHeight, MeasureSpec.EXACTLY)
                } else {
                    buildMeasureSpec(c.height, view.layoutParams.height)
                }
            )
            // Laid out at the origin; its on-screen position comes only from the canvas
            // translation below.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            // Makes getItemOffsets run again so the footer offset uses the new placeholder size.
            parent.invalidateItemDecorations()
            forceLayout = false
        }
        oldRVHeight = parent.height
        oldRVWidth = parent.width
        val dx = if (getHasHorizontalScroll(parent)) calculateDxHorizontalScroll() else calculateDxVerticalScroll()
        val dy = if (getHasHorizontalScroll(parent)) calculateDyHorizontalScroll() else calculateDyVerticalScroll()

        // Draw view
        c.save()
        // The save/restore pair keeps this translation from leaking into later drawing on the same
        // canvas.
        c.translate(dx.toFloat(), dy.toFloat())
        view.draw(c)
        c.restore()
    }

    /**
     * Only a footer gets a non-zero offset, and only while the list is empty.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With real content every item gets zero offsets, which clears any footer offset left from
        // the empty state.
        if (parent.adapter != null && isNotEmpty(parent.adapter!!)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val viewHolder = parent.getChildViewHolder(view)
        // View types -2 and -1 are the footer and header conventions used throughout this class.
        val isFooter = viewHolder.itemViewType == -2 // footer view type
        val isHeader = viewHolder.itemViewType == -1 // header view type
        if (isFooter) {
            // The footer is measured first because setFooterOffsets reads its measured size.
            calculateFooterSize(view, parent)
            setFooterOffsets(outRect, parent, view)
        }
        if (isHeader) {
            outRect.set(0, 0, 0, 0)
        }
    }

    /**
     * Public hook for size-affecting changes; takes effect on the next draw, or immediately if a
     * RecyclerView has already been captured.
     */
    fun forceRequestLayout() {
        forceLayout = true
        parent?.invalidateItemDecorations()
    }

    /**
     * Returns the header view only if position 0 has the header type, its holder is attached, and
     * some part of it is visible on screen; otherwise null.
     */
    private fun getHeader(parent: RecyclerView?): View? {
        if (parent == null || parent.childCount == 0) return null
        val adapter = parent.adapter?.takeIf { it.itemCount > 0 } ?: return null
        if (adapter.getItemViewType(0) != -1) return null // header view type
        return parent.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.getLocalVisibleRect(Rect()) }
    }

    /**
     * Like getHeader, but checks the last adapter position for the footer type.
     */
    private fun getFooter(parent: RecyclerView?): View? {
        if (parent == null || parent.childCount == 0) return null
        val adapter = parent.adapter?.takeIf { it.itemCount > 0 } ?: return null
        val position = adapter.itemCount - 1
        if (adapter.getItemViewType(position) != -2) return null // footer view type
        return parent.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.getLocalVisibleRect(Rect()) }
    }

    /**
     * Unlike getHeader, this ignores visibility and only counts adapters of the two header-capable
     * types.
     */
    private fun getHasHeader(parent: RecyclerView?): Boolean {
        if (parent == null || parent.childCount == 0) return false
        val adapter = parent.adapter?.takeIf { it.itemCount > 0 } ?: return false
        if (adapter !is HeaderFooterListAdapter<*, *, *> && adapter !is HeaderArrayAdapter<*, *, *>) return false
        return adapter.getItemViewType(0) == -1 // header view type
    }

    private fun getHasFooter(parent: RecyclerView?): Boolean {
        if (parent == null || parent.childCount == 0) return false
        val adapter = parent.adapter?.takeIf { it.itemCount > 0 } ?: return false
        val position = adapter.itemCount - 1
        if (adapter !is HeaderFooterListAdapter<*, *, *> && adapter !is HeaderArrayAdapter<*, *, *>) return false
        return adapter.getItemViewType(position) == -2 // footer view type
    }

    /**
     * Returns the lowest bottom edge among attached rows bound to ignored items, skipping header
     * and footer positions, and never less than the visible header's bottom. For example, a header
     * bottom of 120 and ignored rows ending at 180 and 240 give 240. Without a predicate it is the
     * header bottom or 0.
     */
    private fun getHeadersBottom(parent: RecyclerView): Int {
        val ignoreModels = ignoreModels ?: return getHeader(parent)?.bottom ?: 0
        val adapter = parent.adapter ?: return getHeader(parent)?.bottom ?: 0
        var bottom = 0
        for (view in parent) {
            val vh = parent.getChildViewHolder(view)
            // Only BaseHolder exposes the bound item, so other holders are skipped.
            if (vh !is BaseHolder) continue
            if (getHasHeader(parent) && vh.bindingAdapterPosition == 0) continue // Skip header
            if (getHasFooter(parent) && vh.bindingAdapterPosition == adapter.itemCount - 1) continue // Skip footer
            val item = vh.item ?: continue
            if (ignoreModels(item)) bottom = maxOf(bottom, view.bottom)
        }
        return bottom.coerceAtLeast(getHeader(parent)?.bottom ?: 0)
    }

    /**
     * Horizontal counterpart of getHeadersBottom, using right edges.
     */
    private fun getHeadersEnd(parent: RecyclerView): Int {
        val ignoreModels = ignoreModels ?: return getHeader(parent)?.right ?: 0
        val adapter = parent.adapter ?: return getHeader(parent)?.right ?: 0
        var end = 0
        for (view in parent) {
            val vh = parent.getChildViewHolder(view)
            if (vh !is BaseHolder) continue
            if (getHasHeader(parent) && vh.bindingAdapterPosition == 0) continue // Skip header
            if (getHasFooter(parent) && vh.bindingAdapterPosition == adapter.itemCount - 1) continue // Skip footer
            val item = vh.item ?: continue
            if (ignoreModels(item)) end = maxOf(end, view.right)
        }
        return end.coerceAtLeast(getHeader(parent)?.right ?: 0)
    }

    /**
     * Horizontal when the layout manager is horizontal, or whenever the horizontal scrollbar is
     * enabled.
     */
    private fun getHasHorizontalScroll(parent: RecyclerView): Boolean {
        return ((parent.layoutManager is LinearLayoutManager && (parent.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL) || (parent.layoutManager is GridLayoutManager && (parent.layoutManager as GridLayoutManager).orientation == LinearLayoutManager.HORIZONTAL) || parent.isHorizontalScrollBarEnabled)
    }

    /**
     * MATCH_PARENT takes exactly the given size, WRAP_CONTENT at most that size, and a fixed pixel
     * value exactly that value.
     */
    private fun buildMeasureSpec(size: Int, layoutParam: Int): Int = when (layoutParam) {
        MATCH_PARENT -> MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST)
        else -> MeasureSpec.makeMeasureSpec(layoutParam, MeasureSpec.EXACTLY)
    }

    /**
     * Along a horizontal scroll axis the placeholder starts after the headers. Centering uses the
     * space between the headers' end and the footer's left edge. For example, width 1000,
     * placeholder 300, headers end 200, footer left 900: center = 500 - 150 + 100 = 450, minus
     * half the 100 px footer margin gives 400.
     */
    private fun calculateDxHorizontalScroll(): Int {
        if (view.layoutParams.width == MATCH_PARENT) {
            return parent?.let { getHeadersEnd(it) } ?: 0
        }
        return when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> parent?.let { getHeadersEnd(it) } ?: 0
            Gravity.CENTER_HORIZONTAL, Gravity.CENTER -> parent?.let {
                val center = it.width / 2 - view.measuredWidth / 2 + getHeadersEnd(it) / 2
                val margin = it.width - (getFooter(it)?.left ?: it.width)
                val footerSize = margin / 2
                center - footerSize
            } ?: 0
            // Right-aligns against the footer's left edge, or against the parent width if no
            // footer is visible.
            Gravity.RIGHT, Gravity.END -> parent?.let {
                val footer = getFooter(it)
                val margin = footer?.left ?: it.width
                margin - view.measuredWidth
            } ?: 0
            else -> parent?.let { getHeadersEnd(it) } ?: 0
        }
    }

    /**
     * Across a horizontal scroll axis, headers and footers do not affect position, so this is
     * plain gravity within the parent height.
     */
    private fun calculateDyHorizontalScroll(): Int {
        if (view.layoutParams.height == MATCH_PARENT) return 0
        return when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> 0
            Gravity.CENTER_VERTICAL, Gravity.CENTER -> parent?.let { it.height / 2 - view.measuredHeight / 2 } ?: 0
            Gravity.BOTTOM -> parent?.let { it.height - view.measuredHeight } ?: 0
            else -> 0
        }
    }

    /**
     * Across a vertical scroll axis this is plain gravity within the parent width.
     */
    private fun calculateDxVerticalScroll(): Int {
        if (view.layoutParams.width == MATCH_PARENT) return 0
        return when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> 0
            Gravity.CENTER_HORIZONTAL, Gravity.CENTER -> parent?.let { it.width / 2 - view.measuredWidth / 2 } ?: 0
            Gravity.RIGHT, Gravity.END -> parent?.let { it.width - view.measuredWidth } ?: 0
            else -> 0
        }
    }

    /**
     * Mirror of calculateDxHorizontalScroll along the vertical axis, using headers' bottom and
     * footer top. For example, height 1000, placeholder 200, headers bottom 100, no footer: 500 -
     * 100 + 50 = 450.
     */
    private fun calculateDyVerticalScroll(): Int {
        if (view.layoutParams.height == MATCH_PARENT) {
            return parent?.let { getHeadersBottom(it) } ?: 0
        }
        return when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> parent?.let { getHeadersBottom(it) } ?: 0
            Gravity.CENTER_VERTICAL, Gravity.CENTER -> parent?.let {
                val center = it.height / 2 - view.measuredHeight / 2 + getHeadersBottom(it) / 2
                val margin = it.height - (getFooter(it)?.top ?: it.height)
                val footerSize = margin / 2
                center - footerSize
            } ?: 0
            Gravity.BOTTOM -> parent?.let {
                val footer = getFooter(it)
                val margin = footer?.top ?: it.height
                margin - view.measuredHeight
            } ?: 0
            else -> parent?.let { getHeadersBottom(it) } ?: 0
        }
    }

    /**
     * Offsets the footer along the scroll axis. The remaining space is the parent size minus the
     * footer size minus the headers' edge. If the placeholder matches its parent, or the
     * placeholder plus the headers' edge exceeds that space, the footer is pushed by the whole
     * remaining space (not below 0). Otherwise it is pushed by the placeholder's size. Vertical
     * example: parent 1000, footer 100, headers bottom 200 leaves 700; a 300 px placeholder needs
     * 500, so the top offset is 300, while a 600 px one needs 800, so it is 700.
     */
    private fun setFooterOffsets(outRect: Rect, parent: RecyclerView, view: View) {
        val layoutParam = if (getHasHorizontalScroll(parent)) this.view.layoutParams.width else this.view.layoutParams.height
        val viewSizeWithOffset = (if (getHasHorizontalScroll(parent)) this.view.width else this.view.height) + (if (getHasHorizontalScroll(parent)) getHeadersEnd(parent) else getHeadersBottom(parent))
        val parentSize = if (getHasHorizontalScroll(parent)) parent.width - view.measuredWidth - getHeadersEnd(parent) else parent.height - view.measuredHeight - getHeadersBottom(parent)
        if (layoutParam == MATCH_PARENT || viewSizeWithOffset > parentSize)
            outRect.set(
                if (getHasHorizontalScroll(parent)) parentSize.coerceAtLeast(0) else 0,
                if (getHasHorizontalScroll(parent)) 0 else parentSize.coerceAtLeast(0),
                0,
                0
            )
        else outRect.set(
            if (getHasHorizontalScroll(parent)) this.view.width else 0,
            if (getHasHorizontalScroll(parent)) 0 else this.view.height,
            0,
            0
        )
    }

    /**
     * Measures the footer against the parent size minus padding: exactly for MATCH_PARENT,
     * unspecified otherwise, and resolved through its own layout params.
     */
    private fun calculateFooterSize(view: View, parent: RecyclerView) {
        val widthMode = if (view.layoutParams.width == MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.UNSPECIFIED
        val parentWidth = parent.width
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth, widthMode)
        val heightMode = if (view.layoutParams.height == MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.UNSPECIFIED
        val parentHeight = parent.height
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(parentHeight, heightMode)
        view.measure(
            ViewGroup.getChildMeasureSpec(
                childWidthMeasureSpec,
                parent.paddingLeft + parent.paddingRight,
                view.layoutParams.width
            ), ViewGroup.getChildMeasureSpec(
                childHeightMeasureSpec,
                parent.paddingTop + parent.paddingBottom,
                view.layoutParams.height
            )
        )
    }

    /**
     * Counts skippable items and compares them with the total. For example, 5 items with an
     * ignored header and footer plus 2 data items matched by ignoreModels skip 4, and 5 > 4 means
     * not empty. Only the three listed adapter types contribute ignored models.
     */
    private fun isNotEmpty(adapter: RecyclerView.Adapter<*>): Boolean {
        val size = adapter.itemCount
        if (size > doNotShowAfterNumberOfItems) return true
        val skipItems =
            (if (ignoreHeader) {
                if (getHasHeader(parent)) 1 else 0
            } else 0) + (if (ignoreFooter) {
                if (getHasFooter(parent)) 1 else 0
            } else 0) + (ignoreModels?.let { ignore ->
                when (adapter) {
                    is HeaderFooterListAdapter<*, *, *> -> adapter.currentList.filterIsInstance<DataItem.Item>().map { it.data }
                    is BaseListAdapter<*> -> adapter.currentList.orEmpty() as List<Any?>
                    is RecyclerArrayAdapter<*> -> adapter.items.orEmpty()
                    else -> emptyList()
                }.count(ignore)
            } ?: 0)
        // Equality means every item is skippable, so the placeholder is shown; zero items with
        // nothing skipped also counts as empty.
        return size > skipItems
    }
}
