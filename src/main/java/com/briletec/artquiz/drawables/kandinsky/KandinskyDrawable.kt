/*
 * Draws an animated, layered composition whose parts tilt and shift as the device rotates, using
 * gyroscope readings. init() gets the SensorManager and gyroscope, loads a fog drawable on the IO
 * dispatcher and calls start(). start() registers a sensor listener, starts the child drawables
 * and runs a UI coroutine that invalidates about every 20 ms. Each draw() turns the newest angular
 * rates and the time since the previous frame into angle steps, redoes the layout when the canvas
 * size changes, then paints the background, glow, fog and the nested, separately rotated parts.
 * stop() undoes start() and clears timing and sensor state; release() also drops the sensor
 * handles so that init() can run again.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.withSave
import androidx.core.graphics.withTranslation
import com.briletec.artquiz.drawables.Initializable
import com.briletec.artquiz.graphics.Rotator3D
import com.briletec.artquiz.utils.addCallback
import com.briletec.artquiz.utils.removeCallback
import com.briletec.utils.Utils
import com.briletec.utils.getDp
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import com.briletec.utils.minus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Animatable supplies start/stop/isRunning, all driven by invalidateJob; the Initializable members
 * make that lifecycle depend on the SensorManager being present.
 */
class KandinskyDrawable : Drawable(), Animatable, Initializable {

    /**
     * Canvas size seen by the last draw; the -1 start value guarantees that the first draw sees a
     * mismatch and runs onCanvasChanged().
     */
    private var width: Int = -1
    private var height: Int = -1

    private val backPaint = Paint().apply { color = Color.WHITE }
    private val grayPaint = Paint().apply { color = 0xFF9AA3B2.toInt() }
    /**
     * Its shader is set in onCanvasChanged() once the width is known.
     */
    private val yellowPaint = Paint().apply { }

    private var manager: SensorManager? = null
    private var gyroscope: Sensor? = null
    private var gravityCallback: SensorEventListener? = null
    /**
     * Holds the latest gyroscope reading despite its name; draw() reads values[0] and values[1] as
     * rates around x and y in rad/s.
     */
    private var lastGravityEvent: SensorEvent? = null
    private var invalidateJob: Job? = null
    /**
     * Long.MAX_VALUE makes currentTimeMillis() minus it negative, which draw() clamps to 0, so the
     * first frame after a start applies no rotation.
     */
    private var lastDrawTime: Long = Long.MAX_VALUE
    private var blueFog: Drawable? = null

    /**
     * Each part keeps its own Rotator3D with its own state and ranges; totalRotator tilts the
     * whole scene within a narrow ±2 range, while the others get wider ranges and larger angle
     * multipliers in draw().
     */
    private val totalRotator = Rotator3D(xMin = -2f, xMax = 2f, yMin = -2f, yMax = 2f)
    private val hornRotator = Rotator3D(xMin = -50f, xMax = 50f, yMin = -50f, yMax = 50f)
    private val gridRotator = Rotator3D(xMin = -50f, xMax = 50f, yMin = -50f, yMax = 50f)
    private val stemRotator = Rotator3D(xMin = -50f, xMax = 50f, yMin = -50f, yMax = 50f)
    private val threadRotator = Rotator3D(xMin = -30f, xMax = 30f, yMin = -30f, yMax = 30f)
    private val line6Rotator = Rotator3D(xMin = -30f, xMax = 30f, yMin = -30f, yMax = 30f)
    private val line7Rotator = Rotator3D(xMin = -30f, xMax = 30f, yMin = -30f, yMax = 30f)
    private val line8Rotator = Rotator3D(xMin = -30f, xMax = 30f, yMin = -30f, yMax = 30f)
    private val whiteCircleRotator = Rotator3D(xMin = -30f, xMax = 30f, yMin = -30f, yMax = 30f)
    private val line0Rotator = Rotator3D(xMin = -30f, xMax = 30f, yMin = -30f, yMax = 30f)
    private val line1Rotator = Rotator3D(xMin = -30f, xMax = 30f, yMin = -30f, yMax = 30f)

