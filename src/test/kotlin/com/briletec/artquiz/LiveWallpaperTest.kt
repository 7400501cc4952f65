package com.briletec.artquiz

import android.Manifest
import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Binder
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.service.wallpaper.IWallpaperConnection
import android.service.wallpaper.IWallpaperEngine
import android.service.wallpaper.IWallpaperService
import android.service.wallpaper.WallpaperService
import android.view.Display
import android.view.WindowManager
import com.android.internal.view.BaseSurfaceHolder
import com.briletec.artquiz.graphics.Circle
import com.briletec.artquiz.graphics.cross
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.result
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.model.wallpapers.WallpaperType
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.services.LiveArtWallpaper
import com.briletec.utils.minus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowSensor
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.PI
import kotlin.math.sin

/** The live wallpaper service as the system's wallpaper host runs it, drawing each kind. */
@RunWith(RobolectricTestRunner::class)
class LiveWallpaperTest {
    private val driver = AppDriver()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        ShadowAudioRecord.clearSource()
        driver.close()
    }

    /** A device with live wallpapers and the sensors the kinds use (Robolectric's shadows stand in). */
    private fun device() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true)
        val manager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        listOf(Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_LINEAR_ACCELERATION)
            .forEach { shadowOf(manager).addSensor(ShadowSensor.newInstance(it)) }
    }

    /**
     * What the app leaves after the user applied wallpaper [id]: its layers downloaded from the
     * server (the previews' download) and saved, its kind and id in Settings.
     */
    private fun apply(id: Int): WallpaperModel {
        val model = runBlocking {
            UserService.wallpapers(0, 50).call<ApiResult<Array<WallpaperModel>>>(null).result()
        }!!.first { it.id == id }
        assertTrue(runBlocking { model.cacheLayers() })
        Settings.wallpaperType = model.type!!.id
        Settings.wallpaperId = model.id
        Settings.save()
        assertTrue(model.saveLayers())
        return model
    }

    /** The wallpaper host's side of the binding. */
    private class Connection : IWallpaperConnection.Stub() {
        var engine: IWallpaperEngine? = null
        override fun attachEngine(engine: IWallpaperEngine, displayId: Int) {
            this.engine = engine
        }
        override fun engineShown(engine: IWallpaperEngine) {}
        override fun setWallpaper(name: String?): ParcelFileDescriptor? = null
        override fun onWallpaperColorsChanged(colors: WallpaperColors?, displayId: Int) {}
        override fun onLocalWallpaperColorsChanged(area: RectF?, colors: WallpaperColors?, displayId: Int) {}
    }

    /** The window's surface, here a bitmap; counts the frames posted. */
    private class BitmapHolder(val canvas: Canvas) : BaseSurfaceHolder() {
        var frames = 0
        override fun lockCanvas(): Canvas = canvas
        override fun lockCanvas(dirty: Rect?): Canvas = canvas
        override fun unlockCanvasAndPost(canvas: Canvas) {
            frames++
        }
        override fun onUpdateSurface() {}
        override fun onRelayoutContainer() {}
        override fun onAllowLockCanvas() = true
        override fun isCreating() = false
        override fun setKeepScreenOn(screenOn: Boolean) {}
    }

    /**
     * Binds the service and attaches an engine as the host does, gives it a surface of a
     * [width]×[height] bitmap and shows it; returns the engine and its surface.
     */
    private fun show(width: Int = 1080, height: Int = 1920): Pair<WallpaperService.Engine, BitmapHolder> {
        val service = Robolectric.buildService(LiveArtWallpaper::class.java).create().get()
        val binder = service.onBind(Intent(WallpaperService.SERVICE_INTERFACE)) as IWallpaperService
        val connection = Connection()
        binder.attach(connection, Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, false, width, height,
            Rect(), Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null)
        drive { connection.engine != null }
        val engine = ReflectionHelpers.getField<WallpaperService.Engine>(connection.engine, "mEngine")
        val holder = BitmapHolder(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)))
        ReflectionHelpers.setField(WallpaperService.Engine::class.java, engine, "mSurfaceHolder", holder)
        engine.onSurfaceCreated(holder)
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height)
        engine.onVisibilityChanged(true)
        engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, 270, 0)
        return engine to holder
    }

    /**
     * Turns the main looper task by task (a wallpaper's frames post the next one, so it never
     * idles), its clock up to [until] (uptime ms), with real time for background work, until [done].
     */
    private fun drive(until: Long = Long.MAX_VALUE, millis: Long = 15_000, done: () -> Boolean = { false }): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            repeat(20) {
                val next = looper.nextScheduledTaskTime
                if (next != Duration.ZERO && next.toMillis() <= until) looper.runOneTask()
            }
            Thread.sleep(5)
        }
        return done()
    }

    /** Every drawing call the canvas received. */
    private fun drawCalls(canvas: Canvas) = shadowOf(canvas).let {
        it.rectPaintHistoryCount + it.pathPaintHistoryCount + it.circlePaintHistoryCount + it.linePaintHistoryCount +
            it.ovalPaintHistoryCount + it.roundRectPaintHistoryCount + it.arcPaintHistoryCount + it.textHistoryCount
    }

    /** Images drawn onto the canvas: each drawBitmap adds a line "Bitmap at (x,y) …" under the canvas's own. */
    private fun imagesDrawn(canvas: Canvas) = shadowOf(canvas).description.lines().drop(1).count { it.startsWith("Bitmap") }

    @Test
    fun engineDrawsEachKind() {
        device()
        val ids = mapOf(WallpaperType.PARALLAX to 1, WallpaperType.PARALLAX_3D to 3, WallpaperType.MONET to 4,
            WallpaperType.KANDINSKY to 5, WallpaperType.TWO_SQUARES to 6, WallpaperType.SUPREMATISM to 7,
            WallpaperType.SEVERAL_CIRCLES to 8)
        // Monet draws its images from 4 layers up, as the stand-in's Monet has
        val layered = setOf(WallpaperType.PARALLAX, WallpaperType.PARALLAX_3D, WallpaperType.MONET)
        ids.forEach { (type, id) ->
            assertEquals(type, apply(id).type)
            val (engine, surface) = show()
            // Frames keep coming; the layered kinds draw the wallpaper's images once loaded
            val drawn = drive { surface.frames > 20 && drawCalls(surface.canvas) > 20 && (type !in layered || imagesDrawn(surface.canvas) > 0) }
            assertTrue("$type", drawn)
            engine.onVisibilityChanged(false)
            engine.onDestroy()
        }
    }

    /** The several-circles wallpaper bridges circles at the points where they cross. */
    @Test
    fun crossingCirclesMeetAtPointsOnBoth() {
        val first = Circle(PointF(0f, 0f), 5f)
        val second = Circle(PointF(6f, 6f), 5f)
        val (one, other) = (first cross second)!!
        for (point in listOf(one, other!!)) {
            assertEquals(5f, (point - first.center).length(), 0.01f)
            assertEquals(5f, (point - second.center).length(), 0.01f)
        }
    }

    @Test
    fun kandinskyLightsUpAfterItsIntroAndLoopsItsColours() {
        device()
        apply(5)
        val (engine, surface) = show()
        val canvas = shadowOf(surface.canvas)
        val start = SystemClock.uptimeMillis()
        /** The paths drawn in [rgb], with their paints, from [from] to [to] ms of the clock after the start. */
        fun drawn(rgb: Int, from: Long, to: Long): List<Pair<Path, Paint>> {
            drive(start + from, 60_000) { SystemClock.uptimeMillis() >= start + from }
            canvas.resetCanvasHistory()
            drive(start + to, 60_000) { SystemClock.uptimeMillis() >= start + to }
            return (0 until canvas.pathPaintHistoryCount).map { canvas.getDrawnPath(it) to canvas.getDrawnPathPaint(it) }
                .filter { it.second.color and 0xffffff == rgb }
        }
        fun area(path: Path) = RectF().also { path.computeBounds(it, true) }.let { it.width() * it.height() }
        // The intro ends at 1.5 s; then the cream backdrop fades in
        assertTrue(drawn(0xf7f0e0, 0, 800).all { it.second.alpha == 0 })
        assertTrue(drawn(0xf7f0e0, 3000, 3400).let { it.isNotEmpty() && it.all { it.second.alpha == 255 } })
        // The red blocks fold away at 19 s and the colour cycle, starting over, unfolds them from 20.5 s
        val folded = drawn(0x8e3c0d, 19_400, 20_200).maxOf { area(it.first) }
        assertTrue(drawn(0x8e3c0d, 23_000, 23_400).minOf { area(it.first) } > folded)
        engine.onVisibilityChanged(false)
        engine.onDestroy()
    }

    @Test
    fun musicWallpaperFollowsTheSoundWhileShown() {
        device()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        apply(7)
        /** The radii of the big pink circle in the frames of the clock's first second; then hides it. */
        fun circleRadii(): List<Float> {
            val (engine, surface) = show()
            Thread.sleep(300)
            drive(until = SystemClock.uptimeMillis() + 1000, millis = 3_000)
            engine.onVisibilityChanged(false)
            val shadow = shadowOf(surface.canvas)
            return (0 until shadow.circlePaintHistoryCount).map { shadow.getDrawnCircle(it) }
                .filter { it.paint.color and 0xffffff == 0xe3a568 }.map { it.radius }
        }
        // In silence the intro plays: the circle grows only after a second
        val silence = circleRadii()
        assertTrue(silence.isNotEmpty() && silence.all { it == 0f })
        // A 100 Hz tone at the microphone: the picture follows the sound at once, the circle full
        val reads = AtomicInteger()
        val n = AtomicLong()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                reads.incrementAndGet()
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = (12000 * sin(2 * PI * 100 * n.getAndIncrement() / 44100)).toInt().toShort()
                return sizeInShorts
            }
        })
        val sound = circleRadii()
        assertTrue(sound.any { it > 0f })
        // Hidden, the wallpaper no longer listens
        Thread.sleep(100)
        val heard = reads.get()
        Thread.sleep(300)
        assertEquals(heard, reads.get())
    }
}
