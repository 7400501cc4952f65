/*
 * Starts an animation on a view at most once per target value. The last target and the running
 * animator are kept in view tags, so binding the same value again does nothing, while a new value
 * cancels the old animator and then builds and starts a new one.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

fun applyAnimateAttr(view: View, target: Any, targetId: Int, animId: Int, lazyAnimator: () -> Animator?) {
    if (view.getTag(targetId) == target) return

    view.setTag(targetId, target)

    (view.getTag(animId) as? ValueAnimator)?.cancel()

    lazyAnimator()?.let {
        view.setTag(animId, it)
        it.start()
    }
}

/** Receiver form of [applyAnimateAttr]. */
@JvmName("applyAnimateAttrOnView")
fun View.applyAnimateAttr(target: Any, targetId: Int, animId: Int, lazyAnimator: () -> Animator?) =
    applyAnimateAttr(this, target, targetId, animId, lazyAnimator)
