/*
 * Sets a shared AtomicReference flag to true when the watched animator is cancelled; its other
 * callbacks do nothing.
 */
package com.briletec.artquiz.puzzle

import android.animation.Animator
import java.util.concurrent.atomic.AtomicReference

class PuzzleTouchHandlerStartPlaceAnimLambdaInlinedDoOnCancelClosure9x1(private val isCancelled: AtomicReference<Boolean?>) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
        // The matching end listener checks this flag, because an Animator also calls
        // onAnimationEnd after a cancel.
        isCancelled.set(true)
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
