/*
 * Hides a view when an animation ends, unless a cancellation flag it holds says the animation was
 * cancelled.
 */
package com.briletec.databinding

import android.animation.Animator
import android.view.View
import java.util.concurrent.atomic.AtomicReference

class ViewAnimBindingAdaptersSetFadeVisibilityInvokeLambdaInlinedDoOnEndClosure1x4x1(
  private val isCancelled: AtomicReference<Boolean?>,
  private val view: View
) : Animator.AnimatorListener {

  override fun onAnimationEnd(animation: Animator) {
    // A null flag and a false flag both count as not cancelled, so the view is hidden; INVISIBLE
    // keeps the view's space in layout.
    if (isCancelled.get() != true) view.visibility = View.INVISIBLE
  }

  override fun onAnimationStart(animation: Animator) {}
  override fun onAnimationCancel(animation: Animator) {}
  override fun onAnimationRepeat(animation: Animator) {}
}
