/*
 * When its animator ends, calls startColorsAnim2 on the drawable unless the shared flag holds
 * true, so a cancelled run does not go on to that step.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.animation.Animator
import java.util.concurrent.atomic.AtomicReference

class KGridDrawableStartColorsAnimLambdaInlinedDoOnEndClosure33x1(private val cancelled : AtomicReference<Boolean?>,
                                                                  private val drawable: KGridDrawable) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // A null flag passes, since null != true; only an explicit true skips the call.
        if (cancelled.get() != true) {
            drawable.startColorsAnim2()
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {}
}
