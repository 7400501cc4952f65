/*
 * A FrameLayout that pans and pinch-zooms its children by drawing them through one composed
 * matrix, clipped to the area that an externally supplied initial matrix maps the view onto. Touch
 * handling scales zoomMatrix about the pinch center and pans translationMatrix, and
 * updateViewMatrix combines both with initialMatrix into viewMatrix, which dispatchDraw uses. When
 * the fingers lift, a TransformLimiter animates both matrices so the zoom falls within 1..4 and
 * the content covers the initial rect. Saved zoom and pan are reapplied only after
 * changeInitialMatrix has signalled through initialChannel.
 */
package com.briletec.artquiz.controls

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.core.graphics.withMatrix
import androidx.core.graphics.withSave
import androidx.core.view.GestureDetectorCompat

import com.google.android.material.animation.MatrixEvaluator
import com.briletec.ui.utils.awaitPost
import com.briletec.utils.bundle
import com.briletec.utils.launchUI
import com.briletec.utils.minus
import com.briletec.utils.normalize
import com.briletec.utils.plus
import com.briletec.utils.viewScope

import kotlin.math.absoluteValue
import kotlin.math.min
import kotlin.math.sign

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class ZoomView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Bundle keys for the superclass state, the zoom factor and the normalized translation
         * written by onSaveInstanceState.
         */
        private const val KEY_SUPER = "com.zemingo.gulfstream.controls.ZoomView.KEY_SUPER"
        private const val KEY_ZOOM = "com.zemingo.gulfstream.controls.ZoomView.KEY_ZOOM"
        private const val KEY_TRANS = "com.zemingo.gulfstream.controls.ZoomView.KEY_TRANS"
    }

    /**
     * Invoked on every two-finger move event in which the spread grows, so it can fire many times
     * during one pinch.
     */
    var onZoomed: (() -> Unit)? = null

    /**
     * Derived by updateViewMatrix and never edited directly; zoomMatrix holds the user scale and
     * translationMatrix the pan in pre-zoom units.
     */
    private var viewMatrix = Matrix()
    internal var zoomMatrix = Matrix()
    internal var translationMatrix = Matrix()

    /**
     * Set through changeInitialMatrix; its scale-X entry, initialScaleFactor, converts screen
     * distances and bounds the accepted touch area.
     */
    private var initialMatrix = Matrix()

    private var rect = RectF()

    private var lastPoint = PointF()
    /**
     * The two pinch pointer positions from the previous event, used to derive the zoom ratio,
     * pivot and shared pan.
     */
    private var lastZoomPoints = ZoomData()

    internal val matrixEvaluator = MatrixEvaluator()
    internal val minZoom = 1f
    internal val maxZoom = 4f

    /**
     * Only the double-tap event is handled; the previous job is cancelled first so that at most
     * one double-tap closure runs at a time.
     */
    private val gesture = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            doubleTapJob?.cancel()
            doubleTapJob = launchUI(viewScope, ZoomViewGestureOnDoubleTapEventClosure1x1(this@ZoomView, e))
            return true
        }
    })

    inner class ZoomData(val start: PointF = PointF(), val end: PointF = PointF()) {
        val length: Float
            get() = (end - start).length()

        // Scaling the normalized direction by the length rebuilds end minus start, so the result
        // is the midpoint; start (0,0) and end (4,2) give (2,1).
        val center: PointF
            get() {
                val from = start
                val to = end

                val direction = (to - from).normalize()
                val len = length
                val scaled = PointF(direction.x * len, direction.y * len)
                return from + PointF(scaled.x * 0.5f, scaled.y * 0.5f)
            }

        // Returns the movement both fingers share on each axis: the smaller magnitude with the
        // common sign, or 0 if they moved in opposite directions or one stood still. For example,
        // x moves of +5 and +3 give 3, while +5 and -2 give 0.
        fun diff(event: MotionEvent): PointF {
            val diStart = PointF(event.getX(0) - start.x, event.getY(0) - start.y)
            val diEnd = PointF(event.getX(1) - end.x, event.getY(1) - end.y)

            val x = if (diStart.x.sign == diEnd.x.sign) {
                min(diStart.x.absoluteValue, diEnd.x.absoluteValue) * diStart.x.sign
            } else 0f

            val y = if (diStart.y.sign == diEnd.y.sign) {
                min(diStart.y.absoluteValue, diEnd.y.absoluteValue) * diStart.y.sign
            } else 0f
            return PointF(x, y)
        }
    }

    inner class TransformLimiter {
        private var cancelAnim: ValueAnimator? = null

        private fun constrainedZoomScaleFactor(): Float {
            return when {
                zoomScaleFactor > maxZoom -> maxZoom
                zoomScaleFactor < minZoom -> minZoom
                else -> zoomScaleFactor
            }
        }

        /**
         * Zooming back to minZoom returns the identity, which discards any pivot offset. Otherwise
         * the current zoom is rescaled about the last pinch center; for example, a zoom of 5
         * clamped to 4 uses f = 0.8.
         */
        private fun calculateToZoomMatrix(toZoomScaleFactor: Float) =
            if (toZoomScaleFactor == minZoom) {
                Matrix()
            } else {
                Matrix(zoomMatrix).apply {
                    val f = toZoomScaleFactor / zoomScaleFactor
                    postScale(f, f, lastZoomPoints.center.x, lastZoomPoints.center.y)
                }
            }

        /**
         * Maps the view frame through the prospective composite matrix and returns the screen
         * shift that closes any gap against the initial rect. With an initial rect of 0..100 and a
         * mapped frame of 10..210, x is -10, which moves the content left until it meets the left
         * edge.
         */
        private fun calculateOffset(toZoomMatrix: Matrix): PointF {
            val frameRectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val zoomedMatrix = Matrix(toZoomMatrix).apply { preConcat(initialMatrix) }
            Matrix(zoomedMatrix).apply { preConcat(translationMatrix) }
                .mapRect(frameRectF)

            val initialRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            initialMatrix.mapRect(initialRect)

            val x = (initialRect.left - frameRectF.left).coerceAtMost(0f) +
                    (initialRect.right - frameRectF.right).coerceAtLeast(0f)

            val y = (initialRect.top - frameRectF.top).coerceAtMost(0f) +
                    (initialRect.bottom - frameRectF.bottom).coerceAtLeast(0f)

            return PointF(x, y)
        }

        /**
         * The translation sits beneath the zoom and initial matrices, so a screen offset is
         * divided by their combined scale; an offset of -10 at zoom 2 and initial scale 1 becomes
         * -5.
         */
        private fun calculateToTransMatrix(toZoomScaleFactor: Float, offset: PointF) =
            Matrix(translationMatrix).apply {
                val factor = toZoomScaleFactor * initialScaleFactor
                postTranslate(
                    offset.x / factor,
                    offset.y / factor
                )
            }

        /**
         * Animation is needed only when the zoom is out of range or an edge gap remains.
         */
        private fun needPlayAnimation(offset: PointF) =
            !(minZoom <= zoomScaleFactor && zoomScaleFactor <= maxZoom) ||
                    offset.x != 0f || offset.y != 0f

        fun play() {
            // The starting matrices are copied before the animation, because the update listener
            // overwrites zoomMatrix and translationMatrix in place.
            val fromZoomMatrix = Matrix(zoomMatrix)
            val toZoomScaleFactor = constrainedZoomScaleFactor()
            val toZoomMatrix = calculateToZoomMatrix(toZoomScaleFactor)
            val fromTransMatrix = Matrix(translationMatrix)
            val offset = calculateOffset(toZoomMatrix)
            if (needPlayAnimation(offset)) {
                val toTransMatrix = calculateToTransMatrix(toZoomScaleFactor, offset)
                cancelAnim =
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 400L
                        // The overshoot is used when zooming back to 1 or when only the pan is
                        // corrected; clamping down from above maxZoom uses the default
                        // interpolator.
                        if (toZoomScaleFactor == minZoom || toZoomScaleFactor == zoomScaleFactor) {
                            interpolator = OvershootInterpolator()
                        }
                        // Each frame blends both matrices by the same fraction and then rebuilds
                        // viewMatrix before redrawing.
                        addUpdateListener { a ->
                            zoomMatrix.set(
                                matrixEvaluator.evaluate(
                                    a.animatedValue as Float,
                                    fromZoomMatrix,
                                    toZoomMatrix
                                )
                            )
                            translationMatrix.set(
                                matrixEvaluator.evaluate(
                                    a.animatedValue as Float,
                                    fromTransMatrix,
                                    toTransMatrix
                                )
                            )
                            updateViewMatrix()
                            invalidate()
                        }
                    }
                cancelAnim?.start()
            }
        }

        /**
         * Called at the start of every touch event, so a new gesture takes over from whatever
         * matrices the animation last set.
         */
        fun cancel() {
            cancelAnim?.cancel()
            cancelAnim = null
        }
    }

    private var transformLimiter: TransformLimiter? = null

    internal var zoomAnim: ValueAnimator? = null
    /**
     * Assigning a different value resets the zoom and pan to identity; assigning the same value
     * keeps the current view.
     */
    var cleanId: String? = null
        set(value) {
            if (field != value) {
                zoomMatrix.set(Matrix())
                translationMatrix.set(Matrix())
                updateViewMatrix()
                invalidate()
                field = value
            }
        }

    /**
     * Reads MSCALE_X, which serves as the uniform zoom because only scales and blends of scales
     * are put into zoomMatrix.
     */
    internal val zoomScaleFactor: Float
        get() {
            val values = FloatArray(9)
            zoomMatrix.getValues(values)
            return values[0]
        }

    private val initialScaleFactor: Float
        get() {
            val values = FloatArray(9)
            initialMatrix.getValues(values)
            return values[0]
        }

    private var doubleTapJob: Job? = null

    /**
     * Stores the zoom together with the transformed frame's top-left as a fraction of its
     * transformed size; a frame mapped to left -200 with width 400 saves x = -0.5.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val frameRectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        viewMatrix.mapRect(frameRectF)

        return bundle(
            KEY_ZOOM to zoomScaleFactor,
            KEY_TRANS to PointF(
                frameRectF.left / frameRectF.width(),
                frameRectF.top / frameRectF.height()
            ),
            KEY_SUPER to super.onSaveInstanceState()
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as Bundle
        val superState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(KEY_SUPER, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(KEY_SUPER)
        }
        super.onRestoreInstanceState(superState)
        // Applied in a coroutine because width, height and initialMatrix are not ready yet during
        // restore.
        launchUI(viewScope) {
            // Restore only after the initial matrix is set and a few layout passes are done
            initialChannel.receive()
            repeat(4) { awaitPost() }
            val zoom = bundle.getFloat(KEY_ZOOM)
            val trans = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_TRANS, PointF::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_TRANS) as? PointF
            }
            // The zoom is post-scaled about the origin onto the current zoomMatrix, and the
            // fractions are scaled back by the current width and height.
            zoomMatrix.postScale(zoom, zoom, 0f, 0f)
            translationMatrix.postTranslate(trans!!.x * width, trans.y * height)
            updateViewMatrix()
            invalidate()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // A down event outside the rect scaled by the initial matrix returns false, so the
            // rest of that gesture is not delivered here.
            if (event.x !in 0f..(width * initialScaleFactor)) return false
            if (event.y !in 0f..(height * initialScaleFactor)) return false
        }
        // A running zoom or limiter animation stops as soon as any touch arrives.
        zoomAnim?.cancel()
        transformLimiter?.cancel()
        gesture.onTouchEvent(event)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                lastPoint.set(event.x, event.y)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Shifting the action right by 8 yields the pointer index; when the new pointer
                // takes index 0, the pan anchor moves to it.
                if ((event.action shr 8) == 0 && event.pointerCount > 0) lastPoint.set(
                    event.getX(0),
                    event.getY(0)
                )
                // A second finger down starts a pinch from the current positions of both pointers.
                if (event.pointerCount == 2) {
                    lastZoomPoints.start.set(event.getX(0), event.getY(0))
                    lastZoomPoints.end.set(event.getX(1), event.getY(1))
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When pointer 0 lifts, pointer 1 becomes the pan anchor.
                if ((event.action shr 8) == 0 && event.pointerCount > 1) lastPoint.set(
                    event.getX(1),
                    event.getY(1)
                )
                // When one of three fingers lifts, the pair is rebuilt from the other two, with
                // pointer 2 filling the lifted slot; lifting index 1 gives start at index 0 and
                // end at index 2.
                if (event.pointerCount == 3) {
                    val index = event.action shr 8
                    lastZoomPoints.start.set(
                        event.getX(if (index == 0) 2 else 0),
                        event.getY(if (index == 0) 2 else 0)
                    )
                    lastZoomPoints.end.set(
                        event.getX(if (index == 1) 2 else 1),
                        event.getY(if (index == 1) 2 else 1)
                    )
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount == 2) {
                    // The zoom is the ratio of the new spread to the previous one; a spread going
                    // from 100 to 120 gives 1.2.
                    val prevLength = lastZoomPoints.length
                    val diff = lastZoomPoints.diff(event)
                    lastZoomPoints.start.set(event.getX(0), event.getY(0))
                    lastZoomPoints.end.set(event.getX(1), event.getY(1))
                    val zoom = lastZoomPoints.length / prevLength
                    if (zoom > 1) onZoomed?.invoke()
                    val prevZoomScale = zoomScaleFactor
                    zoomMatrix.postScale(zoom, zoom, lastZoomPoints.center.x, lastZoomPoints.center.y)
                    // Panning applies only while zoomed, and deltas are divided by the total scale
                    // because translation is applied before zoom and initial.
                    if (zoomScaleFactor != 1f) {
                        val factor = zoomScaleFactor * initialScaleFactor
                        translationMatrix.postTranslate(diff.x / factor, diff.y / factor)
                    }
                    // Ticks when the integer part of the zoom changes, for example from 1.9 to
                    // 2.1.
                    if (prevZoomScale.toInt() != zoomScaleFactor.toInt()) performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                } else if (event.pointerCount == 1) {
                    val dx = event.x - lastPoint.x
                    val dy = event.y - lastPoint.y
                    if (zoomScaleFactor != 1f) {
                        val factor = zoomScaleFactor * initialScaleFactor
                        translationMatrix.postTranslate(dx / factor, dy / factor)
                    }
                }
                // Pointer 0 is stored as the next pan reference for both the one- and two-finger
                // cases.
                lastPoint.set(event.x, event.y)
                updateViewMatrix()
                invalidate()
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                // Lifting or cancelling always triggers a tick and a fresh TransformLimiter that
                // corrects the zoom and edges.
                playCancelAnim()
            }
            else -> Unit
        }
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clips to the canvas bounds mapped by the initial matrix, then draws the children through
        // viewMatrix; withSave restores the canvas state afterwards.
        canvas.withSave {
            rect.set(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
            initialMatrix.mapRect(rect)
            clipRect(rect)
            withMatrix(viewMatrix) { super.dispatchDraw(canvas) }
        }
    }

    /**
     * Ensures that only the first initial matrix sends on the channel; because it is a rendezvous
     * channel, the sending coroutine waits until onRestoreInstanceState receives.
     */
    private var wasInitialMatrix = false
    private val initialChannel = Channel<Unit>()

    fun changeInitialMatrix(matrix: Matrix) {
        initialMatrix.set(matrix)
        updateViewMatrix()
        invalidate()
        if (!wasInitialMatrix) {
            wasInitialMatrix = true
            launchUI(viewScope) {
                initialChannel.send(Unit)
            }
        }
    }

    private fun playCancelAnim() {
        transformLimiter = TransformLimiter()
        transformLimiter?.play()
    }

    /**
     * Pre-concatenation produces zoom × initial × translation, so points are translated first,
     * then mapped by the initial matrix, then zoomed.
     */
    internal fun updateViewMatrix() {
        val zoomedMatrix = Matrix(zoomMatrix).apply { preConcat(initialMatrix) }
        viewMatrix.set(
            Matrix(zoomedMatrix).apply { preConcat(translationMatrix) }
        )
    }

}
