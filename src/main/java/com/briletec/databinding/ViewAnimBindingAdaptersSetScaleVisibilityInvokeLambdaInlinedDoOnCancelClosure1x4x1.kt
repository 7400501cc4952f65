/*
 * Records an animation's cancellation by setting a boolean flag to true; its start, end and repeat
 * callbacks do nothing.
 */
package com.briletec.databinding

import android.animation.Animator
import java.util.concurrent.atomic.AtomicReference

class ViewAnimBindingAdaptersSetScaleVisibilityInvokeLambdaInlinedDoOnCancelClosure1x4x1(private val isCancelled: AtomicReference<Boolean?>) : Animator.AnimatorListener {
  override fun onAnimationCancel(animation: Animator) {
    // This listener only ever sets true and never resets the flag, so readers of the same
    // reference see true from then on.
    isCancelled.set(true)
  }

  override fun onAnimationStart(animation: Animator) {}
  override fun onAnimationEnd(animation: Animator) {}
  override fun onAnimationRepeat(animation: Animator) {}
}
