/*
 * Clears the given reveal data's path when the animation ends. Animator also reports the end after
 * a cancel, so the path is cleared in both cases.
 */
package com.briletec.artquiz.drawables

import android.animation.Animator

class TwoSquaresDrawableStartRevealTextLambdaInlinedDoOnEndClosure12x1(
    private val data: TwoSquaresDrawable.RevealData
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // nop
    }

    override fun onAnimationEnd(animation: Animator) {
        data.path = null
    }

    override fun onAnimationCancel(animation: Animator) {
        // nop
    }

    override fun onAnimationStart(animation: Animator) {
        // nop
    }
}
