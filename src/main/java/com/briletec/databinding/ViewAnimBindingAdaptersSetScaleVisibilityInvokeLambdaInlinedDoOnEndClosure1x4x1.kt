/*
 * Hides a view when an animation ends, unless the flag it holds is true, which marks a cancelled
 * run.
 */
package com.briletec.databinding

import android.animation.Animator
import android.view.View
import java.util.concurrent.atomic.AtomicReference

class ViewAnimBindingAdaptersSetScaleVisibilityInvokeLambdaInlinedDoOnEndClosure1x4x1(
  private val isCancelled: AtomicReference<Boolean?>,
  private val view: View
) : Animator.AnimatorListener {

  override fun onAnimationEnd(animation: Animator) {
    // Only a flag of exactly true skips the hide; null and false both set INVISIBLE, which keeps
    // the view's layout space.
    if (isCancelled.get() != true) view.visibility = View.INVISIBLE
  }

  override fun onAnimationStart(animation: Animator) {}
  override fun onAnimationCancel(animation: Animator) {}
  override fun onAnimationRepeat(animation: Animator) {}
}
