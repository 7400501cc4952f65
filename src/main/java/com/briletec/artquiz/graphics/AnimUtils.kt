/*
 * Thin builders over Android animators: two wrap existing animators in an AnimatorSet that runs
 * them together or in order, and two create a float or int ValueAnimator over the given keyframes
 * that passes each frame's value to a callback. None of them starts the animator.
 */
package com.briletec.artquiz.graphics

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator

fun playTogether(vararg items: Animator): AnimatorSet {
    return AnimatorSet().apply { playTogether(*items) }
}

fun playSequentially(vararg items: Animator): AnimatorSet {
    return AnimatorSet().apply { playSequentially(*items) }
}

fun playFloat(vararg values: Float, duration: Long = 200, onUpdate: (Float) -> Unit): ValueAnimator {
    return ValueAnimator.ofFloat(*values)
        .apply {
            this.duration = duration
            addUpdateListener { onUpdate.invoke(it.animatedValue as Float) }
        }
}

fun playInt(vararg values: Int, duration: Long = 200, onUpdate: (Int) -> Unit): ValueAnimator {
    return ValueAnimator.ofInt(*values)
        .apply {
            this.duration = duration
            addUpdateListener { onUpdate.invoke(it.animatedValue as Int) }
        }
}