    private val grid = KGridDrawable()
    private val blueTriangle = KBlueTriangleDrawable()
    private val vinyl = KVinylDrawable()
    private val blueCircle = KBlueCircleDrawable()
    private val whiteCircle = KWhiteCircleDrawable()
    private val sun = KSunDrawable()
    private val redDot = KRedDotDrawable()
    private val redSun = KRedSunDrawable()
    private val horn = KHornDrawable(2600)
    private val thread = KThreadDrawable(5000)
    private val halfCircles = KHalfCirclesDrawable(8000)
    /**
     * Thirteen lines addressed by index: 0–4 sit right of the blue circle, 5–8 on the blue
     * triangle, 9–10 beside the arcs, and 11–12 are the stems on the left side.
     */
    private val lines = listOf(
        KLineDrawable(duration = 500),
        KLineDrawable(duration = 1000),
        KLineDrawable(duration = 1000),
        KLineDrawable(duration = 1100),
        KLineDrawable(duration = 1500),
        KLineDrawable(duration = 2000),
        KLineDrawable(duration = 2200),
        KLineDrawable(duration = 2300),
        KLineDrawable(duration = 2400),
        KLineDrawable(duration = 1900),
        KLineDrawable(duration = 2200),
        KLineDrawable(duration = 12000, strokeWidth = 4f.getDp(), color = 0xFF53201C.toInt(), reversed = false),
        KLineDrawable(duration = 13000, strokeWidth = 4f.getDp(), color = 0xFF040108.toInt(), reversed = false)
    )
    private val arcs = listOf(
        KArcDrawable(duration = 1500),
        KArcDrawable(duration = 1900)
    )

    override var onStateChanged: ((isRunning: Boolean) -> Unit)? = null

    /**
     * Depends only on manager, not on the gyroscope or on whether the animation is running.
     */
    override val isInit: Boolean get() {
        return manager != null
    }

