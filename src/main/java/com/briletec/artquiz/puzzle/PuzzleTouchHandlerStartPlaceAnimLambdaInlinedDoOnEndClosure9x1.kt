/*
 * Finishes a place animation using the isCancelled reference it shares with the cancel listener. A
 * cancelled run only re-enables the hit item. Otherwise a non-null result is placed on the puzzle
 * view. Inside launchUI, the item is thrown toward its destination and the handler's drag state is
 * reset.
 */
package com.briletec.artquiz.puzzle

import android.animation.Animator
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import com.briletec.artquiz.controls.PuzzleResult
import com.briletec.utils.launchUI
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.GlobalScope

class PuzzleTouchHandlerStartPlaceAnimLambdaInlinedDoOnEndClosure9x1(
        private val isCancelled: AtomicReference<Boolean?>,
        private val handler: PuzzleTouchHandler,
        private val hit: Hit,
        private val puzzleResult: PuzzleResult
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        // A cancel still reaches onAnimationEnd, so this flag stops placement; the item is
        // re-enabled anyway so it can be dragged again.
        if (isCancelled.get() == true) {
            handler.enabled[hit.objData.id] = true
            return
        }
        // A null isSuccess skips placement, but throwToDst still receives that null below.
        if (puzzleResult.isSuccess != null)
            handler.puzzleView.place(puzzleResult)
        GlobalScope.launchUI {
            hit.obj.throwToDst(puzzleResult.isSuccess)
            handler.hit = null
            handler.downPoint = null
            handler.selected.visibility = View.INVISIBLE
            handler.recycler.isScrollEnabled = true
            handler.enabled[hit.objData.id] = true
            // HapticFeedbackConstants.CONFIRM exists only from API 30 (R); older devices fall back
            // to LONG_PRESS.
            handler.recycler.performHapticFeedback(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.CONFIRM else HapticFeedbackConstants.LONG_PRESS)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
