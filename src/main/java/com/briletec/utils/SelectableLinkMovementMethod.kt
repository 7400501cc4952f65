/*
 * Keeps the parent's text selection in a TextView and turns short taps on a ClickableSpan into
 * delayed clicks. A down event records the time. A quick up event finds the span under the finger
 * and replaces any pending click job. The job waits the double-tap timeout and clicks only if no
 * text became selected.
 */
package com.briletec.utils

import android.text.Spannable
import android.text.method.ArrowKeyMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Реализация кастомного [ArrowKeyMovementMethod] для TextView
 * с функциональностью выделения текста и стандартными кликами по ссылкам
 */
class SelectableLinkMovementMethod : ArrowKeyMovementMethod() {

    /**
     * Set on each ACTION_DOWN and compared on ACTION_UP, so a hold longer than the long-press
     * timeout never schedules a click.
     */
    private var downTime = 0L
    /**
     * Holds the pending click, so a second tap cancels the first one's click before scheduling its
     * own.
     */
    internal var job: Job? = null

    private fun isLongClick(): Boolean {
        val isLongClick = System.currentTimeMillis() - downTime > LONG_CLICK_TIME
        return isLongClick
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis()
        } else if (event.action == MotionEvent.ACTION_UP) {
            if (!isLongClick()) {
                // Turns view coordinates into layout coordinates: x 50 with left padding 10 and
                // scrollX 0 gives 40.
                val x = event.x.toInt().let { it - widget.totalPaddingLeft + widget.scrollX }
                val y = event.y.toInt().let { it - widget.totalPaddingTop + widget.scrollY }

                val line = widget.layout.getLineForVertical(y)
                val off = widget.layout.getOffsetForHorizontal(line, x.toFloat())

                val spans = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (spans.isNotEmpty()) {
                    job?.cancel()
                    val span = spans[0]
                    job = confirmSingleTap(widget, span)
                }
            }
        }
        // Every event still reaches the parent, which keeps selection working.
        return super.onTouchEvent(widget, buffer, event)
    }

    /** Клик по ссылке срабатывает после таймаута двойного тапа, если текст не выделен */
    private fun confirmSingleTap(widget: TextView, span: ClickableSpan): Job {
        val context = widget.context
        return (context.asActivity()?.lifecycleScope ?: GlobalScope).launchUI {
            delay(DOUBLE_CLICK_TIME)
            if (!widget.hasSelection()) {
                span.onClick(widget)
            }
            job = null
        }
    }

    companion object {
        private val LONG_CLICK_TIME = ViewConfiguration.getLongPressTimeout().toLong()
        internal val DOUBLE_CLICK_TIME = ViewConfiguration.getDoubleTapTimeout().toLong()
    }
}
