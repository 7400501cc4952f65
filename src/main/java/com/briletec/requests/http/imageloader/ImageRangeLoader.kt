/*
 * Loads images for a window of list positions, widening the caller's range by an offscreen margin
 * clamped to the list size. loadRange builds per-position settings and skips the work when they
 * are unchanged. loadRangeInternal then reports and drops items that left the window, serves
 * synchronous requests inline and starts asynchronous ones keyed by URL in keysToDeferred. A
 * single long-lived loading job awaits those pending requests one at a time and reports each
 * result through onImageLoadFinished. Items that received a drawable are tracked in infoToReset,
 * so they can be reported through onImageOutOfRange when they leave the window or on release.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.ResponseInfo
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.ImageOptions
import com.briletec.requests.http.imageloader.model.ImageRequestData
import com.briletec.requests.http.imageloader.model.ImageSource
import com.briletec.requests.http.imageloader.model.IndexedSettings
import com.briletec.requests.http.imageloader.model.ModelInfo
import com.briletec.utils.launchUI
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive

/**
 * The size lambda is read on every load, and imageOptions may return null for a position to
 * request nothing there.
 */
class ImageRangeLoader(
        var rangeLoaderId: Any = Any(),
        private val scope: CoroutineScope,
        offscreenOffset: Int = OFFSCREEN_OFFSET,
        private val size: () -> Int,
        private val imageOptions: (position: Int) -> Set<ImageOptions>?,
        private val onImageOutOfRange: (modelInfo: ModelInfo, listType: Any, range: IntRange) -> Unit,
        private val onImageLoadFinished: (modelInfo: ModelInfo, downloadableImage: DownloadableImage, listType: Any) -> Unit
) {

    var dispatcher: CoroutineDispatcher? = null

    private var loadingJob: Job? = null
    private val actualOffscreenOffset: Int = offscreenOffset
    /**
     * Items that share a URL share one request, and its ImageRequestData lists every item still
     * waiting on it.
     */
    private val keysToDeferred = HashMap<String, ImageRequestData>()
    /**
     * Holds only items that got non-null image data, so only those are ever reported out of range.
     */
    private val infoToReset = LinkedList<ModelInfo>()
    /**
     * Holds the settings of the last widened window; an equal list skips the load, and otherwise
     * only settings absent from this list are started.
     */
    private var oldSettings: List<IndexedSettings> = emptyList()
    /**
     * Stores the range exactly as the caller asked, before widening; it feeds reloadLastRange and
     * the needAnim check.
     */
    private var srcRange: IntRange = 0 until 0

    /**
     * Entries are only ever added here, never removed.
     */
    val canceledUrls: MutableList<String> = ArrayList()
    val keysToDeferredCopy get() = keysToDeferred.toMap()

    fun clearLastRange() {
        srcRange = 0 until 0
    }

    /**
     * Clears all state without reporting items out of range, then reloads; because oldSettings is
     * now empty, every setting in the window is requested again.
     */
    fun refresh() {
        loadingJob?.cancel()
        keysToDeferred.values.forEach { it.bitmapDeferred.cancel() }
        keysToDeferred.clear()
        infoToReset.clear()
        oldSettings = emptyList()
        reloadLastRange()
    }

    /**
     * Unlike refresh, this reports each tracked item with the empty range 0 until 0 and does not
     * reload.
     */
    fun release() {
        loadingJob?.cancel()
        keysToDeferred.values.forEach { it.bitmapDeferred.cancel() }
        keysToDeferred.clear()
        infoToReset.forEach { onImageOutOfRange(it, rangeLoaderId, 0 until 0) }
        infoToReset.clear()
        oldSettings = emptyList()
    }

    fun loadAll() {
        loadRange(0 until size())
    }

    fun reloadLastRange() {
        loadRange(srcRange)
    }

    fun loadRange(range: IntRange) {
        srcRange = range
        // With range 5..10, an offset of 2 and size 9, start is 3 and endInclusive is 8; for an
        // empty list endInclusive becomes -1 and the load returns early.
        val start = maxOf(0, range.first - actualOffscreenOffset)
        val endInclusive = minOf(range.last + actualOffscreenOffset, size() - 1)
        if (start > endInclusive) return
        val safeRange = start..endInclusive
        val newSettings: List<IndexedSettings> = safeRange
                .mapNotNull { position ->
                    imageOptions(position)?.map { IndexedSettings(position, it) }
                }
                .flatten()
        if (oldSettings == newSettings) return

        // While the loop below is still running, a second coroutine only schedules requests, and
        // the loop picks them up because it rereads keysToDeferred on every pass.
        loadingJob?.let {
            if (it.isActive) {
                scope.launchUI {
                    loadRangeInternal(this, safeRange, newSettings)
                }
                return
            }
        }
        loadingJob = scope.launchUI {
            loadRangeInternal(this, safeRange, newSettings)
            val keyToDeferred = keysToDeferred
            if (keyToDeferred.isEmpty()) return@launchUI
            // Each pass takes the first key, awaits it and removes it in finally, so each key is
            // handled once whether it succeeds or is cancelled.
            while (isActive) {
                val key: String = keyToDeferred.keys.firstOrNull() ?: return@launchUI
                val requestData = keyToDeferred[key] ?: continue
                try {
                    val info = requestData.bitmapDeferred.await()
                    val data = info.data
                    requestData.modelInfos.forEach { modelInfo: ModelInfo ->
                        if (data != null) {
                            infoToReset.add(modelInfo)
                        }
                        if (data != null || !info.isFromCache) {
                            val downloadableImage = DownloadableImage(
                                    id = requestData.imageId,
                                    drawable = info.data,
                                    tag = key,
                                    source = if (info.isFromCache) ImageSource.CACHE else ImageSource.REQUEST,
                                    needAnim = srcRange.first <= modelInfo.index && modelInfo.index <= srcRange.last &&
                                            !info.isFromCache && info.data != null
                            )
                            onImageLoadFinished(modelInfo, downloadableImage, rangeLoaderId)
                        }
                    }
                } catch (e: CancellationException) {
                    // Catching cancellation lets the loop go on to the next pending key.
                    e.printStackTrace()
                } finally {
                    keyToDeferred.remove(key)
                }
            }
        }
    }

    private suspend fun loadRangeInternal(scope: CoroutineScope, range: IntRange, newSettings: List<IndexedSettings>) {
        resetBitmapsOutOfRange(range, rangeLoaderId)
        val settingsInRange = oldSettings
                .filter { range.first <= it.index && it.index <= range.last }
        val sourceSettings: MutableList<IndexedSettings> = ArrayList()
        // If no old setting falls in the new window, all new settings load; otherwise only new
        // ones do, so for a window moving from 3..8 to 4..9 only position 9's settings start.
        when {
            settingsInRange.isEmpty() -> sourceSettings.addAll(newSettings)
            else -> {
                sourceSettings.addAll(newSettings.filter { !oldSettings.contains(it) })
            }
        }
        oldSettings = newSettings

        sourceSettings.forEach {
            val modelInfo = it.modelInfo
            val setting = it.setting
            val url = setting.url
            // A blank URL is reported at once with no drawable, and no request is made.
            if (url.isBlank()) {
                onImageLoadFinished(modelInfo, DownloadableImage(
                        id = setting.imageId,
                        tag = url,
                        source = ImageSource.REQUEST
                ), rangeLoaderId)
                return@forEach
            }
            val requestLoader = setting.request
            if (!keysToDeferred.containsKey(url)) {
                // A synchronous request runs inline and its result is reported as CACHE without
                // animation; a null result reports nothing.
                if (requestLoader.canSynchronous) {
                    val superType = ImageRangeLoaderLoadRangeInternalLambdaInlinedCallClosure10x1().superType
                    val response: ResponseInfo<Drawable> = requestLoader.call(setting.callback, superType)
                    val data = response.data
                    data?.let {
                        infoToReset.add(modelInfo)
                        val newDownloadableImage = DownloadableImage(
                                id = setting.imageId,
                                drawable = data,
                                tag = url,
                                source = ImageSource.CACHE,
                                needAnim = false
                        )
                        onImageLoadFinished(modelInfo, newDownloadableImage, rangeLoaderId)
                    }
                } else {
                    // An async request uses Dispatchers.IO when no dispatcher has been set.
                    val newRequestDispatcher = dispatcher ?: Dispatchers.IO
                    val deferredResponseData = scope.async(
                            newRequestDispatcher,
                            block = ImageRangeLoaderLoadRangeInternalNewRequestClosure3x1(requestLoader, setting)
                    )
                    keysToDeferred[url] = ImageRequestData(
                            bitmapDeferred = deferredResponseData,
                            modelInfos = mutableListOf(modelInfo),
                            imageId = setting.imageId
                    )
                }
            } else if (keysToDeferred[url]?.modelInfos?.none { info -> info.id == modelInfo.id } == true) {
                keysToDeferred[url]?.modelInfos?.add(modelInfo)
            }
        }
    }

    /**
     * Requests are trimmed first, then every tracked item whose index is outside range is reported
     * and removed.
     */
    private fun resetBitmapsOutOfRange(range: IntRange, listType: Any) {
        cancelRequestsOutOfRange(range)
        if (infoToReset.isEmpty()) return
        // Notify and forget every item that left the range.
        if (infoToReset.any { it.index !in range }) {
            val iterator = infoToReset.iterator()
            while (iterator.hasNext()) {
                val info = iterator.next()
                if (info.index !in range) {
                    onImageOutOfRange(info, listType, range)
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Removes out-of-range items from each request and cancels and removes a request once no item
     * remains; requests whose item list is already empty are left alone.
     */
    private fun cancelRequestsOutOfRange(range: IntRange) {
        if (keysToDeferred.isEmpty()) return
        val iterator = keysToDeferred.iterator()
        while (iterator.hasNext()) {
            val deferred = iterator.next()
            val requestData = deferred.value
            if (requestData.modelInfos.isEmpty()) continue

            // Drop items outside the range; cancel the request once no item is left.
            if (requestData.modelInfos.any { it.index !in range }) {
                requestData.modelInfos.removeAll { it.index !in range }
                if (requestData.modelInfos.isEmpty()) {
                    @Suppress("DEPRECATION")
                    canceledUrls.add(deferred.key)
                    requestData.bitmapDeferred.cancel()
                    iterator.remove()
                }
            }
        }
    }

    companion object {
        /**
         * Gives a default margin of two positions on each side of the visible range.
         */
        const val OFFSCREEN_OFFSET = 2
    }

}
