package com.briletec.utils

import androidx.collection.LruCache

/**
 * Capacity and entry sizes are counted in KiB, so entries under 1024 bytes weigh zero and never
 * count toward eviction.
 */
class LruDataCache<K>(maxSize: Long) : LruCache<K, CacheData>((maxSize / 1024).toInt()) {

    /**
     * Defaults to a quarter of the JVM heap limit.
     */
    constructor(factor: Float = DEFAULT_FACTOR) : this((Runtime.getRuntime().maxMemory() * factor).toLong())

    override fun sizeOf(key: K, value: CacheData) = value.byteCount / 1024

    inline fun <reified T> getData(key: K) = get(key)?.data as? T

    operator fun set(key: K, value: CacheData) {
        put(key, value)
    }

    companion object {
        const val DEFAULT_FACTOR = .25F
    }
}
