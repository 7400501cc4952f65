/*
 * Calls drawable.startIdle() when an animation ends, unless the shared flag shows it was
 * cancelled.
 */
package com.briletec.artquiz.drawables

import android.animation.Animator

import java.util.concurrent.atomic.AtomicReference

class SuprematismDrawableStartIdleInlinedDoOnEndClosure(
    private val isCancelled: AtomicReference<Boolean?>,
    private val drawable: SuprematismDrawable
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // nop
    }

    override fun onAnimationEnd(animation: Animator) {
        // Animator calls onAnimationEnd after onAnimationCancel too, so this check is what stops
        // startIdle after a cancel; null or false both count as not cancelled.
        if (isCancelled.get() != true) drawable.startIdle()
    }

    override fun onAnimationCancel(animation: Animator) {
        // nop
    }

    override fun onAnimationStart(animation: Animator) {
        // nop
    }

}
