/*
 * When its animator ends and the shared flag is not true, starts the colors, light, scale and
 * circles animations on the drawable in that order; a cancel skips all four.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.animation.Animator
import java.util.concurrent.atomic.AtomicReference

class KGridDrawableStartLambdaInlinedDoOnEndClosure25x1(private val cancelled : AtomicReference<Boolean?>,
                                                        private val drawable: KGridDrawable) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // A null flag also passes; only true blocks.
        if (cancelled.get() != true) {
            drawable.startColorsAnim()
            drawable.startLightAnim()
            drawable.startScaleAnim()
            drawable.startCirclesAnim()
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {}
}
