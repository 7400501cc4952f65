/*
 * Animator listener that starts the TransitionDrawable's 600 ms transition as soon as the
 * animation starts, and ignores end, cancel and repeat.
 */
package com.briletec.artquiz.screens

import android.animation.Animator
import android.graphics.drawable.TransitionDrawable

class PuzzleActivityToVictoryStateInvokeSuspendLambdaInlinedDoOnStartClosure1x3x1(private val transition: TransitionDrawable): Animator.AnimatorListener
{
    override fun onAnimationStart(animator: Animator)
    {
        transition.startTransition(600)
    }

    override fun onAnimationEnd(animator: Animator)
    {

    }

    override fun onAnimationCancel(animator: Animator)
    {
    }

    override fun onAnimationRepeat(animator: Animator)
    {
    }
}
