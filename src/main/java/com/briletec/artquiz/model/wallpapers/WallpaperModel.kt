/*
 * Describes one wallpaper, chooses the motion sensor it needs, and moves its layer images through
 * two stores. The keyed cache holds a JSON layer list under "wallpaper-<id>". A fixed external
 * file holds the applied copy. cacheLayers must succeed before saveLayers, since saving copies
 * that cached JSON file. The companion keeps one decoded layer list in memory, tagged by cacheId.
 */
package com.briletec.artquiz.model.wallpapers

import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import com.briletec.artquiz.R
import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import com.briletec.ui.utils.string
import com.briletec.utils.CacheManager
import com.briletec.utils.Utils
import com.briletec.utils.readTextOrNull
import java.io.File
import java.io.Serializable
import java.io.StringReader

data class WallpaperModel(
        var coins: Int? = null,
        var id: Int = 0,
        var type: WallpaperType? = WallpaperType.PARALLAX,
        var title: String? = null,
        var description: String? = null,
        var smallImage: String? = null,
        var largeImage: String? = null,
        var layers: List<LayerModel>? = null
) : Serializable {

    val sensorType: Int? get() = when(type) {
        WallpaperType.PARALLAX -> Sensor.TYPE_GRAVITY

        WallpaperType.PARALLAX_3D -> Sensor.TYPE_GYROSCOPE

        WallpaperType.KANDINSKY -> Sensor.TYPE_GYROSCOPE

        WallpaperType.TWO_SQUARES -> Sensor.TYPE_GRAVITY

        else -> null
    }

    /**
     * True when no sensor is needed; false when the device lacks the sensor or no SensorManager is
     * returned.
     */
    val isSupported: Boolean get() = sensorType?.let { sensor ->
        ContextCompat.getSystemService(Utils.context, SensorManager::class.java)?.getDefaultSensor(sensor) != null
    } ?: true

    val isMusicWallpaper: Boolean get() = type?.isMusic() == true

    val isTouchableWallpaper: Boolean get() = type?.isTouchable() == true

    val helpText: String? get() = when(type) {
        WallpaperType.SUPREMATISM -> string(R.string.suprematism_help)
        else -> null
    }

    fun hasCache(): Boolean {
        val layers = layers
        // A wallpaper with null or empty layers counts as already cached, with nothing to fetch.
        if(layers == null || layers.isEmpty()) {
            return true
        }
        val id = id
        if(CacheManager.containsKey(buildKey(id))) {
            layers.forEach { layer ->
                if(!layer.hasCache(id)) {
                    return false
                }
            }
        } else {
            return false
        }
        return true
    }

    fun hasSaved(): Boolean {
        val layers = layers
        // As in hasCache, null or empty layers count as already saved.
        if(layers == null || layers.isEmpty()) {
            return true
        }
        if(buildFile().exists()) {
            layers.forEach { layer ->
                if(!layer.hasSaved()) {
                    return false
                }
            }
        } else {
            return false
        }
        return true
    }

    suspend fun cacheLayers(onProgressChanged: ((Float) -> Unit)? = null): Boolean {
        layers?.let { layers ->
            val partSize = 1f / layers.size
            layers.forEachIndexed { i, layer ->
                if(!layer.cacheImage(id) { progress ->
                    onProgressChanged?.invoke(partSize * i + progress / layers.size)
                }) {
                    return false
                }
            }
        }
        // Null layers skip the loop above but still fail here, so nothing is written.
        val text: String? = Serializer[JsonSerializer::class]?.write(layers ?: return false)
        return if(text == null) {
            false
        } else {
            CacheManager.setString(buildKey(id), text, CACHE_PERIOD, ".data")
        }
    }

    fun saveLayers(): Boolean {
        layers?.forEach { layer ->
            if(!layer.saveImage(id)) {
                return false
            }
        }
        val file = buildFile()
        // The layer list comes from the ".data" entry written by cacheLayers; without it, saving
        // fails.
        val cacheFile = CacheManager.getFile(buildKey(id)) ?: return false
        return try {
            cacheFile.copyTo(file, true)
            true
        } catch (e: Throwable) {
            false
        }
    }

    companion object {

        /**
         * One day in milliseconds: 86,400,000.
         */
        const val CACHE_PERIOD = 1000L * 60L * 60L * 24L

        var cacheId = -1
        private var layersCache: List<Layer>? = null

        /**
         * Returns layers only for the id last submitted, so a stale list is never handed to
         * another wallpaper.
         */
        fun cacheBy(id: Int) = if (id == cacheId) layersCache else null

        fun submitNewCache(id: Int, layers: List<Layer>) {
            // Bitmaps of the old list are recycled only when a different list replaces it, so
            // resubmitting the same list keeps them drawable.
            if (layersCache != layers) {
                releaseCache()
            }
            cacheId = id
            layersCache = layers
        }

        fun releaseCache() {
            cacheId = -1
            // Assumes every layer image is a BitmapDrawable; recycled bitmaps must not be drawn
            // afterwards.
            layersCache?.forEach { layer -> (layer.image as BitmapDrawable).bitmap?.recycle() }
            layersCache = null
        }

        fun loadCacheLayers(id: Int): List<Layer>? {
            val text = CacheManager.getString(buildKey(id)) ?: return null
            return Serializer[JsonSerializer::class]
                ?.read<Array<LayerModel>>(StringReader(text))?.toList()
                ?.map { item -> Layer(item.loadCacheImage(id) ?: return null, item) }
        }

        suspend fun loadLayers(): List<Layer>? {
            // Reads the applied copy written by saveLayers; a missing or unreadable file yields
            // null.
            val json = buildFile().readTextOrNull() ?: return null
            return Serializer[JsonSerializer::class]
                    ?.read<Array<LayerModel>>(StringReader(json))?.toList()
                    ?.map { item -> Layer(item.loadImage() ?: return null, item) }
        }

        fun buildFile() = File(Utils.context.getExternalFilesDir(null), "applied_wallpaper.data")

        fun buildKey(id: Int) = "wallpaper-$id"

    }

}
