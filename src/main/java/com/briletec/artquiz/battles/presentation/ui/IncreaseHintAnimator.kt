/*
 * Pops an icon on the rival hint image and then hides it again. Each start call first cancels the
 * previous run, shows the new icon, and scales the view from 1 up to 1.5 and down to 0 over 1200
 * ms. When a run ends without being cancelled, the image is cleared.
 */
package com.briletec.artquiz.battles.presentation.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable

import androidx.appcompat.widget.AppCompatImageView

class IncreaseHintAnimator(val ivRivalHint: AppCompatImageView) {
    private var anim: ValueAnimator? = null

    fun start(icon: Drawable) {
        // Cancelling fires the old run's cancel and end callbacks with its own flag already set,
        // so it does not clear the icon set on the next line.
        anim?.cancel()

        ivRivalHint.setImageDrawable(icon)

        // Each call captures its own flag, so a later run cannot change how an earlier run ends.
        var isCancelled = false
        anim = ValueAnimator.ofFloat(1f, 1.5f, 0f).apply {
            duration = 1200
            addUpdateListener {
                val scale = it.animatedValue as Float
                ivRivalHint.scaleX = scale
                ivRivalHint.scaleY = scale
            }
            // This listener is added first, so on cancel it sets the flag before the end listener
            // below checks it.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {
                    isCancelled = true
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // A cancelled run leaves the icon to the animation that replaced it
                override fun onAnimationEnd(animation: Animator) {
                    if (!isCancelled) ivRivalHint.setImageDrawable(null)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        anim?.start()
    }
}
