/*
 * Writes the current animated value of each frame into the text view, so the animator must produce
 * Int values, for example one from ValueAnimator.ofInt.
 */
package com.briletec.artquiz.screens

import android.animation.ValueAnimator

import androidx.appcompat.widget.AppCompatTextView

class CounterUpdateListener(private val view: AppCompatTextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.text = (animation.animatedValue as Int).toString()
    }
}
