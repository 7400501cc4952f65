/*
 * Stores and loads typed values through a CacheSource, using a CacheKey's conversions and
 * settings.
 */
@file:JvmName("JsonCacheKt")

package com.briletec.artquiz.core.data.utils

import com.briletec.requests.cache.CacheSource

suspend inline fun <reified T> CacheSource.toCache(cacheKey: CacheKey<T>, obj: T) {
    // A null serialization skips the write.
    cacheKey.serialize(obj)?.let {
        toCache(
            it, cacheKey.value, cacheKey.contentType,
            cacheKey.cachePeriod
        )
    }
}

/**
 * Non-string cached values yield null without deserializing.
 */
suspend inline fun <reified T> CacheSource.fromCache(cacheKey: CacheKey<T>) =
    (fromCache(cacheKey.value) as? String)?.let(cacheKey.deserialize)
