/*
 * A frame layout that watches the events it may intercept. Once a drag moves more than 50 px
 * vertically from its down point, it asks the parent to stop intercepting. Its own interception
 * result is always FrameLayout's.
 */
package com.briletec.artquiz.controls

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

class VerticalScrollInterceptor : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var lock = false

    private var lastDown = PointF()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        when(ev.action){
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates measure the 50 px threshold regardless of this view's
                // position.
                lastDown.x = ev.rawX
                lastDown.y = ev.rawY
                // Each new gesture starts by letting the parent intercept again.
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                when {
                    // The vertical test runs first, so a diagonal move past both thresholds still
                    // blocks the parent.
                    abs(ev.rawY - lastDown.y) > 50 -> {
                        lock = true
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    abs(ev.rawX - lastDown.x) > 50 -> lock = true
                }
            }
            // Cancellation hands interception back to the parent, and so does a secondary pointer
            // lifting below.
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_POINTER_UP -> parent.requestDisallowInterceptTouchEvent(false)

        }
        return super.onInterceptTouchEvent(ev)
    }
}
