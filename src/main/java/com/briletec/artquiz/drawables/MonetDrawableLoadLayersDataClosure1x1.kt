package com.briletec.artquiz.drawables

import com.briletec.artquiz.model.wallpapers.Layer
import com.briletec.artquiz.model.wallpapers.WallpaperModel

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the wallpaper layers either from the cache or from the model.
 */
internal class MonetDrawableLoadLayersDataClosure1x1(
    private val isFromCache: Boolean,
    private val id: Int
) : suspend (CoroutineScope) -> List<Layer>? {
    override suspend fun invoke(scope: CoroutineScope): List<Layer>? {
        // Cache-only mode reads the layers stored for the given id; otherwise the model's
        // loadLayers is used and the id is not passed to it.
        if (isFromCache) {
            return WallpaperModel.loadCacheLayers(id)
        }
        return WallpaperModel.loadLayers()
    }
}
