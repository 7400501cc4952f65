/*
 * Plays a repeating confetti burst from both sides as a view's background, tied to an activity's
 * lifecycle. start launches a looping coroutine in the lifecycle scope. The stop hook cancels that
 * coroutine and records whether it was running, and the start hook relaunches it, so playback
 * pauses while the activity is stopped.
 */
package com.briletec.artquiz.battles.presentation.ui

import android.graphics.PointF
import android.graphics.drawable.LayerDrawable
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.drawables.ConfettiDrawable
import com.briletec.artquiz.graphics.ConfettiGravityController
import com.briletec.utils.launchHere
import com.briletec.utils.onStart
import com.briletec.utils.onStop
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job

class ConfettiAnimator(
        private val activity: AppCompatActivity,
        private val frame: View
) {

    private var playJob: Job? = null
    private var needRestartConfetti: Boolean = false

    init {
        activity.lifecycle.onStart {
            if (needRestartConfetti) start()
        }
        activity.lifecycle.onStop {
            needRestartConfetti = playJob?.isActive == true
            playJob?.cancel()
        }
    }

    fun start() {
        playJob = activity.lifecycleScope.launchHere {
            val result1 = ConfettiGravityController(activity, ConfettiDrawable(PointF(-5f, 10f), 40f, 30f))
            val result2 = ConfettiGravityController(activity, ConfettiDrawable(PointF(105f, 10f), -40f, -30f))
            frame.background = LayerDrawable(arrayOf(result1.confetti, result2.confetti))
            // Both gravity controllers are released whenever the job ends, including when the stop
            // hook cancels it.
            coroutineContext.job.invokeOnCompletion { result1.release(); result2.release() }
            // This counter is local to the coroutine, so a relaunch after onStart counts from zero
            // and the haptic ticks return.
            var burstCount = 0
            while (true) {
                result1.gravityX = 0f
                result2.gravityX = 0f
                result1.confetti.start()
                result2.confetti.start()
                // Haptic feedback only accompanies the first 10 bursts
                val vibrationsCount = (10).takeIf { burstCount < 10 } ?: 0
                // Each cycle lasts 6000 ms. A ticking burst spends 10 × 5 = 50 ms vibrating and
                // then waits 5950 ms, while later bursts wait the full 6000 ms.
                val vibrationDelay = 5L
                repeat(vibrationsCount) {
                    frame.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    delay(vibrationDelay)
                }
                burstCount++
                delay(6000 - vibrationsCount * vibrationDelay)
            }
        }
        // Clears the confetti layers from the frame when the job ends. The loop has no exit, so
        // this happens only on cancellation or failure.
        playJob?.invokeOnCompletion {
            frame.background = null
        }
    }

}
