/*
 * Shows a training card and drives its progress view from a nullable level. The card starts hidden
 * at scale 0. Each level change cancels the previous job, so only the latest change animates. For
 * example, going from null to 0.4 waits 600 ms, scales the card in over 400 ms, plays a confirm
 * haptic, and animates from null to 0.4.
 */
package com.briletec.artquiz.battles.presentation.ui

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.ObservableField

import com.briletec.artquiz.battles.presentation.controls.TrainingProgressView
import com.briletec.artquiz.core.presentation.utils.observeWithPrevious
import com.briletec.databinding.setScaleVisibility
import com.briletec.ui.utils.setScale
import com.briletec.utils.launchHere

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class TrainingCardAnimator(
    val scope: CoroutineScope,
    val card: View,
    val trainingProgress: TrainingProgressView,
) {

    private var job: Job? = null

    fun observe(level: ObservableField<Float?>) {
        card.isInvisible = true
        card.setScale(0f)

        level.observeWithPrevious(scope) { oldLevel, newLevel ->
            job?.cancel()
            job = scope.launchHere {
                // The previous job has already been cancelled, so a null level stops any running
                // animation.
                if (newLevel == null) return@launchHere

                if (!card.isVisible) {
                    // If the job is cancelled during this wait, the card stays hidden.
                    delay(600)
                    card.setScaleVisibility(visible = true, duration = 400)
                }

                // The CONFIRM constant needs API 30. The haptic plays only when the level first
                // becomes non-null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && oldLevel == null) {
                    card.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                }

                trainingProgress.animateLevel(oldLevel, newLevel)
            }
        }
    }
}
