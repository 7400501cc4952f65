/*
 * Runs as a suspend lambda on a double tap: after a 100 ms delay it fires the onZoomed callback
 * and picks the next zoom level for the tapped point. It then starts a 400 ms animator that blends
 * the view's zoom matrix, and when resetting also its translation matrix, from their current
 * values to the targets. It works through with(view) on ZoomView state: zoomScaleFactor, minZoom,
 * maxZoom, zoomMatrix, translationMatrix, matrixEvaluator and zoomAnim. Every frame ends with
 * updateViewMatrix and invalidate.
 */
package com.briletec.artquiz.controls

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.PointF
import android.view.MotionEvent
import com.briletec.ui.utils.totalLeft
import com.briletec.ui.utils.totalTop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Анимация зума по двойному тапу: приближение к точке тапа либо сброс к минимальному масштабу
internal class ZoomViewGestureOnDoubleTapEventClosure1x1(
    private val view: ZoomView,
    private val e: MotionEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(view) {
            delay(100)
            onZoomed?.invoke()

            // Converts the raw event position into coordinates relative to the view by subtracting
            // its totalLeft and totalTop offsets.
            val zoom = PointF(
                e.x - totalLeft(),
                e.y - totalTop()
            )

            val zoomFrom = Matrix(zoomMatrix)
            // Doubles the scale up to maxZoom, then wraps to minZoom; with maxZoom 4, the scale
            // goes 1.5 to 3, then 3 to 4 (6 capped), then 4 to minZoom.
            val zoomTo = if (zoomScaleFactor >= maxZoom) {
                minZoom
            } else {
                (zoomScaleFactor * 2f).coerceAtMost(maxZoom)
            }

            // On reset the target is the identity matrix; otherwise the current matrix is scaled
            // by the ratio around the tap point, e.g. 1.5 to 3 gives a factor of 2.
            val zoomToMatrix = if (zoomTo == minZoom) {
                Matrix()
            } else {
                Matrix(zoomMatrix).apply {
                    postScale(
                        zoomTo / zoomScaleFactor,
                        zoomTo / zoomScaleFactor,
                        zoom.x,
                        zoom.y
                    )
                }
            }

            val translationFrom = Matrix(translationMatrix)
            // When not resetting, translationTo is the same object as translationFrom, which the
            // identity check in the listener uses to leave translation untouched.
            val translationTo = if (zoomTo == minZoom) {
                Matrix()
            } else {
                translationFrom
            }

            zoomAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 400
                addUpdateListener {
                    zoomMatrix.set(
                        matrixEvaluator.evaluate(
                            it.animatedValue as Float,
                            zoomFrom,
                            zoomToMatrix
                        )
                    )

                    if (translationFrom !== translationTo) {
                        translationMatrix.set(
                            matrixEvaluator.evaluate(
                                it.animatedValue as Float,
                                translationFrom,
                                translationTo
                            )
                        )
                    }

                    updateViewMatrix()
                    invalidate()
                }
            }

            zoomAnim?.start()
        }
    }
}
