/*
 * Plays a level change on a TrainingProgressView. It clamps both levels below 10, shows the old
 * value, waits one second, then animates progress inside the old level. A completion callback then
 * switches to the new level and animates from its edge to the new value.
 */
package com.briletec.artquiz.battles.presentation.controls

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TrainingProgressViewAnimateLevelClosure(
    private val _oldLevel: Float?,
    private val _newLevel: Float,
    private val view: TrainingProgressView,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Levels are kept just below 10
        val oldFloat = _oldLevel?.coerceAtMost(9.999f)
        val newFloat = _newLevel.coerceAtMost(9.999f)
        // With no previous level, or no change after clamping, the new value is shown at once with
        // no wait.
        if (oldFloat == null || oldFloat == newFloat) {
            view.changeLevel(newFloat, true, true, 0L)
        } else {
            view.changeLevel(oldFloat, true, true, 0L)
            delay(1000L)

            val oldLevel = oldFloat.toInt()
            val newLevel = newFloat.toInt()
            // Fill up to the end of the current level when going up, down to its start when going down
            val beforeNewLevel = if (newLevel > oldLevel) oldLevel + 0.999f
            else if (newLevel < oldLevel) oldLevel.toFloat()
            else newFloat

            // Example going up, from 2.4 to 3.6: progress animates from 2.4 to 2.999 over 400 ms,
            // then level 3 is set and progress runs from 3.0 to 3.6. Going down, from 3.6 to 2.4:
            // progress animates to 3.0, then level 2 runs from 2.999 to 2.4.
            view.animateProgress(400L, oldFloat, beforeNewLevel) {
                // Within one level, an exact integer target such as 2.0 gets a final zero-length
                // animation; other same-level targets need nothing more here.
                if (newLevel == oldLevel && newLevel.toFloat() == newFloat) {
                    view.animateProgress(0L, newLevel.toFloat(), newFloat)
                } else if (newLevel != oldLevel) {
                    if (newLevel > oldLevel) {
                        view.changeLevelAndAnimateProgress(0L, newLevel.toFloat(), newFloat)
                    } else {
                        view.changeLevelAndAnimateProgress(0L, newLevel + 0.999f, newFloat)
                    }
                }
            }
        }
    }
}
