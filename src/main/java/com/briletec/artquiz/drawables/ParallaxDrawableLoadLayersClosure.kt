/*
 * Loads the wallpaper layers for one id into a ParallaxDrawable and then starts it. An in-memory
 * result from WallpaperModel.cacheBy is used first. Otherwise, on Dispatchers.IO, it loads the
 * cached layers for the id in preview or cache-only mode, or fresh layers in other cases. Outside
 * those modes the result is submitted as the new cache. If nothing loads, it returns before start.
 */
package com.briletec.artquiz.drawables

import com.briletec.artquiz.model.wallpapers.WallpaperModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ParallaxDrawableLoadLayersClosure(
        private val isPreview: Boolean,
        private val drawable: ParallaxDrawable,
        private val id: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCacheLayers = isPreview || drawable.useCacheOnly
        val layers = WallpaperModel.cacheBy(id)
                ?: withContext(Dispatchers.IO) {
                    if (useCacheLayers) {
                        WallpaperModel.loadCacheLayers(id)
                    } else {
                        WallpaperModel.loadLayers()
                    }
                } ?: return
        if (!useCacheLayers) {
            WallpaperModel.submitNewCache(id, layers)
        }
        if (isPreview) {
            drawable.previewLayers = layers
        } else {
            drawable.layers = layers
        }
        drawable.start()
    }
}
