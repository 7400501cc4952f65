/*
 * Draws layered wallpaper images with a tilt parallax driven by the gravity sensor. init() gets
 * the SensorManager and gravity sensor and starts loading layers for either previewId or id();
 * while that job runs, draw() shows only a loading render. start() registers the sensor listener
 * and launches a coroutine that redraws about every 13 ms. draw() eases a smoothed tilt toward the
 * latest reading and lets each layer shift within its margin. An optional help overlay fades in
 * and hides after a strong tilt or ten seconds, then clears its Settings flag; release() stops
 * everything and drops the layers.
 */
package com.briletec.artquiz.drawables

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import androidx.core.content.ContextCompat
import androidx.core.graphics.withSave

import com.airbnb.lottie.LottieDrawable
import com.briletec.artquiz.R
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.wallpapers.Extremum2D
import com.briletec.artquiz.model.wallpapers.Layer
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.addCallback
import com.briletec.artquiz.utils.deferredStart
import com.briletec.artquiz.utils.removeCallback
import com.briletec.artquiz.wallpapers.LoadingRender
import com.briletec.ui.utils.applyIntrinsicBound
import com.briletec.ui.utils.staticLayout
import com.briletec.ui.utils.string
import com.briletec.utils.Utils
import com.briletec.utils.getDp
import com.briletec.utils.getSp
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * id is a function and is called again on every layers read, so a new id returned later makes the
 * getter discard the old layers and load the new ones.
 */
