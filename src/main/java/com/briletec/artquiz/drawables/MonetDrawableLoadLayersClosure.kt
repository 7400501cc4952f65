/*
 * Loads a wallpaper's layers for a MonetDrawable and starts it, as a suspend function object run
 * with a coroutine scope, preferring layers cached under the id over an IO-dispatcher load.
 */
package com.briletec.artquiz.drawables

import com.briletec.artquiz.model.wallpapers.WallpaperModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MonetDrawableLoadLayersClosure(
    private val isPreview: Boolean,
    private val drawable: MonetDrawable,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Previews and cache-only drawables don't write freshly loaded layers back to the cache
        val skipCache = isPreview || drawable.useCacheOnly
        // When neither the cache nor the IO load yields layers, the method returns without
        // changing or starting the drawable.
        val layers = WallpaperModel.cacheBy(id)
            ?: withContext(Dispatchers.IO, MonetDrawableLoadLayersDataClosure1x1(skipCache, id))
            ?: return
        // Cached layers are also resubmitted here when caching isn't skipped.
        if (!skipCache) {
            WallpaperModel.submitNewCache(id, layers)
        }

        // Preview and regular layers go to separate fields before start().
        if (isPreview) { drawable.previewLayers = layers }
        else { drawable.layers = layers }
        drawable.start()
    }
}