    override fun init() {
        if (isInit) return
        // Without a SensorManager, manager stays null, isInit stays false and init() returns
        // without starting; a later init() call tries again.
        manager = ContextCompat.getSystemService(Utils.context, SensorManager::class.java) ?: return
        // When the device has no gyroscope, init() returns before start(), but manager is already
        // set, so isInit reports true and later init() calls do nothing.
        gyroscope = manager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE) ?: return
        // The fog loads off the main thread, and its bounds are set both here and in
        // onCanvasChanged() because either may run first; if it arrives before the first draw,
        // width and height are still -1 and onCanvasChanged() corrects them later.
        GlobalScope.launchHere {
            blueFog = withContext(Dispatchers.IO, KandinskyDrawableInitClosure1x1())
            blueFog?.setBounds(0, 0, width, height)
        }
        start()
    }

    override suspend fun initAsync() {
        init()
    }

    /**
     * Nulling manager makes isInit false, so a later init() fetches the sensor again and restarts
     * everything.
     */
    override fun release() {
        if (!isInit) return
        stop()
        manager = null
        gyroscope = null
        blueFog = null
    }

    private fun startScanSensor() {
        // The null check stops a second start() from registering a second listener.
        if (gravityCallback == null)
            gravityCallback = manager?.addCallback(gyroscope ?: return, 17) {
                lastGravityEvent = it
            }
    }

    private fun stopScanSensor() {
        gravityCallback?.let {
            manager?.removeCallback(it)
            gravityCallback = null
        }
    }

    private fun onCanvasChanged() {
        // Centre of the background gradient, horizontally centred one third of the way down, with
        // a radius that reaches the bottom-left corner; e.g. a 1080×1920 canvas gives centre (540,
        // 640) and radius √(540²+1280²) ≈ 1389.
        val point = PointF(width / 2f, height / 3f)
        val radius = (point - PointF(0f, height.toFloat())).length()

        // RadialGradient rejects a radius that is not positive, which here happens only for a
        // zero-sized canvas.
        if (radius > 0) {
            backPaint.shader = RadialGradient(point.x, point.y, radius,
                0xFFE0DCD9.toInt(), 0xFFE5D9C1.toInt(), Shader.TileMode.CLAMP)
        }

        // Sizes are fractions of the canvas width, and the code below reads these bounds back, so
        // these calls must come first.
        grid.setBoundsByWidth(width * 0.7f)
        blueTriangle.setBoundsByWidth(width * 0.7f)
        vinyl.setBoundsByWidth(width * 0.5f)
        blueCircle.setBoundsByWidth(width / 8f)
        whiteCircle.setBoundsByWidth(width / 8f)
        sun.setBoundsByWidth(width / 7f)
        redDot.setBoundsByWidth(width / 32f)
        redSun.setBoundsByWidth(width / 7f)

        // Horn and thread are sized from blueTriangle's bounds, so they must follow its
        // setBoundsByWidth call.
        horn.setBoundsByWidth(blueTriangle.bounds.width() * 0.25f)

        thread.setBoundsByWidth(blueTriangle.bounds.width() * 0.7f)
        halfCircles.setBoundsByWidth(width * 0.5f)

        // right side
        lines[0].end.x = -blueCircle.bounds.width() * 3f
        lines[0].end.y = +blueCircle.bounds.width() * 3f

        lines[1].end.x = -blueCircle.bounds.width() * 4.5f
        lines[1].end.y = +blueCircle.bounds.width() * 2.7f

        lines[2].end.x = -blueCircle.bounds.width() * 3f
        lines[2].end.y = height / 2f

        lines[3].end.x = -blueCircle.bounds.width() * 2f
        lines[4].end.x = -blueCircle.bounds.width() * 2f

        // center
        lines[5].end.y = -blueTriangle.bounds.height() * 1.1f
        lines[6].end.x = blueTriangle.bounds.width() * 0.3f
        lines[6].end.y = lines[6].end.x * 0.5f
        // lines[7] and lines[8] take their length from lines[6].width, which is read after
        // lines[6].end has been assigned.
        lines[7].end.x = lines[6].width * 0.7f
        lines[8].end.x = lines[6].width * 0.7f

        // center right side
        lines[9].end.x = width * 0.5f
        lines[9].end.y = blueTriangle.bounds.height() * 0.3f
        lines[10].end.x = width * 0.5f
        lines[10].end.y = blueTriangle.bounds.height() * 0.6f

        // left side
        lines[11].end.x = grid.bounds.width() * -0.6f
        lines[11].end.y = grid.bounds.height() * 0.3f
        lines[12].end.x = grid.bounds.width() * -0.62f
        lines[12].end.y = grid.bounds.height() * 0.23f

        arcs[0].end.x = -whiteCircle.bounds.width() * 1.3f
        arcs[0].end.y = blueTriangle.bounds.height() * 0.6f
        arcs[0].curveSize = whiteCircle.bounds.width() / 3f
        arcs[1].end.x = -whiteCircle.bounds.width() * 1.6f
        arcs[1].end.y = blueTriangle.bounds.height() * 0.9f
        arcs[1].curveSize = whiteCircle.bounds.width() / 3f

        // Same guard as above. The glow gradient is centred at the origin because draw()
        // translates to the glow position first; it fades from alpha 0xAA to fully transparent at
        // half the width.
        if (width / 2f > 0)
            yellowPaint.shader = RadialGradient(0f, 0f, width / 2f,
                0xAAF7EDB2.toInt(), 0x00F7EDB2, Shader.TileMode.CLAMP)
        blueFog?.setBounds(0, 0, width, height)
    }

    override fun draw(canvas: Canvas) {
        // Milliseconds since the last running frame, clamped to 0 for the first frame after a
        // start and for a clock that steps backwards.
        val elapsed = (System.currentTimeMillis() - lastDrawTime).coerceAtLeast(0)
        // Rate times seconds gives radians, and times 180/π gives degrees; e.g. 0.5 rad/s over 20
        // ms is 0.01 rad ≈ 0.57°. With no reading yet, the step is 0.
        val thetaX = ((lastGravityEvent?.values?.get(0) ?: 0f) * (elapsed / 1000f) * 180f / Math.PI.toFloat())
        val thetaY = ((lastGravityEvent?.values?.get(1) ?: 0f) * (elapsed / 1000f) * 180f / Math.PI.toFloat())

        // The layout follows the canvas size, not getBounds(), and is redone only when that size
        // changes.
        if (canvas.width != width || canvas.height != height) {
            width = canvas.width
            height = canvas.height
            onCanvasChanged()
        }
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), backPaint)

        // Same centre as the background gradient, one third of the way down; the radius width/2
        // matches yellowPaint's gradient, so the glow fades out exactly at the circle's edge.
        canvas.withTranslation(width / 2f, height * 0.33f) {
            canvas.drawCircle(0f, 0f, canvas.width / 2f, yellowPaint)
        }

        blueFog?.draw(canvas)

        // Centres the grid horizontally and puts 55% of the spare height above it; e.g. a 1080 px
        // canvas with a 756 px grid gives x = 162.
        val x = (canvas.width - grid.bounds.width()) * 0.5f
        val y = (canvas.height - grid.bounds.height()) * 0.55f

        canvas.withSave {
            // Tilts everything in this save block around the canvas centre using unscaled angles;
            // the translation that follows makes every later offset relative to the grid's
            // top-left corner.
            totalRotator.apply(canvas, elapsed, thetaX, thetaY, pivotX = canvas.width / 2f, pivotY = canvas.height / 2f)
            canvas.translate(x, y)

            canvas.withTranslation(grid.bounds.width() * 0.8f, grid.bounds.height() * 1.3f) { // blue circle
                blueCircle.draw(canvas)

                canvas.withTranslation(blueCircle.bounds.width().toFloat(), -blueCircle.bounds.height() * 0.4f) { // lines 0-1
                    canvas.withSave {
                        // For parallax, the rotator's current angles become a small shift before
                        // it rotates. The pivot cancels the two enclosing translations, (0.8·grid
                        // + circle width) and (1.3·grid − 0.4·circle height), which places it on
                        // the grid centre.
                        canvas.translate(line0Rotator.rotationY * 3f, line0Rotator.rotationX * 3f)
                        line0Rotator.apply(canvas, elapsed, thetaX * 2f, thetaY * 2f,
                            pivotX = -blueCircle.bounds.width().toFloat() - grid.bounds.width() * 0.3f,
                            pivotY = +blueCircle.bounds.height() * 0.4f - grid.bounds.height() * 0.8f)
                        lines[0].draw(canvas)
                    }
                    canvas.withTranslation(blueCircle.bounds.width() * 0.5f, -blueCircle.bounds.height() * 0.9f) {
                        // Same scheme with a larger 4.5 shift; after subtracting all three
                        // enclosing translations, the pivot again lands on the grid centre.
                        canvas.translate(line1Rotator.rotationY * 4.5f, line1Rotator.rotationX * 4.5f)
                        line1Rotator.apply(canvas, elapsed, thetaX * 2f, thetaY * 2f,
                            pivotX = -blueCircle.bounds.width() * 0.5f - blueCircle.bounds.width() - grid.bounds.width() * 0.3f,
                            pivotY = +blueCircle.bounds.height() * 0.9f + blueCircle.bounds.height() * 0.4f - grid.bounds.height() * 0.8f)
                        lines[1].draw(canvas)
                    }
                }

                // Starts half the canvas height above the blue circle's frame, so lines[2], whose
                // end.y is height/2, spans the full height from there.
                canvas.withTranslation(blueCircle.bounds.width() * 4.5f, -canvas.height / 2f + blueCircle.bounds.height() / 2f) {
                    lines[2].draw(canvas)
                }

                canvas.withTranslation(blueCircle.bounds.width() * 3f, -blueCircle.bounds.height() * 0.1f) {
                    lines[3].draw(canvas)
                    canvas.withTranslation(0f, -blueCircle.bounds.height() * 0.5f) {
                        lines[4].draw(canvas)
                    }
                }
            }

            // vinyl
            canvas.withTranslation(-vinyl.bounds.width().toFloat() * 0.7f, -vinyl.bounds.height().toFloat() * 1.1f) {
                vinyl.draw(canvas)
                canvas.withSave {
                    // Whatever the red sun paints inside vinyl.path is cut away, so it appears
                    // only outside the vinyl's shape.
                    canvas.clipOutPath(vinyl.path)
                    // s is r·√2 − r, where r is half the vinyl width: the gap along the diagonal
                    // between a circle of that radius and the corner of its bounding box. E.g. a
                    // width of 540 gives r = 270 and s ≈ 111.8.
                    val s = sqrt(((vinyl.bounds.width() * 0.5f).pow(2) * 2)) - vinyl.bounds.width() * 0.5f
                    canvas.translate(vinyl.bounds.width() - s - redSun.bounds.width() * 0.1f, vinyl.bounds.height() - s - redSun.bounds.width() * 0.1f)
                    redSun.draw(canvas)
                }
            }

            // white space
            canvas.withTranslation(grid.bounds.width() * 0.8f, -whiteCircle.bounds.height() * 1f) {
                canvas.withSave { // white circle
                    canvas.translate(whiteCircleRotator.rotationY * 3f, whiteCircleRotator.rotationX * 3f)
                    // Pivot x resolves to the grid's horizontal centre (0.8 − 0.3 of its width),
                    // and pivot y to the grid's top edge, because it cancels the −whiteCircle
                    // height translation.
                    whiteCircleRotator.apply(canvas, elapsed, thetaX * 2f, thetaY * 2f,
                        pivotX = -grid.bounds.width() * 0.3f, pivotY = whiteCircle.bounds.height() * 1f)
                    whiteCircle.draw(canvas)
                }
                canvas.withTranslation(whiteCircle.bounds.width() / 2f - redDot.bounds.width() / 2f, -whiteCircle.bounds.height() * 0.6f) {
                    redDot.draw(canvas)
                }
                canvas.withTranslation(whiteCircle.bounds.height() * 0.7f, -arcs[0].height + whiteCircle.bounds.height() / 2f) {
                    arcs[0].draw(canvas)
                    canvas.withTranslation(0f, arcs[0].height * 0.1f) {
                        lines[9].draw(canvas)
                    }
                    canvas.withTranslation(whiteCircle.bounds.width() * 0.2f, -blueTriangle.bounds.height() * 0.3f) {
                        arcs[1].draw(canvas)
                        canvas.withTranslation(-arcs[1].width * 0.1f, arcs[1].height * 0.1f) {
                            lines[10].draw(canvas)
                            canvas.withTranslation(lines[10].width / 4f, 0f) {
                                // A gray dot a quarter of the way along lines[10]'s width, with a
                                // radius of 1/16 of that width.
                                canvas.drawCircle(0f, 0f, lines[10].width / 16f, grayPaint)
                            }
                        }
                    }
                }
            }

            // sun
            canvas.withTranslation(-sun.bounds.width() * 0.8f, grid.bounds.height() - sun.bounds.height() * 0.4f) {
                sun.draw(canvas)
            }

            // semicircle
            canvas.withTranslation(grid.bounds.width() * 0.55f, grid.bounds.height() * 0.6f) {
                halfCircles.draw(canvas)
            }

            // blue triangle
            canvas.withSave {
                canvas.translate(blueTriangle.bounds.width() * 0.15f, -blueTriangle.bounds.height() / 4f)
                blueTriangle.draw(canvas)
                canvas.withTranslation(-thread.bounds.width() * 0.1f, blueTriangle.bounds.height() * 0.25f) {
                    canvas.translate(threadRotator.rotationY * 3f, threadRotator.rotationX * 3f)
                    threadRotator.apply(canvas, elapsed, thetaX * 2f, thetaY * 2f,
                        pivotX = thread.bounds.width() * 0.5f, pivotY = thread.bounds.height() * 1f)
                    thread.draw(canvas)
                }
                // The horn responds most strongly, at five times the angle step.
                canvas.withTranslation(blueTriangle.centerX - horn.bounds.width() * 0.5f, -horn.bounds.height() * 0.4f) {
                    canvas.translate(hornRotator.rotationY * 3f, hornRotator.rotationX * 3f)
                    hornRotator.apply(canvas, elapsed, thetaX * 5f, thetaY * 5f,
                        pivotX = horn.bounds.width() * 0.5f, pivotY = horn.bounds.height() * 1f)
                    horn.draw(canvas)
                }
                val y1 = blueTriangle.bounds.height() * 0.35f
                val y2 = blueTriangle.bounds.height() * 0.5f
                canvas.withTranslation(blueTriangle.centerX, y1) {
                    lines[5].draw(canvas)
                    val x3 = -lines[6].width * 0.35f
                    val y3 = -lines[5].height * 0.9f
                    canvas.withTranslation(x3, y3) {
                        canvas.translate(line6Rotator.rotationY * 3f, line6Rotator.rotationX * 3f)
                        line6Rotator.apply(canvas, elapsed, thetaX * 2f, thetaY * 2f, pivotX = -x3, pivotY = -y3 - (y2 - y1))
                        lines[6].draw(canvas)
                    }
                    val x4 = -lines[6].width * 0.25f
                    val y4 = -lines[5].height * 0.6f
                    canvas.withTranslation(x4, y4) {
                        canvas.translate(line6Rotator.rotationY * 9f, line6Rotator.rotationX * 9f)
                        line7Rotator.apply(canvas, elapsed, thetaX * 4f, thetaY * 4f, pivotX = -x4, pivotY = -y4 - (y2 - y1))
                        lines[7].draw(canvas)
                    }
                    val x5 = -lines[6].width * 0.2f
                    val y5 = -lines[5].height * 0.5f
                    canvas.withTranslation(x5, y5) {
                        canvas.translate(line6Rotator.rotationY * 6f, line6Rotator.rotationX * 6f)
                        line8Rotator.apply(canvas, elapsed, thetaX * 3f, thetaY * 3f, pivotX = -x5, pivotY = -y5 - (y2 - y1))
                        lines[8].draw(canvas)
                    }
                }
            }

            // grid
            canvas.withSave {
                // The grid shifts by 20 times its rotation and the stems by 36 times, so the stems
                // drift more than the grid they hang from.
                canvas.translate(gridRotator.rotationY * 20f, gridRotator.rotationX * 20f)
                gridRotator.apply(canvas, elapsed, thetaX, thetaY,
                    pivotX = grid.bounds.width() * 0.5f, pivotY = grid.bounds.height() * 0.5f)
                grid.draw(canvas)
            }

            // stems
            canvas.withTranslation(0f, 0f) {
                canvas.translate(stemRotator.rotationY * 36f, stemRotator.rotationX * 36f)
                stemRotator.apply(canvas, elapsed, thetaX, thetaY,
                    pivotX = grid.bounds.width() * 0.5f, pivotY = grid.bounds.height() * 0.5f)
                canvas.withTranslation(grid.bounds.width() * 1.05f, grid.bounds.height() * 0.5f) { // vinyl & horn stem
                    lines[11].draw(canvas)
                }
                canvas.withTranslation(grid.bounds.width() * 1.10f, grid.bounds.height() * 0.45f) { // arcs stem
                    lines[12].draw(canvas)
                }
            }

            // Updated only while the loop runs; after stop(), lastDrawTime stays Long.MAX_VALUE,
            // so any frame drawn while stopped gets an elapsed time of 0 and no rotation.
            if (isRunning())
                lastDrawTime = System.currentTimeMillis()
        }
    }

    /**
     * Ignored while the loop is active; any earlier job is cancelled before a new one is launched.
     */
    override fun start() {
        if (isRunning()) return
        startScanSensor()
        grid.start()
        blueTriangle.start()
        vinyl.start()
        blueCircle.start()
        whiteCircle.start()
        sun.start()
        redSun.start()
        horn.start()
        thread.start()
        halfCircles.start()
        lines.forEach { it.start() }
        arcs.forEach { it.start() }
        invalidateJob?.cancel()
        invalidateJob = GlobalScope.launchUI {
            // Loops until stop() cancels the job. 1000/50 = 20 ms gives about 50 redraw requests a
            // second, each made through invalidateSelf().
            while (true) {
                invalidateSelf()
                delay(1000 / 50)
            }
        }
    }

    /**
     * Children are stopped and most are reset. Clearing lastDrawTime and lastGravityEvent makes
     * the next start begin with zero elapsed time and no stale rates.
     */
    override fun stop() {
        if (!isRunning()) return
        stopScanSensor()
        grid.stop()
        grid.reset()
        blueTriangle.stop()
        blueTriangle.reset()
        vinyl.stop()
        vinyl.reset()
        blueCircle.stop()
        whiteCircle.stop()
        sun.stop()
        sun.reset()
        redSun.stop()
        redSun.reset()
        horn.stop()
        horn.reset()
        thread.stop()
        thread.reset()
        halfCircles.stop()
        halfCircles.reset()
        lines.forEach { like ->
            like.stop()
            like.reset()
        }
        arcs.forEach { like ->
            like.stop()
            like.reset()
        }
        invalidateJob?.cancel()
        lastDrawTime = Long.MAX_VALUE
        lastGravityEvent = null
    }

    /**
     * Running means the invalidate job is active, so this turns false as soon as stop() cancels
     * it.
     */
    override fun isRunning(): Boolean {
        return invalidateJob?.isActive == true
    }

    override val hasAsync: Boolean = false

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Alpha is ignored; every paint and child keeps its own colours.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

}
