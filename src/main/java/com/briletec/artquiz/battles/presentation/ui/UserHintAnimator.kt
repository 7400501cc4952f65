/*
 * Flies a hint icon onto a target image whenever the observed flag becomes true, then hands the
 * icon's drawable to an IncreaseHintAnimator bound to the target. Each new flag value cancels the
 * running animator first, so only one flight runs at a time. The icon moves by translation only,
 * starting from its current translation.
 */
package com.briletec.artquiz.battles.presentation.ui

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.animation.doOnEnd
import androidx.databinding.ObservableField
import com.briletec.artquiz.utils.observeAndGetCurrent
import com.briletec.ui.utils.totalLeft
import com.briletec.ui.utils.totalTop
import com.briletec.utils.getDp
import kotlinx.coroutines.CoroutineScope

class UserHintAnimator(
    val scope: CoroutineScope,
    private val iconView: AppCompatImageView,
    private val targetView: AppCompatImageView
) {
    /**
     * Created once and reused for every flight; at the end of each flight it receives the icon's
     * current drawable.
     */
    private val increaseAnim = IncreaseHintAnimator(targetView)
    /**
     * Last started animator, kept so the next flag value can cancel it; null until the first true
     * value.
     */
    private var anim: Animator? = null

    fun observe(applied: ObservableField<Boolean?>) {
        applied.observeAndGetCurrent(scope) {
            anim?.cancel()

            if (it == true) {
                // Offset between the two views' totalLeft values; e.g. target 500 and icon 120
                // give a translationX goal of 380.
                val targetX = targetView.totalLeft() - iconView.totalLeft()
                val targetY = targetView.totalTop() - iconView.totalTop()

                // A plain ValueAnimator, so "x" and "y" are only keys read back in the update
                // listener, not view properties.
                anim = ValueAnimator.ofPropertyValuesHolder(
                    PropertyValuesHolder.ofFloat("x", iconView.translationX, targetX.toFloat()),
                    PropertyValuesHolder.ofFloat("y", iconView.translationY, targetY.toFloat())
                ).apply {
                    duration = 600
                    interpolator = DecelerateInterpolator()

                    addUpdateListener {
                        iconView.translationX = it.getAnimatedValue("x") as Float
                        iconView.translationY = it.getAnimatedValue("y") as Float
                    }
                    doOnEnd {
                        // Lifts the icon getDp(100f) above the spot where it landed before the
                        // increase animation starts.
                        iconView.translationY -= getDp(100f)
                        increaseAnim.start(iconView.drawable)
                    }
                }

                anim?.start()
            }
        }
    }


}
