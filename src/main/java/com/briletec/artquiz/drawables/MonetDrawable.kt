/*
 * Renders a wallpaper as a stack of bitmap layers that cross-fade with gyroscope rotation, drawing
 * black and a loading animation until the layers arrive. init() gets the sensor manager and starts
 * a job to load the layers for the current or preview id. On each frame, draw() rereads the layer
 * list and splits it into horizontal and vertical groups whenever the list instance changes. It
 * then turns integrated, decaying rotation into per-layer alphas. start() registers the gyroscope
 * listener and runs a loop that invalidates every 13 ms, so the time between draws drives the
 * easing; stop() and release() undo this.
 */
package com.briletec.artquiz.drawables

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

import androidx.core.content.ContextCompat

import com.briletec.artquiz.graphics.normalizeSelf
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.wallpapers.Layer
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.utils.addCallback
import com.briletec.artquiz.utils.removeCallback
import com.briletec.artquiz.wallpapers.LoadingRender
import com.briletec.utils.Utils
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Wallpaper drawable that blends its layers according to the gyroscope rotation.
 */
class MonetDrawable(
    val useCacheOnly: Boolean = false,
    var id: () -> Int = { Settings.wallpaperId }
) : Drawable(), Animatable, Initializable {
    companion object {
        /**
         * Rotation in degrees is clamped to plus or minus this value before it is mapped to a
         * layer position.
         */
        private const val MAX_DEVIATION = 25f
        /**
         * Millisecond scale for the per-frame decay of accumulated rotation: a 16 ms frame removes
         * 16/2000, or 0.8 %, of it.
         */
        private const val ROT_DURATION = 2000f
        /**
         * Millisecond scale for easing the factors towards their targets: a 16 ms frame moves them
         * 16 % of the remaining distance.
         */
        private const val FACTOR_DURATION = 100f

        /**
         * Shared by every instance; currentPreviewLayers() compares it with currentPreviewId to
         * detect a change.
         */
        var previewId: Int = -1
    }

    internal var layers: List<Layer> = emptyList()
    internal var previewLayers: List<Layer> = emptyList()

    private var manager: SensorManager? = null
    private val blackPaint = Paint().apply { color = Color.BLACK }
    override var onStateChanged: ((Boolean) -> Unit)? = null
    private var loadLayersJob: Job? = null

    override val hasAsync = true
    var isPreview = { false }
    private var gyroscope: Sensor? = null

    // region Update date fields

    private var lastGravityEvent: SensorEvent? = null
    private var gravityCallback: SensorEventListener? = null
    // -1 makes the first draw see a size change.
    private var width = -1
    private var height = -1
    private var currentId = -1
    private var currentPreviewId = -1
    // Long.MAX_VALUE makes the first elapsed value negative, which draw() clamps to 0, so the
    // first frame after start() applies no rotation or easing.
    private var lastDrawTime = Long.MAX_VALUE
    private var invalidateJob: Job? = null
    // Compared by identity in draw(), so the layer split is rebuilt only when a new list instance
    // is assigned.
    private var lastLayers: List<Layer>? = null

    // endregion

    // region Internal update fields

    private val verLayers = ArrayList<Layer>()
    private val horLayers = ArrayList<Layer>()
    // Indexed like the layer list: horizontal layers first, then the vertical pair in the last two
    // slots.
    private val layerAlphas = ArrayList<Float>()
    private var horFactor = 0f
    private var verFactor = 0f

    // endregion

    // region Drawable implementation

    private val loadingRender = LoadingRender()
    private val paint = Paint()

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    // A changed id drops the old list. A load starts only when nothing is loaded, no load is
    // running and the drawable is initialized, so this can return an empty list for several
    // frames.
    private fun currentLayers(): List<Layer> {
        if (currentId != id()) {
            layers = emptyList()
        }
        if (layers.isNotEmpty() || loadLayersJob?.isActive == true) {
            return layers
        }

        currentId = id()
        if (isInit) {
            loadLayers(currentId, false)
        }
        return layers
    }

    // Works like currentLayers(), but is keyed on the shared previewId and fills previewLayers.
    private fun currentPreviewLayers(): List<Layer> {
        if (currentPreviewId != previewId) {
            previewLayers = emptyList()
        }
        if (previewLayers.isNotEmpty() || loadLayersJob?.isActive == true) {
            return previewLayers
        }

        currentPreviewId = previewId
        if (isInit) {
            loadLayers(currentPreviewId, true)
        }
        return previewLayers
    }

    private fun getActualId() = if (isPreview()) previewId else id()

    override val isInit: Boolean get() = manager != null

    override fun init() {
        if (isInit) return

        // If the service is unavailable, init() returns with isInit still false.
        manager = ContextCompat.getSystemService(Utils.context, SensorManager::class.java)
            ?: return

        // Without a gyroscope the drawable still counts as initialized but starts no load here;
        // currentLayers() starts one on the next draw, because currentId is still -1.
        manager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)?.let {
            gyroscope = it

            if (isPreview()) {
                currentPreviewId = previewId
            } else {
                currentId = id()
            }
            loadLayers(if (isPreview()) previewId else id(), isPreview())
        }
    }

    override suspend fun initAsync() {
        init()
        // Waits for the load started by init(), so the true state is reported only after that load
        // ends; with no job it goes on at once.
        loadLayersJob?.join()
        onStateChanged?.invoke(true)
    }

    private fun loadLayers(id: Int, withCacheOnly: Boolean) {
        // Only one load runs at a time; starting another cancels the previous one.
        loadLayersJob?.cancel()
        loadLayersJob = GlobalScope.launchHere(MonetDrawableLoadLayersClosure(withCacheOnly, this, id))
    }

    override fun release() {
        if (!isInit) return

        onStateChanged?.invoke(false)
        stop()
        // Clearing manager makes isInit false, so the currentLayers() call below cannot start a
        // new load.
        manager = null
        gyroscope = null

        loadLayersJob?.cancel()
        loadLayersJob = null

        // Bitmaps are recycled only when the model holds no cache for this id, so cached bitmaps
        // stay usable.
        if (WallpaperModel.cacheBy(getActualId()) == null) {
            currentLayers().forEach { (it.image as BitmapDrawable).bitmap?.recycle() }
        }
        layers = emptyList()
    }

    // endregion

    // region Internal logic methods

    private fun startScanSensor() {
        // Prevents registering the listener twice; only the latest event is kept, and draw() reads
        // it.
        if (gravityCallback != null) return
        gravityCallback = manager?.addCallback(gyroscope ?: return, 17) { lastGravityEvent = it }
    }

    private fun stopScanSensor() {
        if (gravityCallback == null) return
        manager?.removeCallback(gravityCallback ?: return)
        gravityCallback = null
    }

    private fun onCanvasChanged() {
    }

    private fun onLayersChanged(newLayers: List<Layer>) {
        verLayers.clear()
        horLayers.clear()
        layerAlphas.clear()

        // With four or more layers the last two become the vertical pair. With fewer, verLayers
        // stays empty and draw() returns before drawing any layer.
        if (newLayers.size >= 4) {
            verLayers.add(newLayers[newLayers.size - 2])
            verLayers.add(newLayers.last())
        }

        // Uses equality, so a layer equal to one of the vertical pair is also left out of the
        // horizontal layers.
        horLayers.addAll(newLayers.filter { !verLayers.contains(it) })

        repeat(newLayers.size) { layerAlphas.add(0f) }
    }

    // endregion

    // region Draw methods

    override fun draw(canvas: Canvas) {
        val elapsed = (System.currentTimeMillis() - lastDrawTime).coerceAtLeast(0)
        if (isRunning()) {
            // lastDrawTime advances only while running, so draws while stopped keep elapsed at 0.
            lastDrawTime = System.currentTimeMillis()
        }

        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), blackPaint)

        // While the load job runs, only the black background and the loading animation are drawn.
        if (loadLayersJob?.isActive == true) {
            loadingRender.draw(canvas)
            return
        }

        if (canvas.width != width || canvas.height != height) {
            width = canvas.width
            height = canvas.height
            onCanvasChanged()
        }

        val eventX = lastGravityEvent?.values?.get(0) ?: 0f
        val eventY = lastGravityEvent?.values?.get(1) ?: 0f
        // Gyroscope values are in rad/s; multiplying by elapsed seconds and 180/PI gives degrees
        // turned since the last frame, e.g. 0.5 rad/s over 16 ms is about 0.46 degrees.
        val xRot = (eventX * (elapsed / 1000f) * 180f / PI.toFloat())
        val yRot = (eventY * (elapsed / 1000f) * 180f / PI.toFloat())

        val newLayers = if (isPreview()) currentPreviewLayers() else currentLayers()
        if (newLayers !== lastLayers) {
            onLayersChanged(newLayers)
        }
        lastLayers = newLayers

        totalXRot += xRot
        totalYRot += yRot
        // Decay pulls the accumulated rotation back towards zero, so holding the device still
        // fades the view back to the centre.
        totalXRot -= totalXRot * (elapsed / ROT_DURATION)
        totalYRot -= totalYRot * (elapsed / ROT_DURATION)

        val normalizedRotY = totalYRot.coerceIn(-MAX_DEVIATION, MAX_DEVIATION)
        // Maps Y rotation to 0..1 (-25 gives 0, 0 gives 0.5, 25 gives 1) and X rotation to -1..1.
        val indexFactorY = (normalizedRotY + MAX_DEVIATION) / (MAX_DEVIATION * 2)
        val indexFactorX = totalXRot.coerceIn(-MAX_DEVIATION, MAX_DEVIATION) / MAX_DEVIATION

        // With four horizontal layers the spacing is 1/3, and horFactor 0.5 gives alphas 0, 0.5,
        // 0.5, 0: a cross-fade between the two nearest layers.
        val layerSize = 1f / (horLayers.size - 1)
        horFactor += (indexFactorY - horFactor) * (elapsed / FACTOR_DURATION)
        verFactor += (indexFactorX - verFactor) * (elapsed / FACTOR_DURATION)

        for (i in horLayers.indices) {
            layerAlphas[i] =
                1f - abs((horFactor - (layerSize * i)).coerceIn(-layerSize, layerSize) / layerSize)
        }
        if (verLayers.size >= 2) {
            // A positive verFactor fades in the second-to-last layer and a negative one the last,
            // so at most one of them is non-zero.
            layerAlphas[layerAlphas.size - 2] = verFactor.coerceAtLeast(0f)
            layerAlphas[layerAlphas.size - 1] = (verFactor * -1f).coerceAtLeast(0f)
        }

        layerAlphas.normalizeSelf()
        if (verLayers.isEmpty() || layerAlphas.isEmpty() || layerAlphas.size != horLayers.size + verLayers.size) {
            return
        }

        // The vertical layers are drawn after the horizontal ones, so they blend over them.
        for (i in horLayers.indices) drawLayer(canvas, horLayers[i].image, layerAlphas[i])
        drawLayer(canvas, verLayers.last().image, layerAlphas.last())
        drawLayer(canvas, verLayers[verLayers.size - 2].image, layerAlphas[layerAlphas.size - 2])
    }

    private fun drawLayer(canvas: Canvas, layer: Drawable, alpha: Float) {
        if (alpha == 0f) return

        // Scales the layer to cover the canvas and centres the overflow: a 1000x1000 image on
        // 1080x1920 uses factor 1.92, giving 1920x1920, shifted left by 420 and not at all
        // vertically.
        val maxFactor = max(
            width.toFloat() / layer.intrinsicWidth,
            height.toFloat() / layer.intrinsicHeight
        )
        val realWidth = layer.intrinsicWidth * maxFactor
        val realHeight = layer.intrinsicHeight * maxFactor

        // Calling restoreToCount in finally undoes the translate and scale even if drawing throws.
        val saveId = canvas.save()
        try {
            canvas.translate(
                -(realWidth - canvas.width) / 2f,
                -(realHeight - canvas.height) / 2f
            )
            canvas.scale(maxFactor, maxFactor)
            paint.alpha = (alpha * 255).toInt()
            canvas.drawBitmap((layer as BitmapDrawable).bitmap, 0f, 0f, paint)
        } finally {
            canvas.restoreToCount(saveId)
        }
    }

    // endregion

    // region Animation control methods

    private var totalXRot = 0f
    private var totalYRot = 0f

    override fun start() {
        if (isRunning()) return

        // Resetting rotation and lastDrawTime makes each run start centred, with a zero first
        // step.
        totalXRot = 0f
        totalYRot = 0f
        lastDrawTime = Long.MAX_VALUE
        startScanSensor()

        // Invalidating every 13 ms keeps draw() being called; isRunning() reports whether this job
        // is active.
        invalidateJob = GlobalScope.launchUI {
            while (true) {
                invalidateSelf()
                delay(13)
            }
        }
    }

    override fun stop() {
        if (!isRunning()) return

        stopScanSensor()
        invalidateJob?.cancel()
        totalXRot = 0f
        totalYRot = 0f
        lastDrawTime = Long.MAX_VALUE
    }

    override fun isRunning() = invalidateJob?.isActive == true

    // endregion
}
