/*
 * Finishes a throw-back animation unless the shared flag records a cancel. If it was not
 * cancelled, the hit item is thrown back. Then, inside launchUI, the handler's hit and downPoint
 * are cleared, the selected view is hidden, and scrolling and the item are re-enabled. Reject
 * haptic feedback is played last.
 */
package com.briletec.artquiz.puzzle

import android.animation.Animator
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import com.briletec.utils.launchUI
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.GlobalScope

class PuzzleTouchHandlerStartThrowBackAnimLambdaInlinedDoOnEndClosure14x1(
        private val isCancelled: AtomicReference<Boolean?>,
        private val handler: PuzzleTouchHandler,
        private val hit: Hit
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        // On a cancel, only re-enabling the item runs, so the handler's drag state is left as it
        // was.
        if (isCancelled.get() == true) {
            handler.enabled[hit.objData.id] = true
            return
        }
        // Runs directly in the callback, before the reset launched below.
        hit.obj.throwBack()
        GlobalScope.launchUI {
            handler.hit = null
            handler.downPoint = null
            handler.selected.visibility = View.INVISIBLE
            handler.recycler.isScrollEnabled = true
            handler.enabled[hit.objData.id] = true
            // REJECT requires API 30 (R); LONG_PRESS is used below that.
            handler.recycler.performHapticFeedback(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.REJECT else HapticFeedbackConstants.LONG_PRESS)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
