/*
 * Reserves space before the start item or after the last item of a RecyclerView and draws a
 * running progress drawable in that gap. The state property picks the end: getItemOffsets gives
 * the matching child its extra space, and onDraw finds that child among the attached views, moves
 * the canvas next to it and draws. The parent is only learned in the first onDraw, which also
 * creates the drawable, so state changes made earlier are just stored. While running, a posted
 * Runnable keeps invalidating the decorations until stop removes it.
 */
package com.briletec.ui.decorations

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.utils.dp

class ProgressDecoration @JvmOverloads constructor(sizeDp: Int = 30) : RecyclerView.ItemDecoration() {

    var sizeDp: Int = sizeDp
        set(value) {
            field = value
            // The bounds are applied only once the drawable exists; getProgressDrawable applies
            // them when it creates it.
            if (drawable != null) updateProgressSize()
            parent?.invalidateItemDecorations()
        }

    var state: State = State.NONE
        set(value) {
            field = value

            // Before the first onDraw nothing is started; onDraw starts the drawable later, once
            // the target view is on screen.
            if (drawable == null) return

            if (value == State.NONE) {
                stop()
            } else {
                start()
            }
        }

    private var drawable: ProgressDrawable? = null
    private var parent: RecyclerView? = null

    /**
     * A missing layout manager counts as vertical.
     */
    private val isVerticalMode: Boolean
        get() = !(parent?.layoutManager?.canScrollHorizontally() ?: false)

    /**
     * Any other layout manager counts as not reversed.
     */
    private val isReverseLayout: Boolean
        get() = (parent?.layoutManager as? LinearLayoutManager)?.reverseLayout
                ?: (parent?.layoutManager as? GridLayoutManager)?.reverseLayout
                ?: false

    enum class State {
        NONE,
        START,
        END
    }

    // Keeps redrawing the decorations on every frame while the progress is running
    private val animHandler = Runnable { handleAnim() }

    /**
     * Reposting itself on the parent keeps the redraws going until stop calls removeCallbacks.
     */
    private fun handleAnim() {
        parent?.invalidateItemDecorations()
        parent?.post(animHandler)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, rState: RecyclerView.State) {
        super.onDraw(canvas, parent, rState)
        this.parent = parent

        val saveCount = canvas.save()
        try {
            val drawable = getProgressDrawable(parent)
            // The animation follows visibility: it starts when the target view is on screen and
            // stops when it scrolls away or the state is NONE.
            if (translateTo(canvas, state)) {
                if (!drawable.isRunning) start()
                // This returns the same cached instance as the line above.
                getProgressDrawable(parent).draw(canvas)
            } else {
                if (drawable.isRunning) stop()
            }

        } finally {
            // Restoring here undoes the translate from translateTo, even if drawing throws.
            canvas.restoreToCount(saveCount)
        }
    }

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, parent, state)

        val adapter = parent.adapter ?: return
        if (adapter.itemCount <= 0) return

        val holder = parent.getChildViewHolder(view) ?: return
        // Views being removed or not yet bound have NO_POSITION and get no offset.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return

        // A view type of -1 at position 0 marks a leading item, so the start item is at position 1
        val headerType = adapter.getItemViewType(0)
        when {
            this.state == ProgressDecoration.State.START
                    && (headerType != -1 && position == 0
                    || headerType == -1 && position == 1) -> setStartOffset(
                rect,
                sizeDp.dp
            )

            this.state == ProgressDecoration.State.END
                    && position == adapter.itemCount - 1 -> setEndOffset(rect, sizeDp.dp)

            else -> rect.setEmpty()
        }
    }

    private fun getProgressDrawable(parent: RecyclerView): ProgressDrawable {
        var drawable = drawable
        if (drawable == null) {
            drawable = ProgressDrawable(parent)
            this.drawable = drawable

            updateProgressSize()
        }

        return drawable
    }

    private fun updateProgressSize() {
        drawable?.setBounds(0, 0, sizeDp.dp, sizeDp.dp)
    }

    /**
     * Returns null when the target item is not among the attached children, so nothing is drawn
     * for it.
     */
    private fun getViewFrom(state: State): View? {
        if (state == State.NONE) return null
        val parent = parent ?: return null
        val adapter = parent.adapter ?: return null

        if (adapter.itemCount <= 0) return null

        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i) ?: continue
            val holder = parent.getChildViewHolder(view) ?: continue
            val position = holder.bindingAdapterPosition

            if (position == RecyclerView.NO_POSITION) continue

            val headerType = adapter.getItemViewType(0)
            if (state == State.START
                && (headerType != -1 && position == 0
                        || headerType == -1 && position == 1)
                || state == State.END
                && position == adapter.itemCount - 1
            ) {
                return view
            }
        }

        return null
    }

    private fun start() {
        drawable?.start()
        parent?.post(animHandler)
    }

    private fun stop() {
        drawable?.stop()
        parent?.removeCallbacks(animHandler)
        parent?.invalidateItemDecorations()
    }

    private fun translateTo(canvas: Canvas, state: State): Boolean {
        val parent = parent ?: return false

        if (state == State.NONE) return false

        val view = getViewFrom(state) ?: return false

        // Along the scroll axis the drawable sits next to the view; across it, it is centred. For
        // example, with a parent width of 1000 and (sizeDp / 2F).dp of 45, translateX is 500 - 45
        // = 455.
        val translateX = when {
            isVerticalMode -> {
                (parent.width / 2) - (sizeDp / 2F).dp.toInt()
            }
            // When the layout is not reversed, START gives false xor true = false, so the drawable
            // goes before the view at view.left - sizeDp.dp. END gives true, so it goes after the
            // view at view.right. Reversing the layout swaps the two cases.
            !isReverseLayout xor (state == State.START) -> {
                view.right
            }
            else -> {
                view.left - sizeDp.dp
            }
        }

        val translateY = when {
            !isVerticalMode -> {
                (parent.height / 2) - (sizeDp / 2F).dp.toInt()
            }
            !isReverseLayout xor (state == State.START) -> {
                view.bottom
            }
            else -> {
                view.top - sizeDp.dp
            }
        }


        // Drawing goes ahead only if the square at least partly overlaps the parent. A translateX
        // equal to -sizeDp.dp lies fully off the left edge and is rejected.
        if (translateX > -sizeDp.dp
            && translateX < parent.width && translateY > -sizeDp.dp && translateY < parent.height
        ) {
            canvas.translate(translateX.toFloat(), translateY.toFloat())
            return true
        }

        return false
    }

    /**
     * The start gap goes on the side where the list begins: top or left normally, bottom or right
     * when reversed.
     */
    private fun setStartOffset(rect: Rect, offset: Int) {
        when {
            isVerticalMode && !isReverseLayout -> {
                rect.top = offset
            }
            isVerticalMode && isReverseLayout -> {
                rect.bottom = offset
            }
            !isVerticalMode && !isReverseLayout -> {
                rect.left = offset
            }
            !isVerticalMode && isReverseLayout -> {
                rect.right = offset
            }
        }
    }

    /**
     * This mirrors setStartOffset: the end gap goes on the side where the list ends, in the scroll
     * direction.
     */
    private fun setEndOffset(rect: Rect, offset: Int) {
        when {
            isVerticalMode && !isReverseLayout -> {
                rect.bottom = offset
            }
            isVerticalMode && isReverseLayout -> {
                rect.top = offset
            }
            !isVerticalMode && !isReverseLayout -> {
                rect.right = offset
            }
            !isVerticalMode && isReverseLayout -> {
                rect.left = offset
            }
        }
    }
}
