/*
 * Cancels the given animator when a view detaches from its window. It removes itself from target
 * first, so it runs at most once, and it ignores attach.
 */
package com.briletec.artquiz.controls

import android.animation.ObjectAnimator
import android.view.View

class PuzzleViewHighlightWrongInvokeSuspendInlinedDoOnDetachClosure1x1(private val target: View, private val anim: ObjectAnimator) : View.OnAttachStateChangeListener
{
    override fun onViewAttachedToWindow(view: View)
    {

    }

    override fun onViewDetachedFromWindow(view: View)
    {
        target.removeOnAttachStateChangeListener(this)
        anim.cancel()
    }


}
