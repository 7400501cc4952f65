package com.briletec.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import java.util.Stack

fun <T : Any> LruDataCache<T>.set(key: T, value: Bitmap) {
    put(key, object : CacheData<Bitmap> {
        override val data = value
        override val byteCount = value.byteCount
        override val time = System.currentTimeMillis()
    })
}

fun <T : Any> LruDataCache<T>.set(key: T, value: Drawable) {
    put(key, object : CacheData<Drawable> {
        override val data = value
        // Size comes from the bitmap alone; a drawable that is neither a BitmapDrawable nor a
        // LayerDrawable fails here instead of being cached with an unknown size.
        override val byteCount = (value as? BitmapDrawable)?.bitmap?.byteCount
        ?: calculateLayerDrawableBytes(value as? LayerDrawable)
            ?: throw IllegalArgumentException("No bitmap found in drawable!")
        override val time = System.currentTimeMillis()

        // Sums the sizes of the distinct bitmaps found in a (possibly nested) LayerDrawable.
        fun calculateLayerDrawableBytes(layerDrawable: LayerDrawable?): Int? {
            if (layerDrawable == null) return null
            // A set, so one bitmap shared by several layers is counted once.
            val bitmaps = HashSet<Bitmap>()
            // An explicit stack walks nested LayerDrawables without recursion.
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
            // An empty LayerDrawable sums to 0 instead of null, so it is cached without throwing.
            return bitmaps.fold(0) { sum, curr -> sum + curr.byteCount }
        }
    })
}
