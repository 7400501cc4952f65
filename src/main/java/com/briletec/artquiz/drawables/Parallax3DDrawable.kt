/*
 * Draws a stack of wallpaper layers on a black background and shifts them with gyroscope input to
 * give a parallax depth effect. init gets the sensor manager and gyroscope, then starts a
 * coroutine that loads the layers. While that job is active, draw shows a loading animation. start
 * registers a sensor listener and a loop that redraws every 13 ms, and each draw turns the latest
 * angular rate into per-layer rotation and offset. release stops all of this and recycles uncached
 * bitmaps.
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
import androidx.core.graphics.withSave

import com.briletec.artquiz.graphics.Rotator3D
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.wallpapers.Layer
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.utils.addCallback
import com.briletec.artquiz.utils.removeCallback
import com.briletec.artquiz.wallpapers.LoadingRender
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import com.briletec.utils.Utils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.max
import kotlin.math.sign

class Parallax3DDrawable(
        val useCacheOnly: Boolean = false,
        var id: () -> Int = { Settings.wallpaperId }
) : Drawable(), Animatable, Initializable {
    private var manager: SensorManager? = null
    private var gyroscope: Sensor? = null
    private var lastGravityEvent: SensorEvent? = null

    private var gravityCallback: SensorEventListener? = null
    private var invalidateJob: Job? = null
    private var loadLayersJob: Job? = null
    private var width = -1
    private var height = -1
    private var currentId = -1
    private var currentPreviewId = -1
    // Reading this can start a load: a changed id empties the list, and an empty list with no
    // active load job records the new id and loads it, but only after init.
    internal var layers = listOf<Layer>()
            get() {
                if (currentId != id())
                    field = emptyList()

                if (field.isEmpty() && (loadLayersJob == null || loadLayersJob?.isActive != true)) {
                    currentId = id()

                    if (isInit)
                        loadLayers(currentId, isFromCache = false)
                }

                return field
            }

    internal var previewLayers = listOf<Layer>()
            get() {
                if (currentPreviewId != previewId)
                    field = emptyList()

                if (field.isEmpty() && (loadLayersJob == null || loadLayersJob?.isActive != true)) {
                    currentPreviewId = previewId

                    if (isInit)
                        loadLayers(currentPreviewId, isFromCache = true)
                }

                return field
            }

    // Initialised means a sensor manager was obtained; release clears it, so the getters stop
    // starting new loads.
    override val isInit: Boolean
        get() = manager != null
    override var onStateChanged: ((Boolean) -> Unit)? = null

    var isPreview: () -> Boolean = { false }
    private val actualId: Int
        get() = if (isPreview()) previewId else id()

    private val blackPaint = Paint().apply {
        color = Color.BLACK
    }

    internal val rotators = mutableListOf<Rotator3D>()

    private val loadingRender = LoadingRender()

    override fun init() {
        if (isInit)
            return

        // Without a sensor manager or gyroscope, init returns before loading any layers.
        manager = ContextCompat.getSystemService(Utils.context, SensorManager::class.java) ?: return
        gyroscope = manager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE) ?: return

        if (isPreview())
            currentPreviewId = previewId
        else currentId = id()

        // Preview loads from the cache for previewId; the normal wallpaper does not.
        loadLayers(if (isPreview()) previewId else id(), isFromCache = isPreview())
    }

    override suspend fun initAsync() {
        init()
        // onStateChanged(true) fires only after any started layer load has finished.
        loadLayersJob?.join()
        onStateChanged?.invoke(true)
    }

    override fun release() {
        if (!isInit)
            return

        onStateChanged?.invoke(false)
        stop()

        manager = null
        gyroscope = null
        loadLayersJob?.cancel()
        loadLayersJob = null

        // Bitmaps are recycled only when no cache entry exists for the current id. manager is
        // already null here, so reading layers cannot start a reload.
        if (WallpaperModel.cacheBy(actualId) == null) {
            layers.forEach {
                (it.image as BitmapDrawable).bitmap?.recycle()
            }
        }

        layers = emptyList()
        rotators.clear()
    }

    private fun loadLayers(id: Int, isFromCache: Boolean) {
        // Cancelling first keeps at most one load job, and the getters treat an active job as a
        // load in progress.
        loadLayersJob?.cancel()

        loadLayersJob = GlobalScope.launchHere(Parallax3DDrawableLoadLayersClosure(isFromCache, this, id))
    }

    private fun startScanSensor() {
        if (gravityCallback != null)
            return

        gravityCallback =
                manager?.addCallback(gyroscope ?: return, 17) {
                    lastGravityEvent = it
                }
    }

    private fun stopScanSensor() {
        if (gravityCallback == null)
            return

        gravityCallback?.let { callback -> manager?.removeCallback(callback) }
        gravityCallback = null
    }

    override fun draw(canvas: Canvas) {
        // lastDrawTime starts at Long.MAX_VALUE, so the first frame's negative difference is
        // clamped to 0 and no rotation jump occurs.
        val dt = (System.currentTimeMillis() - lastDrawTime).coerceAtLeast(0)
        if (isRunning)
            lastDrawTime = System.currentTimeMillis()

        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), blackPaint)

        if (loadLayersJob?.isActive == true) {
            loadingRender.draw(canvas)
            return
        }

        if (canvas.width != width || canvas.height != height) {
            width = canvas.width
            height = canvas.height
            onCanvasChanged()
        }

        // Gyroscope values are rates in rad/s; times elapsed seconds times 180/PI gives degrees
        // turned since the last frame. For example, 0.5 rad/s over 16 ms gives about 0.46 degrees.
        val rotationX =
                (lastGravityEvent?.values?.get(0) ?: 0f) * (dt / 1000f) * 180 / Math.PI.toFloat()
        val rotationY =
                (lastGravityEvent?.values?.get(1) ?: 0f) * (dt / 1000f) * 180 / Math.PI.toFloat()


        val layersLocal = if (isPreview()) previewLayers else layers
        // The scale lets 70% of the first layer cover the canvas in both directions. For example,
        // a 1000x2000 layer on 1080x1920 gives max(1.543, 1.371) = 1.543. With no layers the frame
        // stays black.
        val maxScaleMul =
                layersLocal.firstOrNull()?.run {
                    max(this@Parallax3DDrawable.width / (this.width * .7f),
                            this@Parallax3DDrawable.height / (this.height * .7f))
                }
                        ?: return

        // The margin is how far the scaled first layer overhangs each side: (1000*1.543 - 1080) /
        // 2 ≈ 231 px.
        val marginX = (layersLocal[0].width * maxScaleMul - width) / 2
        val marginY = (layersLocal[0].height * maxScaleMul - height) / 2

        layersLocal.forEachIndexed { i, layer ->
            canvas.withSave {
                val rotator = rotators.getOrNull(i)

                // The raw shift rotation*(20 + 3*posY) is damped by 1 -
                // atan(|raw|/margin/2)/(PI/2), so it grows ever more slowly near the margin. For
                // example, raw 231 with margin 231 gives a factor of about 0.70 and an offset of
                // about 163.
                val arctan = atan(abs((rotator?.rotationY ?: 0f) * (20 + layer.posY * 3f)) / marginX * .5f)
                val offsetX = (1 - arctan / (PI.toFloat() / 2)) * (rotator?.rotationY
                        ?: 0f) * (20 + layer.posY * 3f)

                val arctanY = atan(abs((rotator?.rotationX ?: 0f) * (20 + layer.posY * 3f)) / marginY * .5f)
                val offsetY = (1 - arctanY / (PI.toFloat() / 2)) * (rotator?.rotationX
                        ?: 0f) * (20 + layer.posY * 3f)

                // Every layer is centred by the size of the first one
                canvas.translate(-(layersLocal[0].width * maxScaleMul - canvas.width) / 2,
                        -(layersLocal[0].height * maxScaleMul - canvas.height) / 2)
                // sign(posY) moves negative-depth layers the opposite way and leaves posY 0 layers
                // unshifted.
                canvas.translate(offsetX * sign(layer.posY), offsetY * sign(layer.posY))

                // Rotators match layers by index. The frame's rotation, scaled by posY*0.05, is
                // applied around the canvas centre, and layers without a rotator get only the
                // translations.
                rotator?.apply(this, dt,
                        rotationX * layer.posY * .05f,
                        rotationY * layer.posY * .05f,
                        pivotX = canvas.width / 2f, pivotY = canvas.height / 2f)

                canvas.scale(maxScaleMul, maxScaleMul)
                layer.draw(canvas)
            }
        }
    }

    private var lastDrawTime = Long.MAX_VALUE
    override fun start() {
        if (isRunning)
            return

        startScanSensor()
        invalidateJob?.cancel()
        // The loop runs until cancelled, and isRunning is read from this job's state.
        invalidateJob = GlobalScope.launchUI {
            while (true) {
                invalidateSelf()
                delay(13)
            }
        }
    }

    override fun stop() {
        if (!isRunning)
            return

        stopScanSensor()
        invalidateJob?.cancel()
        // The reset gives the first frame after a restart a dt of 0, and clearing the event stops
        // stale rotation.
        lastDrawTime = Long.MAX_VALUE
        lastGravityEvent = null
    }

    override fun isRunning() = invalidateJob?.isActive ?: false

    private fun onCanvasChanged() {

    }

    override val hasAsync: Boolean
        get() = true

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    companion object {
        /**
         * previewId is shared by every instance, so changing it makes each drawable's
         * previewLayers reload on the next read.
         */
        var previewId = -1
    }

}
