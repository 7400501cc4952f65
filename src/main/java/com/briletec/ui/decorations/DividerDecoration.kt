package com.briletec.ui.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.utils.get
import com.briletec.utils.getDp

import java.util.ArrayList

import kotlin.math.ceil

/**
 * Decoration for split RecyclerView elements.
 * [color], [colorId] - color of split line, if set color id color from resource will be received.
 * [size], [sizeId] - size of split line, if set size id size from dimension will be  received.
 * [startOffset], [startOffsetId] - start offset of split line, if set start offset id size from dimension will be received.
 * [endOffset], [endOffsetId] - end offset of split line, if set end offset id size from dimension will be received.
 * [drawable], [drawableId] - drawable used to split, if set drawable id drawable will be received otherwise will be used [color].
 * [needDrawToStart] - function that calculates if to draw in the start of element
 * [needDrawToEnd] - function that calculates if to draw in the end of element
 */
class DividerDecoration(
    context: Context,
    @ColorInt color: Int = 0x1E000000,
    @ColorRes colorId: Int = -1,
    size: Int = getDp(1),
    @DimenRes sizeId: Int = -1,
    startOffset: Int = 0,
    @DimenRes startOffsetId: Int = -1,
    endOffset: Int = 0,
    @DimenRes endOffsetId: Int = -1,
    drawable: Drawable? = null,
    @DrawableRes drawableId: Int = -1,
    var params: Int = MIDDLE or END,
    var needDrawToStart: ((item: Any?, position: Int) -> Boolean)? = null,
    var needDrawToEnd: ((item: Any?, position: Int) -> Boolean)? = null
) : RecyclerView.ItemDecoration() {
    /**
     * Stroke width doubles as the divider thickness, so the size property and the offsets reported
     * in getItemOffsets stay in step.
     */
    private val paint = Paint()
    val exceptions: MutableList<Int> = ArrayList()

    /**
     * Resource ids are only used when positive; the -1 default falls back to the raw value.
     */
    var startOffset: Int = if (startOffsetId > 0) context.resources.getDimension(startOffsetId).toInt() else startOffset
    var endOffset: Int = if (endOffsetId > 0) context.resources.getDimension(endOffsetId).toInt() else endOffset
    var color: Int
        get() = paint.color
        set(color) {
            paint.color = color
        }
    var size: Int
        get() = paint.strokeWidth.toInt()
        set(size) {
            paint.strokeWidth = size.toFloat()
        }

    init {
        // Runs after paint exists, since color and size write straight into it.
        this.color = if (colorId > 0) ContextCompat.getColor(context, colorId) else color
        this.size = if (sizeId > 0) context.resources.getDimension(sizeId).toInt() else size
    }

    /**
     * A non-null drawable replaces the paint line in draw; color is then ignored.
     */
    var drawable = if (drawableId > 0) ContextCompat.getDrawable(context, drawableId) else drawable

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i) ?: continue
            val holder = parent[view] as? BaseHolder ?: continue
            // Positions listed in exceptions, and holders not bound to an adapter position, get no
            // divider and, in getItemOffsets, no space.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || exceptions.isException(holder.bindingAdapterPosition)) {
                continue
            }
            if (needDrawToStart(parent, holder.item, holder.bindingAdapterPosition)) {
                drawToStart(canvas, view, layoutManager.canScrollVertically())
            }
            if (needDrawToEnd(parent, holder.item, holder.bindingAdapterPosition)) {
                drawToEnd(canvas, view, layoutManager.canScrollVertically())
            }
        }
    }

    private fun drawToStart(canvas: Canvas, child: View, isVertical: Boolean) {
        // Rounds up so an odd size still clears the child edge, e.g. size 3 gives halfSize 2,
        // centering the line 2px outside the view.
        val halfSize = ceil(size / 2f).toInt()
        if (isVertical) {
            draw(canvas, child.left + startOffset, child.right - endOffset, child.top - halfSize, child.top - halfSize)
        } else {
            draw(canvas, child.left - halfSize, child.left - halfSize, child.top + startOffset, child.bottom - endOffset)
        }
    }

    private fun drawToEnd(canvas: Canvas, child: View, isVertical: Boolean) {
        val halfSize = ceil(size / 2f).toInt()
        if (isVertical) {
            draw(canvas, child.left + startOffset, child.right - endOffset, child.bottom + halfSize, child.bottom + halfSize)
        } else {
            draw(canvas, child.right + halfSize, child.right + halfSize, child.top + startOffset, child.bottom - endOffset)
        }
    }

    private fun draw(canvas: Canvas, startX: Int, endX: Int, startY: Int, endY: Int) {
        // Equal start and end Y marks a line running along X; the callers pass equal coordinates
        // on the other axis for the vertical case.
        val isHorizontal = startY == endY
        // Translation is undone by restore so later children draw in parent coordinates.
        canvas.save()
        canvas.translate(startX.toFloat(), startY.toFloat())
        // Draw using drawable if set
        if (drawable != null) {
            val halfSize = ceil(size / 2f).toInt()
            if (isHorizontal) {
                // Bounds straddle the translated origin by halfSize on each side, matching the
                // stroke that drawLine would center on the same line.
                drawable!!.setBounds(0, -halfSize, endX - startX, halfSize)
            } else {
                drawable!!.setBounds(-halfSize, 0, halfSize, endY - startY)
            }
            drawable!!.draw(canvas)
        } else { // Draw using paint
            if (isHorizontal) {
                canvas.drawLine(0f, 0f, (endX - startX).toFloat(), 0f, paint)
            } else {
                canvas.drawLine(0f, 0f, 0f, (endY - startY).toFloat(), paint)
            }
        }
        canvas.restore()
    }

    private fun needDrawToStart(parent: RecyclerView, item: Any?, position: Int): Boolean {
        // Without CUSTOM, a start divider is only drawn above or before position 0 when START is
        // set.
        val isFirst = position == 0
        return when {
            getParam(CUSTOM) ->
                needDrawToStartRulesAllows(item, position) && needDrawToStartStillWithoutDivider(isFirst, parent, position)
            getParam(START) -> isFirst
            else -> false
        }
    }

    private fun needDrawToEnd(parent: RecyclerView, item: Any?, position: Int): Boolean {
        val adapter = parent.adapter ?: return false

        // With MIDDLE and END both set, every item draws an end divider; MIDDLE alone leaves the
        // last item bare.
        val isLast = position == adapter.itemCount - 1

        return when {
            getParam(CUSTOM) ->
                needDrawToEndRulesAllows(item, position)
            // Positions past itemCount can occur while the adapter is changing; they get no end
            // divider.
            position < adapter.itemCount && (getParam(MIDDLE) && !isLast || getParam(END) && isLast) -> true
            else -> false
        }
    }

    private fun MutableList<Int>.isException(index: Int): Boolean {
        return contains(index)
    }

    private fun getParam(type: Int): Boolean {
        // Flags combine bitwise, e.g. MIDDLE or END is 5; any shared bit counts as set.
        return params and type > 0
    }

    private fun needDrawToStartRulesAllows(item: Any?, position: Int): Boolean {
        // A missing lambda counts as false, so CUSTOM with no callbacks draws nothing.
        return needDrawToStart?.invoke(item, position) == true
    }

    private fun needDrawToEndRulesAllows(item: Any?, position: Int): Boolean {
        return needDrawToEnd?.invoke(item, position) == true
    }

    private fun needDrawToStartStillWithoutDivider(isFirst: Boolean, parent: RecyclerView, position: Int): Boolean {
        return if (isFirst) {
            true
        } else {
            val holderBefore = parent.findViewHolderForAdapterPosition(position - 1) as? BaseHolder
            // When the previous holder is off screen or has no item, the start divider is drawn.
            holderBefore?.item?.let { !needDrawToEndRulesAllows(it, position - 1) } ?: true
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Set zero space if 'params' equals to zero or there isn't correct item to decorate or there isn't layout manager
        if (params == 0) {
            // Zero params disables every flag, so the space is cleared before any holder lookup.
            outRect.setEmpty()
            return
        }
        val holder = parent[view] as? BaseHolder ?: return
        val layoutManager = parent.layoutManager ?: return

        // Set zero space if there isn't correct data to decorate
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || exceptions.isException(holder.bindingAdapterPosition)) {
            outRect.setEmpty()
            return
        }

        // Space equals the stroke width, which matches the size of the line drawn in onDraw.
        val startDivider = if (needDrawToStart(parent, holder.item, holder.bindingAdapterPosition)) paint.strokeWidth.toInt() else 0
        val endDivider = if (needDrawToEnd(parent, holder.item, holder.bindingAdapterPosition)) paint.strokeWidth.toInt() else 0

        // Set divider size to space size and add space between elements
        if (layoutManager.canScrollVertically()) {
            outRect.set(0, startDivider, 0, endDivider)
        } else {
            outRect.set(startDivider, 0, endDivider, 0)
        }
    }

    /**
     * Bit flags for params; CUSTOM overrides the other three and defers to the lambdas.
     */
    companion object {
        const val MIDDLE = 1
        const val START = 2
        const val END = 4
        const val CUSTOM = 8
    }
}
