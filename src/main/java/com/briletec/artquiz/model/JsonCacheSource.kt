/*
 * Wraps a CacheSource and delegates everything to it, except that objects are written as JSON text
 * and typed reads parse that text back. Writes serialize first and then hand the string to the
 * wrapped source.
 */
package com.briletec.artquiz.model

import com.briletec.requests.cache.CacheSource
import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import com.briletec.utils.ReflectionUtils

import java.lang.reflect.Type

class JsonCacheSource(val core: CacheSource): CacheSource by core {
    /**
     * The !! throws at construction if Serializer.get returns null for JsonSerializer.
     */
    private val gson: JsonSerializer = Serializer.get(JsonSerializer::class)!! as JsonSerializer

    override suspend fun toCache(obj: Any, cacheKey: String, contentType: String?, cachePeriod: Long) {
        core.toCache(gson.write(obj), cacheKey, contentType, cachePeriod)
    }

    /**
     * JSON content type, with a period of 86400 * 365 * 10000 = 315,360,000,000,000.
     */
    suspend fun toCache(obj: Any, cacheKey: String) = toCache(obj, cacheKey, "application/json", 86400 * 365 * 10000L)


    /**
     * Reads T's full type from an anonymous TypeReference subclass, so generic arguments reach the
     * serializer.
     */
    suspend inline fun <reified T> fromCacheTyped(cacheKey: String): T? {
        val t = object : ReflectionUtils.TypeReference<T>() {}.superType
        return fromCacheTyped(cacheKey, t)
    }

    /**
     * A miss or any non-String cached value yields null without parsing.
     */
    suspend fun <T> fromCacheTyped(cacheKey: String, type: Type): T?
            = (fromCache(cacheKey) as? String)?.let { gson.read<T>(it, type) }
}
