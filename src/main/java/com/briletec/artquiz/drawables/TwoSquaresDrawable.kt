/*
 * Draws a framed box scene where a red and a black square are bodies in a JBox2D world, with
 * gravity steered by the device's gravity sensor and the red square pushed by linear acceleration.
 * init looks up the sensor manager and both sensors, then start launches a UI coroutine that
 * invalidates and steps the world every tick and registers sensor listeners that only store the
 * latest events. draw turns those events into world gravity and rebuilds the world whenever the
 * canvas size changes. Each rebuild places both squares, lays out three lettering drawables with
 * reveal masks and restarts a timed scenario. A one-time tilt help overlay is hidden once the
 * readings show enough tilt, after which Settings records that it was seen.
 */
package com.briletec.artquiz.drawables

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import androidx.core.content.ContextCompat
import androidx.core.graphics.withTranslation

import com.airbnb.lottie.LottieDrawable
import com.briletec.artquiz.R
import com.briletec.artquiz.graphics.buildDynamicBox
import com.briletec.artquiz.graphics.buildStaticBox
import com.briletec.artquiz.graphics.release
import com.briletec.artquiz.graphics.toRadians
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.wallpapers.Extremum2D
import com.briletec.artquiz.model.wallpapers.Polygon
import com.briletec.artquiz.model.wallpapers.plusAssign
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.addCallback
import com.briletec.artquiz.utils.deferredStart
import com.briletec.artquiz.utils.removeCallback
import com.briletec.ui.utils.applyIntrinsicBound
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.staticLayout
import com.briletec.ui.utils.string
import com.briletec.utils.Utils
import com.briletec.utils.dp
import com.briletec.utils.sp
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import com.briletec.utils.normalizeSelf
import com.briletec.utils.times

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.World
import org.jbox2d.pooling.normal.DefaultWorldPool

import kotlin.math.abs
import kotlin.math.sign

/**
 * Pixel geometry is converted to physics meters through factor and invFactor, and every physics
 * call gets meter values.
 */
class TwoSquaresDrawable : Drawable(), Animatable, Initializable {

    /**
     * Per-lettering reveal state: a polygon mask, the Path built from it, and the animator that
     * reshapes it.
     */
    class RevealData(
        var polygon: Polygon = Polygon(),
        var path: Path? = null,
        var anim: ValueAnimator? = null
    )

    override var onStateChanged: ((Boolean) -> Unit)? = null
    override val hasAsync: Boolean = false

    /**
     * When true and the drawable is not running, draw paints a static preview instead of the
     * simulation.
     */
    var needShowPreview: Boolean = false

    private var staticLayout: StaticLayout? = null
    private var world: World? = null
    /**
     * The -1 start values never equal a real canvas size, so the first running draw always
     * triggers onCanvasChanged.
     */
    private var width = -1
    private var height = -1
    private var invalidateJob: Job? = null
    private var scenario: Job? = null

    private val backPaint: Paint = Paint().apply { color = 0xFFF1F0D4.toInt() }
    private val blackStrokePaint: Paint = Paint().apply {
        color = 0xFF4C4942.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 1f.dp
    }

    private val redPaint: Paint = Paint().apply { color = 0xFFEB4038.toInt() }
    private val blackPaint: Paint = Paint().apply { color = 0xFF4C4942.toInt() }

    private var redBox: PhysicsDrawable? = null
    private var redSize = 0f
    private var blackBox: PhysicsDrawable? = null
    private var blackSize = 0f

    private val gravityVector = PointF()

    private var lastDrawTime: Long = Long.MAX_VALUE

    private val textPaint: TextPaint = TextPaint().apply {
        color = 0xFFFFFFFF.toInt()
        textSize = 16f.sp
        isAntiAlias = true
    }

    /**
     * Together with staticLayout, this builds the help text layout once for a given canvas width;
     * hideHelpAnim resets it to -1.
     */
    private var lastWidth: Int = -1

    private val paintShadow: Paint = Paint().apply { color = Color.BLACK }
    /**
     * Tracks the gravity x and z readings; once its maxDist passes one g (9.807), the help overlay
     * is dismissed.
     */
    private var gravityExt = Extremum2D()

