/*
 * Animator listener that acts only when the animation ends. It calls startHandHelpAnim with 200 ms
 * unless the shared flag is true, so the animation keeps restarting until a cancel sets that flag.
 */
package com.briletec.artquiz.screens

import android.animation.Animator
import java.util.concurrent.atomic.AtomicReference

class PuzzleActivityStartHandHelpAnimLambdaInlinedDoOnEndClosure9x1(
    private val isCancelled: AtomicReference<Boolean?>,
    private val activity: PuzzleActivity): Animator.AnimatorListener
{
    override fun onAnimationStart(animator: Animator)
    {

    }

    override fun onAnimationEnd(animator: Animator)
    {
        // A null or false flag both count as not cancelled, because only an explicit true blocks
        // the restart.
        if (isCancelled.get() != true)
        {
            activity.startHandHelpAnim(200L)
        }
    }

    override fun onAnimationCancel(animator: Animator)
    {
    }

    override fun onAnimationRepeat(animator: Animator)
    {
    }
}
