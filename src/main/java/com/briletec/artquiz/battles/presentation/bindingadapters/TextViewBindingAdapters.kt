/*
 * Animates a bound points TextView from its displayed number to the new value while pulsing its
 * scale. applyAnimateAttr receives the target and two string resources, and its lambda builds
 * count and scale animators and passes both to playTogether.
 */
package com.briletec.artquiz.battles.presentation.bindingadapters

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.briletec.artquiz.R
import com.briletec.artquiz.graphics.playTogether
import com.briletec.databinding.applyAnimateAttr
import com.briletec.ui.utils.getScale
import com.briletec.ui.utils.setScale

@BindingAdapter("bind:animatedPoints")
fun setTextViewAnimatedPoints(view: TextView, points: Int?) {
    val target = points ?: 0
    view.applyAnimateAttr(target, R.string.points_animation_target, R.string.points_animation) {
        // Unparseable text, such as an empty view on the first bind, starts at 0, so binding 250
        // counts from 0 to 250.
        val start = view.text?.toString()?.toIntOrNull() ?: 0
        val number = ValueAnimator.ofInt(start, target).apply {
            duration = 1000L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                view.text = (it.animatedValue as Int).toString()
            }
        }
        val scale = ValueAnimator.ofFloat(view.getScale(), 1.1f, 1.0f).apply {
            duration = 2000L
            interpolator = DecelerateInterpolator()
            addUpdateListener { view.setScale(it.animatedValue as Float) }
        }
        playTogether(number, scale)
    }
}