    private var manager: SensorManager? = null
    private var gravity: Sensor? = null
    private var accelerometer: Sensor? = null
    private var gravityCallback: SensorEventListener? = null
    private var accelerometerCallback: SensorEventListener? = null

    /**
     * 100 pixels per meter, so a 300 px square becomes a 3 m body and a body at 5.27 m is drawn at
     * 527 px.
     */
    private val factor = 100f
    private val invFactor = 1f / factor

    private var startHelpJob: Job? = null
    private var anim: ValueAnimator? = null
    private var helpAnim: LottieDrawable? = null
    private var helpHiddenInProgress = false

    private val boxRect = RectF()

    private val vot = drawable(R.drawable.ic_vot).applyIntrinsicBound()
    private val dva = drawable(R.drawable.ic_dva).applyIntrinsicBound()
    private val kva = drawable(R.drawable.ic_kva).applyIntrinsicBound()
    private val dra = drawable(R.drawable.ic_dra).applyIntrinsicBound()
    private val ta = drawable(R.drawable.ic_ta).applyIntrinsicBound()

    private val votOffset = PointF()
    private val votReveal = RevealData()
    private val dvaOffset = PointF()
    private val dvaReveal = RevealData()
    private val kvaOffset = PointF()
    private val draOffset = PointF()
    private val taOffset = PointF()
    private val kvadrataReveal = RevealData()

    /**
     * Depends only on manager, so a missing sensor leaves manager set and this stays true even
     * though start was not reached.
     */
    override val isInit: Boolean get() {
        return manager != null
    }

    override suspend fun initAsync() {
        init()
    }

