/*
 * Turns a touch sequence into a drag fraction and a final outcome. Moves toward the target lower
 * the fraction sent to onMove. On release, a short tap outside the outer circle or inside the
 * inner one fires its callback, and every other ending calls onCancel. Points are compared in raw
 * screen coordinates.
 */
package com.briletec.ui.discovery

import android.graphics.PointF
import android.view.MotionEvent
import com.briletec.utils.dot
import com.briletec.utils.minus
import com.briletec.utils.normalizeSelf
import kotlin.math.max
import kotlin.math.min

internal class TouchController(
    val center: PointF,
    val outerCenter: PointF,
    val outerRadius: Float,
    val innerRadius: Float,
    val onMove: (Float) -> Unit,
    val onCancel: () -> Unit,
    val onTapOutside: () -> Unit,
    val onTapTarget: () -> Unit
) {
    private var tapStart = PointF()
    private var tapConfirm = true

    var fraction = 1f
        private set

    fun handleTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> tapStart = event.rawPoint
            MotionEvent.ACTION_MOVE -> {
                val toHideDirection = (center - tapStart).apply { normalizeSelf() }
                val userMove = event.rawPoint - tapStart
                // Only movement towards the target shrinks the fraction
                fraction = min(1f - max(toHideDirection.dot(userMove), 0f) / outerRadius, 1f)
                onMove(fraction)

                // A drag beyond 200 px stops the release from counting as a tap until the next up
                // or cancel.
                if (userMove.length() > 200) tapConfirm = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                var hide = false
                if (event.action == MotionEvent.ACTION_UP && tapConfirm) {
                    // A tap in the ring between the two circles sets no hide and falls through to
                    // onCancel.
                    if ((event.rawPoint - outerCenter).length() > outerRadius) {
                        hide = true
                        onTapOutside()
                    } else if ((event.rawPoint - center).length() < innerRadius) {
                        hide = true
                        onTapTarget()
                    }
                }
                tapConfirm = true
                if (!hide) {
                    onCancel()
                }
            }
        }
    }

    private val MotionEvent.rawPoint: PointF
        get() = PointF(rawX, rawY)
}
