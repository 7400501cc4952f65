/*
 * Touch listener that lets the user drag a view vertically and fires onSwipe once the drag passes
 * a fifth of the screen height, then animates the view back to rest. Every event goes to
 * externalTouch first. When canSwipe is false or more than one pointer is down, the drag state is
 * reset and the snap-back is started.
 */
package com.briletec.artquiz.controls

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import kotlin.math.abs

class SwipeTriggerTouchCallback(
    val target: View,
    val onSwipe: () -> Unit,
    val canSwipe: () -> Boolean,
    val externalTouch: (View, MotionEvent) -> Boolean
) : View.OnTouchListener {

    /**
     * Holds the negated translation, plus the finger's rawY during a drag, so a drag started
     * mid-animation continues from the current offset.
     */
    private var oldY = 0f
    private var animator: ValueAnimator? = null

    override fun onTouch(v: View, e: MotionEvent): Boolean {
        var consumed = externalTouch(v, e)

        if (canSwipe() && e.pointerCount <= 1) {
            animator?.cancel()
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Adding rawY to the stored negative offset makes the MOVE formula give the
                    // current offset plus finger travel. For example, offset 30 and a down at 500
                    // give oldY 470, and a move to 520 gives 50.
                    oldY += e.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    target.translationY = e.rawY - oldY
                }
                MotionEvent.ACTION_POINTER_UP,
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    oldY = -target.translationY
                    // dragging past a fifth of the screen height counts as a swipe
                    if (abs(oldY) > target.context.resources.displayMetrics.heightPixels / 5f) {
                        oldY = 0f
                        onSwipe()
                    }
                    cancelSwipe()
                }
            }
            // Events are consumed while swiping is allowed, whatever externalTouch returned.
            consumed = true
        } else {
            oldY = 0f
            cancelSwipe()
        }
        return consumed
    }

    private fun cancelSwipe() {
        // An animation that is already running is left to finish.
        if (animator?.isRunning == true) return
        val anim = ValueAnimator.ofFloat(target.translationY, 0f)
        anim.addUpdateListener {
            // Keeping oldY at the negated offset lets a new touch pick up from where the animation
            // currently is.
            target.translationY = (it.animatedValue as Float).also {
                oldY = -it
            }
        }
        anim.duration = 300L
        // Linear after a swipe or a reset, and decelerating after a short drag.
        anim.interpolator = if (oldY == 0f) LinearInterpolator() else DecelerateInterpolator()
        animator = anim
        anim.start()
    }
}
