/*
 * Slides a RecyclerView of answers vertically out of and back into view, and moves every
 * registered dependent view by the same offset. The offset is the list height times hidePercent,
 * where 0 means fully shown and 1 means fully hidden. It is reapplied on each size change and each
 * animation frame. When the observed list becomes a different set of items (by size or serial
 * order), the list animates out, the adapter items are replaced after the hide ends, and then it
 * animates back in. Otherwise the items are transferred in place with no animation. Each hide or
 * show cancels the running animator first.
 */
package com.briletec.artquiz.battles.presentation.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.briletec.artquiz.core.presentation.models.BaseViewModel
import com.briletec.artquiz.core.presentation.utils.observeWithPrevious
import com.briletec.artquiz.core.presentation.utils.transferTo
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf
import com.briletec.ui.adapters.CollectablesAdapter
import com.briletec.ui.utils.addOnSizeChangedCallback
import com.briletec.utils.launchHere
import kotlinx.coroutines.CoroutineScope

class AnswersAnimator(
    val scope: CoroutineScope,
    val answers: RecyclerView
) {

    private val dependencyViews = mutableSetOf<View>()
    /**
     * Starts at 1, so the answers stay hidden until showAnswers runs; for example, a height of 400
     * gives a translationY of 400.
     */
    private var hidePercent: Float = 1f
    private var anim: Animator? = null

    init {
        answers.addOnSizeChangedCallback { _, _, _, _ ->
            updateViewsTranslation()
        }
    }

    fun followToAnswers(dependencyViews: Set<View>) {
        this.dependencyViews.addAll(dependencyViews)
    }

    fun stopFollowToAnswers(dependencyViews: Set<View>) {
        this.dependencyViews.removeAll(dependencyViews)
    }

    fun observe(model: ObservableField<List<BaseViewModel<*>>?>) {
        model.observeWithPrevious(
            scope
        ) { old, new ->
            val adapter = answers.adapter as? CollectablesAdapter<BaseViewModel<*>, ObservableMutableList<BaseViewModel<*>>>
            // Serials are compared as well as sizes, so lists of the same length with different or
            // reordered items still count as a new set.
            if (old?.size != new?.size || old?.map { it.serial } != new?.map { it.serial }) {
                hideAnswers {
                    adapter?.items = observableMutableListOf(*new.orEmpty().toTypedArray())
                    showAnswers()
                }
            } else {
                // The item set is unchanged, so only the contents are updated and the current
                // offset is reapplied without an animation.
                adapter?.items?.transferTo(new.orEmpty())
                updateViewsTranslation()
            }
        }
    }

    private fun updateViewsTranslation() {
        answers.translationY = answers.height.toFloat() * hidePercent

        dependencyViews.forEach {
            it.translationY = answers.translationY
        }
    }

    private fun hideAnswers(onEnd: suspend () -> Unit) {
        anim?.cancel()
        // Animates from the current value instead of from 0, so a hide that interrupts a
        // half-finished show continues from where the show stopped.
        anim = ValueAnimator.ofFloat(hidePercent, 1f).apply {
            addUpdateListener {
                hidePercent = it.animatedValue as Float
                updateViewsTranslation()
            }
            interpolator = DecelerateInterpolator()
            duration = 600L

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    scope.launchHere { onEnd() }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
        anim?.start()
    }

    internal fun showAnswers() {
        anim?.cancel()
        anim = ValueAnimator.ofFloat(hidePercent, 0f).apply {
            addUpdateListener {
                hidePercent = it.animatedValue as Float
                updateViewsTranslation()
            }
            interpolator = DecelerateInterpolator()
            duration = 600L
        }
        anim?.start()
    }
}
