/*
 * Loads the wallpaper layers for one id into a Parallax3DDrawable, builds one Rotator3D per layer,
 * then starts the drawable. An in-memory result from WallpaperModel.cacheBy is used first;
 * otherwise loading runs on Dispatchers.IO. If no layers are found, the call returns without
 * changing the drawable.
 */
package com.briletec.artquiz.drawables

import com.briletec.artquiz.graphics.Rotator3D
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs

internal class Parallax3DDrawableLoadLayersClosure(
        private val isPreview: Boolean,
        private val drawable: Parallax3DDrawable,
        private val id: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCacheLayers = isPreview || drawable.useCacheOnly
        var layers = WallpaperModel.cacheBy(id)
                ?: withContext(Dispatchers.IO, Parallax3DDrawableLoadLayersDataClosure1x1(useCacheLayers, id))
                ?: return

        // Only a drawable that is not cache-only, outside preview, submits its layers as the new
        // cache for this id.
        if (!useCacheLayers) {
            WallpaperModel.submitNewCache(id, layers)
        }
        if (isPreview) {
            drawable.previewLayers = layers
        } else {
            drawable.layers = layers
        }

        drawable.rotators.clear()
        // Each layer gets the same range on both axes, taken from its posY: posY = -0.3 gives
        // -0.3..0.3.
        for (it in layers) {
            val rotation = abs(it.posY)
            val minRotation = -rotation
            val rotator = Rotator3D(
                    xMin = minRotation,
                    xMax = rotation,
                    yMin = minRotation,
                    yMax = rotation)
            drawable.rotators.add(rotator)
        }
        drawable.start()
    }
}
