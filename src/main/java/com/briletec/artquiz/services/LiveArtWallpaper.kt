package com.briletec.artquiz.services

import android.app.WallpaperManager
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import androidx.core.content.ContextCompat
import com.briletec.artquiz.drawables.Initializable
import com.briletec.artquiz.drawables.MonetDrawable
import com.briletec.artquiz.drawables.Parallax3DDrawable
import com.briletec.artquiz.drawables.ParallaxDrawable
import com.briletec.artquiz.drawables.SuprematismDrawable
import com.briletec.artquiz.drawables.Touchable
import com.briletec.artquiz.drawables.TwoSquaresDrawable
import com.briletec.artquiz.drawables.kandinsky.KandinskyDrawable
import com.briletec.artquiz.drawables.severalcircles.SeveralCirclesDrawable
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.wallpapers.WallpaperType
import com.briletec.utils.Utils

/**
 * The app's live wallpaper: draws the chosen wallpaper kind with its drawable. The system's
 * preview draws the kind set with setPreviewType, the applied wallpaper the one in Settings.
 */
class LiveArtWallpaper : WallpaperService() {

    companion object {
        private var previewType = -1

        fun setPreviewType(type: Int) {
            previewType = type
        }

        /** Live wallpapers work here and the device has the gravity sensor parallax needs. */
        fun isParallaxSupported(): Boolean {
            val context = Utils.context
            if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)) return false
            val manager = ContextCompat.getSystemService(context, SensorManager::class.java) ?: return false
            return manager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null
        }

        /** This service is the wallpaper set on the device. */
        val isApplied: Boolean
            get() {
                val info = try {
                    WallpaperManager.getInstance(Utils.context).wallpaperInfo
                } catch (e: Exception) {
                    null
                } ?: return false
                return info.packageName == Utils.context.packageName &&
                        info.serviceName == LiveArtWallpaper::class.java.name
            }
    }

    override fun onCreateEngine(): Engine = ArtEngine()

    inner class ArtEngine : Engine(), Drawable.Callback {

        private val handler = Handler(Looper.getMainLooper())
        private var drawable: Drawable? = null
        private var type: Int = -1
        private var width = 0
        private var height = 0
        private var visible = false

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            setTouchEventsEnabled(true)
        }

        private fun currentType() = if (isPreview) previewType else Settings.wallpaperType

        private fun buildDrawable(type: WallpaperType?): Drawable? = when (type) {
            WallpaperType.PARALLAX -> ParallaxDrawable().also { it.isPreview = { isPreview } }
            WallpaperType.PARALLAX_3D -> Parallax3DDrawable().also { it.isPreview = { isPreview } }
            WallpaperType.MONET -> MonetDrawable().also { it.isPreview = { isPreview } }
            WallpaperType.KANDINSKY -> KandinskyDrawable()
            WallpaperType.TWO_SQUARES -> TwoSquaresDrawable()
            WallpaperType.SUPREMATISM -> SuprematismDrawable()
            WallpaperType.SEVERAL_CIRCLES -> SeveralCirclesDrawable()
            else -> null
        }

        /** Builds the drawable anew when the chosen kind changed. */
        private fun ensureDrawable() {
            val newType = currentType()
            if (drawable != null && newType == type) return
            releaseDrawable()
            type = newType
            drawable = buildDrawable(WallpaperType.of(newType))?.also {
                it.callback = this
                it.setBounds(0, 0, width, height)
                (it as? Initializable)?.init()
            }
        }

        private fun releaseDrawable() {
            val old = drawable ?: return
            drawable = null
            (old as? Animatable)?.stop()
            (old as? Initializable)?.release()
            old.callback = null
        }

        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible
            if (visible) {
                ensureDrawable()
                // A drawable that its init() already started is not started twice.
                (drawable as? Animatable)?.takeUnless { it.isRunning }?.start()
                drawFrame()
            } else {
                (drawable as? Animatable)?.stop()
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            this.width = width
            this.height = height
            drawable?.setBounds(0, 0, width, height)
            drawFrame()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            visible = false
            (drawable as? Animatable)?.stop()
            super.onSurfaceDestroyed(holder)
        }

        override fun onTouchEvent(event: MotionEvent) {
            (drawable as? Touchable)?.onTouchEvent(event)
            super.onTouchEvent(event)
        }

        override fun onDestroy() {
            handler.removeCallbacksAndMessages(null)
            releaseDrawable()
            super.onDestroy()
        }

        private fun drawFrame() {
            val drawable = drawable ?: return
            if (!visible || width == 0 || height == 0) return
            val holder = surfaceHolder
            val canvas = try {
                holder.lockCanvas()
            } catch (e: Exception) {
                null
            } ?: return
            try {
                drawable.draw(canvas)
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }

        override fun invalidateDrawable(who: Drawable) {
            if (who === drawable) handler.post { drawFrame() }
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            handler.postAtTime(what, who, `when`)
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            handler.removeCallbacks(what, who)
        }
    }
}
