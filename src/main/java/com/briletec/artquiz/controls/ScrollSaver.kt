/*
 * Remembers the item at the anchored edge of a LinearLayoutManager list and scrolls back to it on
 * request. Construction registers the instance as its own scroll listener. onScrolled records the
 * anchor's adapter position, left edge and width, and saveScroll turns these into an offset with
 * computeOffset and scrolls there, optionally repeating for a given duration. The anchor is the
 * first child, or the last child when exactly one of reverseLayout and stackFromEnd is set.
 */
package com.briletec.artquiz.controls

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briletec.utils.launchUI
import com.briletec.utils.viewScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class ScrollSaver(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener()
{
    private var savingJob: Job? = null
    private var scrollOffset = 0
    private var viewWidth = 0

    /**
     * The cast fails at construction unless a LinearLayoutManager is already attached.
     */
    private val layoutManager = recyclerView.layoutManager as LinearLayoutManager

    private var currentPosition = -1

    init
    {
        recyclerView.addOnScrollListener(this)
    }

    private fun getAnchor(): Int
    {
        return if (needCatchBottom()) layoutManager.childCount - 1 else 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    {
        super.onScrolled(recyclerView, dx, dy)

        if (layoutManager.childCount == 0) return
        // Once a position is known, idle-state callbacks, such as those from programmatic scrolls,
        // leave it untouched.
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE && currentPosition != -1) return

        val item = layoutManager.getChildAt(getAnchor()) ?: return
        val holder = recyclerView.getChildViewHolder(item)
        // A position of -1 means the view holder has no adapter position, so nothing is recorded.
        if (holder == null || holder.bindingAdapterPosition == -1) return
        currentPosition = holder.bindingAdapterPosition
        // The offset is measured from the left edge; computeOffset converts it for end-anchored
        // layouts.
        scrollOffset = item.left
        viewWidth = item.width
    }

    fun saveScroll(duration: Long = 0)
    {
        // A new save stops any repeat loop still running from an earlier call.
        savingJob?.cancel()

        if (layoutManager.childCount > 0 && currentPosition != -1)
        {
            val offset = computeOffset()
            layoutManager.scrollToPositionWithOffset(currentPosition, offset)

            if (duration > 0)
            {
                // Captured so that positions recorded by onScrolled during the loop do not change
                // the target.
                val position = currentPosition
                //Повторно применяем прокрутку, пока не истечёт duration.
                savingJob = recyclerView.viewScope.launchUI {
                    withTimeoutOrNull(duration) {
                        while (true)
                        {
                            layoutManager.scrollToPositionWithOffset(position, offset)
                            delay(1)
                        }
                    }
                }
            }
        }
    }

    private fun computeOffset(): Int
    {
        // Converts the stored left edge into an offset from the padded edge of the anchored side,
        // e.g. width 1000 without padding, item 200 at left 300 gives 500 from the right.
        return if (needCatchBottom()) recyclerView.width - recyclerView.paddingRight - (viewWidth + scrollOffset)
        else scrollOffset - recyclerView.paddingLeft
    }

    private fun needCatchBottom() = layoutManager.reverseLayout xor layoutManager.stackFromEnd

}
