/*
 * Animator listener that reacts only to cancellation and ignores start, end and repeat. On cancel
 * it sets the shared AtomicReference flag to true, so code reading that flag can tell a cancelled
 * run from a normal end.
 */
package com.briletec.artquiz.screens

import android.animation.Animator
import java.util.concurrent.atomic.AtomicReference

class PuzzleActivityStartHandHelpAnimLambdaInlinedDoOnCancelClosure9x1(private val isCancelled: AtomicReference<Boolean?>): Animator.AnimatorListener
{
    override fun onAnimationStart(animator: Animator)
    {

    }

    override fun onAnimationEnd(animator: Animator)
    {

    }

    override fun onAnimationCancel(animator: Animator)
    {
        isCancelled.set(true)
    }

    override fun onAnimationRepeat(animator: Animator)
    {
    }
}
