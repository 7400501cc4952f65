/*
 * Extensions on ViewPager2: one animates a programmatic drag of one page width forward or back,
 * the other lists view holders of the inner RecyclerView's laid-out children. The running drag
 * animator is kept in the pager's tag, so each new drag cancels the previous one.
 */
package com.briletec.artquiz.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.briletec.artquiz.R

fun ViewPager2.fakeDrag(dir: FakeDragDir) {
    val animatorPrevious = getTag(R.string.view_pager_2_fake_drag)
    (animatorPrevious as? ValueAnimator)?.cancel()
    // Returns without animating if the pager refuses to begin a fake drag.
    if (!beginFakeDrag()) return
    var preValue = 0f
    val anim = ValueAnimator.ofFloat(0f, (if (dir == FakeDragDir.FORWARD) 1f else -1f) * width.toFloat())
    anim.duration = 600
    anim.interpolator = DecelerateInterpolator()

    // Drag by the delta since the previous frame
    anim.addUpdateListener {
        val value = (it.animatedValue as Float)
        // The sign is flipped: a forward drag with width 1080 sends offsets summing to -1080, like
        // a finger swiping toward the next page.
        fakeDragBy(-(value - preValue))
        preValue = value
    }

    anim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) { endFakeDrag() }
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {}
    })
    anim.start()
    setTag(R.string.view_pager_2_fake_drag, anim)
}

/** The view holders of the pages that the pager has laid out now. */
fun ViewPager2.getHolders(): List<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    // Relies on the pager's first child being its RecyclerView.
    val recycler = getChildAt(0) as androidx.recyclerview.widget.RecyclerView
    return (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
}
