/*
 * Keeps an LRU cache of CacheData entries whose budget and entry sizes are both counted in KiB, so
 * eviction tracks approximate memory use. The extension setters wrap a Bitmap or Drawable in
 * CacheData, recording its byte size and insertion time, and getData reads the payload back with a
 * type check.
 */
package com.briletec.utils

import androidx.collection.LruCache
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import java.util.Stack

/**
 * maxSize is in bytes; dividing by 1024 matches the KiB units of sizeOf, e.g. 64 MiB gives a limit
 * of 65536.
 */
class LruDataCache<K : Any>(maxSize: Long) : LruCache<K, CacheData>((maxSize / 1024).toInt()) {

    /**
     * Sizes the cache as a fraction of the maximum heap; a 256 MiB heap with the default 0.25
     * gives 64 MiB.
     */
    constructor(factor: Float = DEFAULT_FACTOR) : this((Runtime.getRuntime().maxMemory() * factor).toLong())

    /**
     * Integer division makes entries under 1024 bytes count as zero toward the limit.
     */
    override fun sizeOf(key: K, value: CacheData) = value.byteCount / 1024

    /**
     * Returns null both when the key is missing and when the payload is not a T.
     */
    inline fun <reified T> getData(key: K) = get(key)?.data as? T

    operator fun set(key: K, value: CacheData) {
        put(key, value)
    }

    companion object {
        const val DEFAULT_FACTOR = .25F
    }
}

operator fun <T : Any> LruDataCache<T>.set(key: T, value: Bitmap) {
    put(key, object : CacheData {
        override val data = value
        override val byteCount = value.byteCount
        override val time = System.currentTimeMillis()
    })
}

operator fun <T : Any> LruDataCache<T>.set(key: T, value: Drawable) {
    put(key, object : CacheData {
        override val data = value
        // Uses the bitmap size of a BitmapDrawable, otherwise the summed layer size; any other
        // drawable throws.
        override val byteCount = (value as? BitmapDrawable)?.bitmap?.byteCount
        ?: calculateLayerDrawableBytes(value as? LayerDrawable)
            ?: throw IllegalArgumentException("No bitmap found in drawable!")
        override val time = System.currentTimeMillis()

        // Sums the sizes of the distinct bitmaps found in a (possibly nested) LayerDrawable.
        fun calculateLayerDrawableBytes(layerDrawable: LayerDrawable?): Int? {
            if (layerDrawable == null) return null
            // A set counts a bitmap shared by several layers only once.
            val bitmaps = HashSet<Bitmap>()
            // An explicit stack walks nested layers without recursion; a drawable with no layers
            // sums to 0.
            val stack = Stack<LayerDrawable>()
            stack.push(layerDrawable)
            while (!stack.isEmpty()) {
                val currentLayerDrawable = stack.pop()
                for (index in 0 until currentLayerDrawable.numberOfLayers) {
                    when (val drawable = currentLayerDrawable.getDrawable(index)) {
                        is LayerDrawable -> stack.push(drawable)
                        is BitmapDrawable -> bitmaps.add(drawable.bitmap)
                        else -> throw IllegalArgumentException("Element by index $index is not LayerDrawable or BitmapDrawable!")
                    }
                }
            }
            return bitmaps.fold(0) { sum, curr -> sum + curr.byteCount }
        }
    })
}
