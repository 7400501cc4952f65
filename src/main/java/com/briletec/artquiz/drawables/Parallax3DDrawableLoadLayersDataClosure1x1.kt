/*
 * Supplies a layer list: the cached layers for id when isFromCache is set, otherwise the model's
 * current layers, which ignores id.
 */
package com.briletec.artquiz.drawables

import com.briletec.artquiz.model.wallpapers.Layer
import com.briletec.artquiz.model.wallpapers.WallpaperModel

import kotlinx.coroutines.CoroutineScope

internal class Parallax3DDrawableLoadLayersDataClosure1x1(
        private val isFromCache: Boolean,
        private val id: Int
) : suspend (CoroutineScope) -> List<Layer>? {
    override suspend fun invoke(scope: CoroutineScope): List<Layer>? =
            if (isFromCache) WallpaperModel.loadCacheLayers(id)
            else WallpaperModel.loadLayers()
}
