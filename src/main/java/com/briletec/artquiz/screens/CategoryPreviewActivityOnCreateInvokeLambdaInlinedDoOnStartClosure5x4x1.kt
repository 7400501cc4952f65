/*
 * An animation listener that, when its animation starts, shows in the activity's description view
 * the descr of the CategoryPictureViewModel at position pos in the presenter's model items.
 */
package com.briletec.artquiz.screens

import android.animation.Animator
import com.briletec.artquiz.viewmodels.CategoryPictureViewModel

class CategoryPreviewActivityOnCreateInvokeLambdaInlinedDoOnStartClosure5x4x1(
    private val activity: CategoryPreviewActivity,
    private val pos: Int
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // The item at pos must be a CategoryPictureViewModel and pos must be within items, or this
        // throws when the animation starts.
        activity.binding.tvDescr.text = (activity.presenter.model.items[pos] as CategoryPictureViewModel).descr
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
