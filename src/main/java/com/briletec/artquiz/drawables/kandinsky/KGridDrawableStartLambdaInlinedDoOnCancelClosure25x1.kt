/*
 * Listener that sets the shared flag to true when its animator is cancelled and never clears it;
 * all its other callbacks are empty.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.animation.Animator
import java.util.concurrent.atomic.AtomicReference

class KGridDrawableStartLambdaInlinedDoOnCancelClosure25x1(private val cancelled : AtomicReference<Boolean?>) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {
        // Only ever writes true.
        cancelled.set(true)
    }

    override fun onAnimationStart(animator: Animator) {}
}