    /**
     * The lookups run in order: a missing sensor service, gravity sensor or linear-acceleration
     * sensor returns before start is called.
     */
    override fun init() {
        if (isInit) return
        manager = ContextCompat.getSystemService(Utils.context, SensorManager::class.java) ?: return
        gravity = manager!!.getDefaultSensor(Sensor.TYPE_GRAVITY) ?: return
        accelerometer = manager?.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION) ?: return
        start()
    }

    /**
     * Also called from the step loop in start. stop cancels that loop, which then ends at its next
     * delay. Zeroing width and height makes the next running draw rebuild the world.
     */
    override fun release() {
        if (!isInit) return
        stop()
        manager = null
        gravity = null
        world?.release()
        world = null
        width = 0
        height = 0
        scenario?.cancel()
    }

    /**
     * Recomputes the box and both squares from the canvas size. For a 1000 px wide canvas the box
     * runs from 64 to 873 px, which is 809 px wide, so redSize is about 305 px and blackSize about
     * 321 px. Any old world is released before a new one is built with downward gravity. If either
     * body cannot be built, the method returns before text layout and the scenario.
     */
    private fun onCanvasChanged() {
        boxRect.set(width * 0.064f, height * 0.098f, width * 0.873f, height * 0.705f)

        redSize = boxRect.width() * 0.377f
        blackSize = boxRect.width() * 0.397f
        world?.release()
        world = World(Vec2(0f, 9f), DefaultWorldPool(10, 10))

        // The red body is created just past the top-right corner of the canvas, while the black
        // one is created past the top-left corner.
        redBox = world?.buildDynamicBox(
            (width + redSize / 2f) * invFactor,
            -redSize / 2f * invFactor,
            redSize * invFactor
        )?.let { PhysicsDrawable(it, factor, redPaint) } ?: return
        // The target position is the box-relative pixel center scaled to meters: 64 + 152.5 + 809
        // × 0.384 ≈ 527 px, or about 5.27 m, tilted 22 degrees.
        redBox!!.pin(
            xMeters = (boxRect.left + redSize / 2f + boxRect.width() * 0.384f) * invFactor,
            yMeters = (boxRect.top + redSize / 2f + boxRect.height() * 0.525f) * invFactor,
            angleRadians = 22f.toRadians()
        )


        blackBox = world?.buildDynamicBox(
            -blackSize / 2f * invFactor,
            -blackSize / 2f * invFactor,
            blackSize * invFactor
        )?.let { PhysicsDrawable(it, factor, blackPaint) } ?: return
        blackBox!!.pin(
            xMeters = (boxRect.left + blackSize / 2f + boxRect.width() * 0.146f) * invFactor,
            yMeters = (boxRect.top + blackSize / 2f + boxRect.height() * 0.077f) * invFactor,
            angleRadians = 0f
        )

        computeTextLocation()
        startScenario()
    }

    /**
     * Offsets are relative to the box's bottom-left corner, because draw translates there first. h
     * is the strip of canvas below the box, and the vertical gaps scale with it.
     */
    private fun computeTextLocation() {
        val h = height - boxRect.bottom

        votOffset.set(boxRect.width() * 0.235f, 0.065f * h)
        // Corners run bottom-left, bottom-right, top-right, top-left and cover the whole drawable.
        // The Anim value picks the direction in which the mask reshapes.
        votReveal.polygon = Polygon(
            0f, vot.intrinsicHeight.toFloat(),
            vot.intrinsicWidth.toFloat(), vot.intrinsicHeight.toFloat(),
            vot.intrinsicWidth.toFloat(), 0f,
            0f, 0f,
            Polygon.Anim.SLIDE_DOWN
        )
        votReveal.path = Path().apply { plusAssign(votReveal.polygon) }

        dvaOffset.set(boxRect.width() * 0.626f, 0.083f * h)
        dvaReveal.polygon = Polygon(
            0f, dva.intrinsicHeight.toFloat(),
            dva.intrinsicWidth.toFloat(), dva.intrinsicHeight.toFloat(),
            dva.intrinsicWidth.toFloat(), 0f,
            0f, 0f,
            Polygon.Anim.SLIDE_LEFT
        )
        dvaReveal.path = Path().apply { plusAssign(dvaReveal.polygon) }

        // kva, dra and ta are drawn in nested translations inside dva's, so each offset adds to
        // the one before it instead of being absolute.
        kvaOffset.set(dva.intrinsicWidth * 0.114f, dva.intrinsicHeight + 0.041f * h)
        draOffset.set(dva.intrinsicWidth * 0.068f, kva.intrinsicHeight + 0.051f * h)
        taOffset.set(dva.intrinsicWidth * 0.047f, dra.intrinsicHeight + 0.046f * h)

        // One mask covers the stacked kva, dra and ta drawables. Its width is the widest of the
        // three.
        val kvaddrataHeight = kva.intrinsicHeight + draOffset.y + dra.intrinsicHeight + taOffset.y + ta.intrinsicHeight
        val kvaddrataWidth = maxOf(kva.intrinsicWidth.toFloat(), dra.intrinsicWidth.toFloat(), ta.intrinsicWidth.toFloat())

        kvadrataReveal.polygon = Polygon(
            0f, kvaddrataHeight,
            kvaddrataWidth, kvaddrataHeight,
            kvaddrataWidth, 0f,
            0f, 0f,
            Polygon.Anim.SLIDE_UP
        )
        kvadrataReveal.path = Path().apply { plusAssign(kvadrataReveal.polygon) }
    }

    /**
     * Adds four static walls around the whole canvas, each placed 5 m beyond an edge with a 10 m
     * thickness argument, so bodies cannot leave the screen.
     */
    private fun initBorders() {
        world?.buildStaticBox(width / 2f * invFactor, this.height * invFactor + 5, width * invFactor, 10f)
        world?.buildStaticBox(width / 2f * invFactor, -5f, width * invFactor, 10f)
        world?.buildStaticBox(-5f, height / 2f * invFactor, 10f, height * invFactor)
        world?.buildStaticBox(width * invFactor + 5, height / 2f * invFactor, 10f, height * invFactor)
    }

    /**
     * Adds four 1 dp static walls on the sides of boxRect, matching the stroked frame that draw
     * paints.
     */
    private fun initBoxBorders() {
        world?.buildStaticBox(boxRect.centerX() * invFactor, boxRect.bottom * invFactor, boxRect.width() * invFactor, 1f.dp * invFactor)
        world?.buildStaticBox(boxRect.centerX() * invFactor, boxRect.top * invFactor, boxRect.width() * invFactor, 1f.dp * invFactor)

        world?.buildStaticBox(boxRect.left * invFactor, boxRect.centerY() * invFactor, 1f.dp * invFactor, boxRect.height() * invFactor)
        world?.buildStaticBox(boxRect.right * invFactor, boxRect.centerY() * invFactor, 1f.dp * invFactor, boxRect.height() * invFactor)
    }

    /**
     * Does nothing unless the step loop is running. Cancelling the previous job means a resize
     * restarts the timeline from the beginning. After 1 s the walls appear, the three reveals
     * start 0.5 s apart, destroy is called on the red box 1 s later, then the help is shown if
     * needed, and 2 s after that destroy is called on the black box.
     */
    private fun startScenario() {
        if (!isRunning()) return
        scenario?.cancel()
        scenario = GlobalScope.launchUI {
            delay(1000)
            initBorders()
            initBoxBorders()
            delay(500)
            startRevealText(votReveal)
            delay(500)
            startRevealText(dvaReveal)
            delay(500)
            startRevealText(kvadrataReveal)
            delay(1000)
            redBox?.destroy()
            delay(1000)
            if (Settings.needShowTwoSquaresHelp) {
                showHelpAnim()
            }
            delay(2000)
            blackBox?.destroy()
        }
    }

    /**
     * The fraction goes from 1 to 0 over 400 ms, and the path is rewound and rebuilt from the
     * polygon on every frame. The path is painted in the background color over its drawable, so it
     * acts as a moving mask.
     */
    private fun startRevealText(revealData: RevealData) {
        revealData.anim?.cancel()
        revealData.anim = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                revealData.polygon.fraction = it.animatedValue as Float
                revealData.path?.rewind()
                revealData.path?.plusAssign(revealData.polygon)
            }
            duration = 400
            addListener(TwoSquaresDrawableStartRevealTextLambdaInlinedDoOnEndClosure12x1(revealData))
        }
        revealData.anim?.start()
    }

    /**
     * Each frame turns the latest gravity event into world gravity. x is negated, and y is 9.807
     * minus the absolute z value, signed by the y value. With the phone upright, the values (0,
     * 9.807, 0) give (0, 9.807), which is straight down. The vector is then rescaled to 9.807, so
     * only its direction comes from the sensor.
     */
    override fun draw(canvas: Canvas) {
        if (!isRunning() && needShowPreview) {
            drawPreview(canvas)
            return
        }
        if (isRunning()) {
            lastDrawTime = System.currentTimeMillis()
        }
        gravityX = lastGravityEvent?.values?.get(0) ?: 0f
        gravityX = -gravityX
        gravityY = 9.807f - abs(lastGravityEvent?.values?.get(2) ?: 9.807f)
        gravityY *= sign(lastGravityEvent?.values?.get(1) ?: 0f)
        gravityVector.set(gravityX, gravityY)
        gravityVector.normalizeSelf()
        gravityVector.set(gravityVector * 9.807f)
        // Only the red square is pushed, with 0.8 times the linear acceleration on x and y.
        lastAccelerometerEvent?.values?.let { redBox?.applyForce(it[0] * 0.8f, it[1] * 0.8f) }
        world?.gravity?.set(gravityVector.x, gravityVector.y)
        // A size change is only acted on while running, so the preview and stopped frames never
        // rebuild the world.
        if (isRunning() && (canvas.width != width || canvas.height != height)) {
            width = canvas.width
            height = canvas.height
            onCanvasChanged()
        }

        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), backPaint)

        canvas.drawRect(boxRect.left, boxRect.top, boxRect.right, boxRect.bottom, blackStrokePaint)
        // When stopped without a preview, only the background and the empty frame are drawn.
        if (!isRunning()) return
        canvas.withTranslation(boxRect.left, boxRect.bottom) {
            withTranslation(votOffset.x, votOffset.y) {
                vot.draw(this)
                votReveal.path?.let { drawPath(it, backPaint) }
            }
            withTranslation(dvaOffset.x, dvaOffset.y) {
                dva.draw(this)
                dvaReveal.path?.let { drawPath(it, backPaint) }

                withTranslation(kvaOffset.x, kvaOffset.y) {
                    kva.draw(this)
                    withTranslation(draOffset.x, draOffset.y) {
                        dra.draw(this)
                        withTranslation(taOffset.x, taOffset.y) {
                            ta.draw(this)
                        }
                    }
                    // Drawn after all three glyphs and still inside kva's translation, so this
                    // mask covers the whole stack.
                    kvadrataReveal.path?.let { drawPath(it, backPaint) }
                }


            }
        }
        // Bodies are drawn with the untranslated canvas because their positions are already canvas
        // pixels.
        redBox?.draw(canvas)
        blackBox?.draw(canvas)
        if (Settings.needShowTwoSquaresHelp) {
            // Needs at least one gravity event, because dismissal is measured from sensor
            // readings.
            lastGravityEvent?.let { drawHelpAnim(canvas, it) }
        }
    }

    /**
     * Repeats the geometry from onCanvasChanged without physics: the black square sits at its
     * pinned center, and the red one is rotated 22 degrees about its own center. It overwrites
     * boxRect, redSize and blackSize.
     */
    private fun drawPreview(canvas: Canvas) {
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), backPaint)
        val offset = 0.064f * canvas.width
        boxRect.set(offset, canvas.height * 0.098f, canvas.width * 0.873f, canvas.height * 0.705f)
        redSize = boxRect.width() * 0.377f
        blackSize = boxRect.width() * 0.397f
        canvas.drawRect(boxRect.left, boxRect.top, boxRect.right, boxRect.bottom, blackStrokePaint)
        canvas.withTranslation(
            x = boxRect.left + blackSize / 2f + boxRect.width() * 0.146f,
            y = boxRect.top + blackSize / 2f + boxRect.height() * 0.077f,
        ) {
            translate(-blackSize / 2f, -blackSize / 2f)
            canvas.drawRect(0f, 0f, blackSize, blackSize, blackPaint)
        }

        canvas.withTranslation(
            x = boxRect.left + redSize / 2f + boxRect.width() * 0.384f,
            y = boxRect.top + redSize / 2f + boxRect.height() * 0.525f,
        ) {
            rotate(22f)
            translate(-redSize / 2f, -redSize / 2f)
            canvas.drawRect(0f, 0f, redSize, redSize, redPaint)
        }
    }

    /**
     * Alpha and color filters are ignored; each paint keeps its own fixed color.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * The null checks stop a second registration on repeated start calls. A missing gravity sensor
     * returns from the whole method, which also skips the accelerometer.
     */
    private fun startScanSensors() {
        if (gravityCallback == null) {
            gravityCallback = manager?.addCallback(gravity ?: return, 17) {
                lastGravityEvent = it
            }
        }
        if (accelerometerCallback == null) {
            accelerometerCallback = manager?.addCallback(accelerometer ?: return, 17) {
                lastAccelerometerEvent = it
            }
        }
    }

    private fun stopScanSensors() {
        gravityCallback?.let { manager?.removeCallback(it) }
        gravityCallback = null

        accelerometerCallback?.let { manager?.removeCallback(it) }
        accelerometerCallback = null
    }

    /**
     * After a 200 ms delay, each tick invalidates, advances physics by 0.05 s with 10 velocity and
     * 10 position iterations, then waits 20 ms. The simulation therefore runs up to about 2.5
     * times faster than real time. A single step taking over 200 ms releases the whole drawable.
     */
    override fun start() {
        invalidateJob?.cancel()
        invalidateJob = GlobalScope.launchUI {
            delay(200)
            while (true) {
                invalidateSelf()
                val start = System.currentTimeMillis()
                world?.step(0.05f, 10, 10)
                val end = System.currentTimeMillis()
                if (end - start > 200) {
                    release()
                }

                delay(20)
            }
        }
        startScanSensors()
        startScenario()
    }

    /**
     * The guard makes a second stop do nothing. The help job and both help animations are cleared,
     * so a later start only shows help again through the scenario.
     */
    override fun stop() {
        if (!isRunning()) return
        invalidateJob?.cancel()
        stopScanSensors()
        startHelpJob?.cancel()
        anim?.cancel()
        anim = null
        helpAnim?.cancelAnimation()
        helpAnim = null
    }

    /**
     * Running means exactly that the invalidate loop's job is active.
     */
    override fun isRunning(): Boolean =
        invalidateJob?.isActive == true

    private var lastGravityEvent: SensorEvent? = null
    private var lastAccelerometerEvent: SensorEvent? = null
    private var gravityX = 0f
    private var gravityY = 0f

    /**
     * The dim layer and the content fade together: at an animated value of 0.5, the shadow alpha
     * is 75 and the content alpha is 127. With no anim, the shadow is invisible and the content is
     * fully opaque. The text is centered below the animation, with 16 dp margins on each side.
     */
    private fun drawHelpAnim(canvas: Canvas, event: SensorEvent) {
        val bgAlpha = (anim?.animatedValue as? Float ?: 0f) * 150
        paintShadow.alpha = bgAlpha.toInt()
        val contentAlpha = ((anim?.animatedValue as? Float ?: 1f) * 255).toInt()
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paintShadow)
        val helpDrawable = helpAnim
        if (helpDrawable != null) {
            helpDrawable.alpha = contentAlpha
            val animTop: Float = (canvas.height - helpDrawable.intrinsicHeight) / 2f
            val animLeft = (canvas.width - helpDrawable.intrinsicWidth) / 2f
            canvas.withTranslation(animLeft, animTop) {
                helpDrawable.draw(this)
            }

            if (staticLayout == null && lastWidth != canvas.width) {
                staticLayout = staticLayout(
                    string(R.string.wallpaper_help),
                    textPaint,
                    canvas.width - 32.dp,
                    Layout.Alignment.ALIGN_CENTER,
                    true,
                    1f,
                    0f
                )
                lastWidth = canvas.width
            }
            if (staticLayout != null) {
                textPaint.alpha = contentAlpha
                val textLeft = (canvas.width - staticLayout!!.width) / 2f
                val textTop = animTop + helpDrawable.intrinsicHeight
                canvas.withTranslation(textLeft, textTop) {
                    staticLayout!!.draw(this)
                }
            }
        }

        // The flag allows only one delayed hide to be scheduled, no matter how many frames exceed
        // the threshold.
        if (helpHiddenInProgress) return
        gravityExt.update(event.values[0], event.values[2])
        if (gravityExt.maxDist > 9.807f) {
            GlobalScope.launchHere {
                helpHiddenInProgress = true
                delay(2000)
                hideHelpAnim()
            }
        }
    }

    /**
     * Loads the tilt animation from the JSON asset and sets its bounds to half its intrinsic size.
     * The dim layer then fades in over 400 ms after a 1 s delay.
     */
    private fun showHelpAnim() {
        helpHiddenInProgress = false
        helpAnim = AppUtils.buildLottieDrawable("phone-tilt-animation.json")?.also { it.applyIntrinsicBound() }
        helpAnim?.let { it.setBounds(0, 0, it.intrinsicWidth / 2, it.intrinsicHeight / 2) }
        startHelpJob = GlobalScope.launchUI {
            helpAnim?.deferredStart()
        }
        anim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400L
            startDelay = 1000L
        }
        anim?.start()
    }

    /**
     * The fade-out starts from the current fade value, so hiding during the fade-in does not jump.
     * When it ends, the help state is cleared and the Settings flag is saved as false, so the
     * overlay is not shown again.
     */
    private fun hideHelpAnim() {
        anim?.cancel()
        anim = ValueAnimator.ofFloat(anim?.animatedValue as? Float ?: 1f, 0f).apply {
            duration = 400L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    anim = null
                    helpAnim?.cancelAnimation()
                    helpAnim = null
                    staticLayout = null
                    lastWidth = -1
                    Settings.needShowTwoSquaresHelp = false
                    Settings.save()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        anim?.start()
    }
}
