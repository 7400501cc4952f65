/*
 * Moves a view against the given deltas in proportion to the animator's Float value. For example,
 * at a value of 0.5 with deltaX 100, translationX becomes -50.
 */
package com.briletec.artquiz.screens

import android.animation.ValueAnimator
import android.view.View

class TranslateUpdateListener(
    private val view: View,
    private val deltaX: Int,
    private val deltaY: Int
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.translationX = -deltaX * value
        view.translationY = -deltaY * value
    }
}
