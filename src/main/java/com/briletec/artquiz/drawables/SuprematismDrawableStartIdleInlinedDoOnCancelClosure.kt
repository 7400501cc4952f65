/*
 * Records a cancellation by setting the shared flag to true; the other callbacks do nothing.
 */
package com.briletec.artquiz.drawables

import android.animation.Animator

import java.util.concurrent.atomic.AtomicReference

class SuprematismDrawableStartIdleInlinedDoOnCancelClosure(
    private val isCancelled: AtomicReference<Boolean?>
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // nop
    }

    override fun onAnimationEnd(animation: Animator) {
        // nop
    }

    override fun onAnimationCancel(animation: Animator) {
        isCancelled.set(true)
    }

    override fun onAnimationStart(animation: Animator) {
        // nop
    }
}
