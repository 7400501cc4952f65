/*
 * Makes a view visible the moment an animation starts; the end, cancel and repeat callbacks do
 * nothing.
 */
package com.briletec.databinding

import android.animation.Animator
import android.view.View

class ViewAnimBindingAdaptersSetFadeVisibilityInvokeLambdaInlinedDoOnStartClosure1x4x1(private val view: View) : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {
    // This sets VISIBLE whatever the current state, so a view that was INVISIBLE or GONE is shown.
    view.visibility = View.VISIBLE
  }

  override fun onAnimationEnd(animation: Animator) {}
  override fun onAnimationCancel(animation: Animator) {}
  override fun onAnimationRepeat(animation: Animator) {}
}
