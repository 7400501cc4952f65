/*
 * Sets a shared AtomicReference flag to true when the throw-back animator is cancelled; its other
 * callbacks are empty.
 */
package com.briletec.artquiz.puzzle

import android.animation.Animator
import java.util.concurrent.atomic.AtomicReference

class PuzzleTouchHandlerStartThrowBackAnimLambdaInlinedDoOnCancelClosure14x1(private val isCancelled: AtomicReference<Boolean?>) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
        // The throw-back end listener reads this, since onAnimationEnd also follows a cancel.
        isCancelled.set(true)
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
