/*
 * Animator listener that sets a shared AtomicReference flag to true when the animation is
 * cancelled and ignores start, end and repeat events.
 */
package com.briletec.databinding

import android.animation.Animator

import java.util.concurrent.atomic.AtomicReference

class FadeCancelListener(private val isCanceled: AtomicReference<Boolean?>) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) = Unit

    override fun onAnimationCancel(animator: Animator) {
        isCanceled.set(true)
    }

    override fun onAnimationStart(animator: Animator) = Unit
}