class ParallaxDrawable(
    val useCacheOnly: Boolean = false,
    var id: () -> Int = ParallaxDrawableClosure
) : Drawable(), Animatable, Initializable {

    companion object {
        /**
         * Shared by every instance; changing it makes each drawable's previewLayers reload on its
         * next read.
         */
        var previewId = -1
    }

    /**
     * Ids whose layers are currently held; -1 means nothing has been loaded yet.
     */
    private var currentId = -1
    private var currentPreviewId = -1

    //region layers
    internal var layers = listOf<Layer>()
        get() {
            // Both getters share one loadLayersJob, so while either list is loading the other also
            // returns its current, possibly empty, list without starting a load.
            if (currentId != id()) {
                field = listOf()
            }
            if (field.isNotEmpty() || loadLayersJob?.isActive == true) {
                return field
            }
            // The id is recorded before loading starts, so repeated reads during the load do not
            // restart it.
            currentId = id()
            if (isInit) {
                loadLayers(currentId, false)
            }
            return field
        }

    internal var previewLayers = listOf<Layer>()
        get() {
            if (currentPreviewId != previewId) {
                field = listOf()
            }
            if (field.isNotEmpty() || loadLayersJob?.isActive == true) {
                return field
            }
            currentPreviewId = previewId
            // No load is started before init(); until then the getter returns an empty list.
            if (isInit) {
                loadLayers(currentPreviewId, true)
            }
            return field
        }
    //endregion

    var isPreview: () -> Boolean = ParallaxDrawableIsPreviewClosure

    private val paintBlack = Paint().apply { color = Color.BLACK }
    private val loadingRender = LoadingRender()
    private val paintShadow = Paint().apply { color = Color.BLACK }
    private val textPaint = TextPaint().apply {
        color = Color.WHITE
        textSize = getSp(16f)
        isAntiAlias = true
    }

    private var startHelpJob: Job? = null
    private var stopHelpJob: Job? = null
    private var anim: ValueAnimator? = null
    private var helpAnim: LottieDrawable? = null
    private var gravity: Sensor? = null
    private var lastWidth = -1
    private var staticLayout: StaticLayout? = null
    private var lastGravityEvent: SensorEvent? = null
    /**
     * Tracks the range of gravity readings seen while the help overlay is shown; the overlay is
     * dismissed when this range grows large enough.
     */
    private var gravityExt = Extremum2D()

    /**
     * Latest raw gravity targets; interpolatedX and interpolatedY ease toward them each frame.
     */
    private var toX = 0f
    private var toY = 0f
    private var interpolatedX = 0f
    private var interpolatedY = 0f
    /**
     * Set once a hide is scheduled, which stops drawHelpAnim from scheduling more hides.
     */
    private var helpHiddenInProgress = false

    private fun getActualId() = if (isPreview()) previewId else id()

    private var manager: SensorManager? = null
    private var gravityCallback: SensorEventListener? = null
    private var invalidateJob: Job? = null
    private var loadLayersJob: Job? = null

    override val isInit: Boolean
        get() = manager != null

    override fun init() {
        if (isInit) return

        manager = ContextCompat.getSystemService(Utils.context, SensorManager::class.java) ?: return
        // If the gravity sensor is missing, this returns before any layers are loaded.
        gravity = manager?.getDefaultSensor(Sensor.TYPE_GRAVITY) ?: return

        if (isPreview()) {
            currentPreviewId = previewId
        } else {
            currentId = id()
        }
        loadLayers(if (isPreview()) previewId else id(), isPreview())
    }

    /**
     * Suspends until the layers have finished loading, and only then reports the ready state.
     */
    override suspend fun initAsync() {
        init()
        loadLayersJob?.join()
        onStateChanged?.invoke(true)
    }

    override fun release() {
        if (!isInit) return

        // Listeners are told before teardown so they stop using the drawable first.
        onStateChanged?.invoke(false)
        stop()

        manager = null
        gravity = null
        loadLayersJob?.cancel()
        loadLayersJob = null
        // Bitmaps are recycled only when the model returns no cache for the active id. Because
        // manager is already null, reading layers here cannot start a new load.
        if (WallpaperModel.cacheBy(getActualId()) == null) {
            layers.forEach {
                (it.image as BitmapDrawable).bitmap?.recycle()
            }
        }
        layers = listOf()
    }

    private fun loadLayers(id: Int, isPreview: Boolean) {
        loadLayersJob?.cancel()
        // Any earlier load is cancelled first, so only the newest id can fill the lists.
        loadLayersJob = GlobalScope.launchHere(ParallaxDrawableLoadLayersClosure(isPreview, this, id))
    }

    private fun startScanGravity() {
        // Registering is skipped when a listener already exists, so repeated start() calls add
        // only one listener.
        if (gravityCallback != null) {
            return
        }

        gravityCallback = manager?.addCallback(
            gravity ?: return,
            17,
            onSensorChanged = {
                lastGravityEvent = it
            }
        )
    }

    private fun stopScanGravity() {
        val callback = gravityCallback ?: return
        manager?.removeCallback(callback)
        gravityCallback = null
    }

    /**
     * Starts at Long.MAX_VALUE, so the first frame's dt is negative and is clamped to 0, which
     * means the first frame does not move the interpolation.
     */
    private var lastDrawTime = Long.MAX_VALUE

    override fun draw(canvas: Canvas) {
        //Calculate dt for interpolation
        val dt = (System.currentTimeMillis() - lastDrawTime).coerceAtLeast(0L)
        if (isRunning)
            // The draw time is updated only while running, so a frame drawn while stopped does not
            // advance dt.
            lastDrawTime = System.currentTimeMillis()

        //Black background draw
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paintBlack)
        if (loadLayersJob?.isActive == true) {
            loadingRender.draw(canvas)
            return
        }

        toX = lastGravityEvent?.values?.get(0) ?: 0f
        // The x and z axes are used. With no reading yet, the target is 0 sideways and 9.807
        // (standard gravity) on z.
        toY = lastGravityEvent?.values?.get(2) ?: 9.807f

        calculateInterpolated(dt)

        //For each layer
        val layersToDraw = if (isPreview()) previewLayers else layers
        // Each layer's share of the margin is its own |maxOffsetX| and |minOffsetX| divided by the
        // largest of these across all layers, and the smaller of the two ratios is used.
        val maxOffset = layersToDraw.maxByOrNull {
            it.maxOffsetX
        }?.maxOffsetX?.absoluteValue ?: 0f
        val minOffset = layersToDraw.minByOrNull {
            it.minOffsetX
        }?.minOffsetX?.absoluteValue ?: 0f
        layersToDraw.forEach {
            //Canvas centering
            val scaleX = canvas.width / (it.width * 0.8f)
            val scaleY = canvas.height / it.height.toFloat()
            val scale = max(scaleX, scaleY)
            canvas.withSave {
                translate(canvas.width / 2f, 0f)
                scale(scale, scale)
                translate(
                    -it.width / 2f,
                    (canvas.height - it.height * scale) * 0.5f
                )
                val maxLayerOffset = it.maxOffsetX.absoluteValue / maxOffset
                val minLayerOffset = it.minOffsetX.absoluteValue / minOffset
                it.draw(
                    canvas, interpolatedX, interpolatedY,
                    min(maxLayerOffset, minLayerOffset) * ((it.width * scale - canvas.width) / 2f / scale).absoluteValue
                )
            }
        }

        //Draw help animation
        if (Settings.needShowWallpaperHelp) {
            // If no sensor event has arrived yet, the return ends draw() without drawing the
            // overlay.
            drawHelpAnim(
                canvas, lastGravityEvent ?: return
            )
        }
    }

    /**
     * The fraction moved per frame is dt/500 and does not depend on distance. Example:
     * interpolatedX 0, toX 5, dt 13 gives a progress of 0.026, so x becomes 0.13.
     */
    private fun calculateInterpolated(dt: Long) {
        val deltaX = toX - interpolatedX
        val deltaY = toY - interpolatedY
        val d = sqrt(deltaX * deltaX + deltaY * deltaY)
        val dv = d / 500f * dt
        val progress = if (d != 0f) dv / d else 0f
        val ratio = 1 - progress
        interpolatedX = ratio * interpolatedX + progress * toX
        interpolatedY = ratio * interpolatedY + progress * toY
    }

    private fun drawHelpAnim(canvas: Canvas, gravityEvent: SensorEvent) {
        // The fade animator value drives the shadow up to alpha 150 and the animation and text up
        // to 255. Without an animator both are fully opaque.
        paintShadow.alpha = ((anim?.animatedValue as? Float ?: 1f) * 150).toInt()
        val animAlpha = ((anim?.animatedValue as? Float ?: 1f) * 255).toInt()
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paintShadow)

        helpAnim?.apply {
            alpha = animAlpha
            val top = (canvas.height - intrinsicHeight) / 2f
            val left = (canvas.width - intrinsicWidth) / 2f
            canvas.withSave {
                translate(left, top)
                draw(canvas)
            }

            // The text layout is built lazily, with 16 dp padding on each side. hideHelpAnim
            // resets both fields, so the layout can be rebuilt.
            if (staticLayout == null && lastWidth != canvas.width) {
                staticLayout = string(R.string.wallpaper_help).staticLayout(
                    textPaint,
                    canvas.width - getDp(32),
                    Layout.Alignment.ALIGN_CENTER,
                    true,
                    1f,
                    0f
                )
                lastWidth = canvas.width
            }

            staticLayout?.apply {
                textPaint.alpha = animAlpha
                val textLeft = (canvas.width - width) / 2f
                canvas.withSave {
                    translate(
                        textLeft,
                        top + intrinsicHeight + 0f
                    )
                    draw(canvas)
                }
            }
        }

        if (helpHiddenInProgress) {
            return
        }
        gravityExt.update(
            gravityEvent.values[0],
            gravityEvent.values[2]
        )
        // A spread in readings greater than standard gravity counts as enough tilting, and the
        // help hides two seconds later.
        if (gravityExt.maxDist > 9.807f) {
            GlobalScope.launchHere {
                helpHiddenInProgress = true
                delay(2000)
                hideHelpAnim()
            }
        }

        // The ten-second timeout is scheduled only when none is already pending.
        if (stopHelpJob?.isActive != true) {
            stopHelpJob = GlobalScope.launchUI {
                delay(10000)
                helpHiddenInProgress = true
                hideHelpAnim()
            }
        }
    }

    private fun showHelpAnim() {
        helpHiddenInProgress = false

        helpAnim = AppUtils.buildLottieDrawable("phone-tilt-animation.json")?.apply {
            applyIntrinsicBound()
        }
        // The bounds are set to half the intrinsic size, while the centring in drawHelpAnim uses
        // the full intrinsic size.
        helpAnim?.let { it.setBounds(0, 0, it.intrinsicWidth / 2, it.intrinsicHeight / 2) }
        startHelpJob = GlobalScope.launchUI { helpAnim?.deferredStart() }

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 400
        // The fade-in waits one second and then takes 400 ms.
        animator.startDelay = 1000
        anim = animator
        animator.start()
    }

    private fun hideHelpAnim() {
        stopHelpJob?.cancel()
        anim?.cancel()

        // The fade-out starts from the current fade value, so a fade-in that is interrupted does
        // not jump.
        val animator = ValueAnimator.ofFloat(anim?.animatedValue as? Float ?: 1f, 0f)
        animator.duration = 400
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                anim = null
                helpAnim?.cancelAnimation()
                helpAnim = null
                staticLayout = null
                lastWidth = -1
                // Clearing and saving this flag stops the help from being shown again, on this
                // start() or later ones.
                Settings.needShowWallpaperHelp = false
                Settings.save()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        anim = animator
        animator.start()
    }

    override fun start() {
        if (isRunning) return

        // isRunning() depends on this loop's job, so cancelling it in stop() is what marks the
        // drawable as stopped.
        invalidateJob = GlobalScope.launchUI {
            while (true) {
                invalidateSelf()
                delay(13)
            }
        }
        startScanGravity()

        if (Settings.needShowWallpaperHelp) {
            showHelpAnim()
        }
    }

    override fun stop() {
        if (!isRunning) return

        invalidateJob?.cancel()
        invalidateJob = null
        stopScanGravity()

        startHelpJob?.cancel()
        stopHelpJob?.cancel()
        anim?.cancel()
        anim = null
        helpAnim?.cancelAnimation()
        helpAnim = null

        // Resetting this makes the first dt after the next start() equal 0.
        lastDrawTime = Long.MAX_VALUE
    }

    override fun isRunning(): Boolean {
        return invalidateJob?.isActive == true
    }

    override val hasAsync: Boolean
        get() = true

    override var onStateChanged: ((Boolean) -> Unit)? = null

    /**
     * Alpha and colour filter are ignored; every layer is drawn as it is.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
