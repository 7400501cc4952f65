/*
 * Fades and scales a battle screen's background, cards and optional title together, with one
 * ValueAnimator per run. Three named PropertyValuesHolders carry alpha, scale and elevation. The
 * update listener reads them back by name and applies them to the views by hand, so the names are
 * only lookup keys and not view properties. Dismiss mirrors reveal, and only dismiss reports when
 * it ends.
 */
package com.briletec.artquiz.battles.presentation.ui

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.doOnEnd
import com.briletec.ui.controls.AsymmetricCardView
import com.briletec.ui.utils.setElevationCompat
import com.briletec.ui.utils.setScale
import com.briletec.utils.getDp

class BattleCardsAnimator(
        val background: View,
        val cards: Set<AsymmetricCardView>,
        val title: View? = null
) {

    /**
     * Wraps a single card in a one-element set so both animations treat it exactly like the
     * multi-card case.
     */
    constructor(background: View, card: AsymmetricCardView, title: View? = null) : this(background, setOf(card), title)

    /**
     * Runs for 600 ms and fades everything from transparent to opaque. The cards and title grow
     * from 90% to full size while the background only fades, and card elevation rises from zero to
     * getDp(5f).
     */
    fun startRevealAnim() {
        ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                PropertyValuesHolder.ofFloat("scale", 0.9f, 1f),
                PropertyValuesHolder.ofFloat("elevation", 0f, getDp(5f))
        ).apply {
            duration = 600
            interpolator = DecelerateInterpolator()
        }.apply {
            addUpdateListener {
                val alpha = it.getAnimatedValue("alpha") as Float
                background.alpha = alpha
                cards.forEach {
                    it.alpha = alpha
                }
                title?.alpha = alpha
                val scale = it.getAnimatedValue("scale") as Float
                cards.forEach {
                    it.setScale(scale)
                }
                title?.setScale(scale)
                val elevation = it.getAnimatedValue("elevation") as Float
                cards.forEach {
                    it.setElevationCompat(elevation)
                }
            }
        }.start()
    }

    /**
     * Plays the reveal ranges backwards in a shorter 400 ms, leaving the views transparent at 90%
     * scale with zero card elevation. When onEnd is given, it runs from the animator's end
     * listener, so callers can act on the views after the fade.
     */
    fun startDismissAnim(onEnd: (() -> Unit)? = null) {
        ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                PropertyValuesHolder.ofFloat("scale", 1f, 0.9f),
                PropertyValuesHolder.ofFloat("elevation", getDp(5f), 0f)
        ).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
        }.apply {
            addUpdateListener {
                val alpha = it.getAnimatedValue("alpha") as Float
                background.alpha = alpha
                cards.forEach {
                    it.alpha = alpha
                }
                title?.alpha = alpha
                val scale = it.getAnimatedValue("scale") as Float
                cards.forEach {
                    it.setScale(scale)
                }
                title?.setScale(scale)
                val elevation = it.getAnimatedValue("elevation") as Float
                cards.forEach {
                    it.setElevationCompat(elevation)
                }
            }
            doOnEnd {
                onEnd?.invoke()
            }
        }.start()
    }

}
