/*
 * Builds CacheKey instances whose conversions turn values into JSON text and back through the
 * registered JsonSerializer. Every key shares one content type and one lifetime. newKey handles a
 * single value, while newKeyOfList handles lists by reading them as arrays. Every conversion
 * failure is printed and reported as null.
 */
package com.briletec.artquiz.core.data.utils

import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import com.briletec.utils.ReflectionUtils
import java.io.StringReader

object JsonCache {
    const val CONTENT_TYPE = "application/json"
    /**
     * Evaluates to 315,360,000,000: the Int product 315,360,000 still fits, and the final 1000L
     * widens the result to Long.
     */
    const val CACHE_PERIOD = 10 * 365 * 24 * 60 * 60 * 1000L

    inline fun <reified T> newKey(value: String) = CacheKey<T>(
        value, CONTENT_TYPE, CACHE_PERIOD,
        {
            try {
                // A missing serializer or a null receiver, which fails the cast, both give null,
                // so nothing is written.
                val serializer = Serializer[JsonSerializer::class]
                serializer?.write(this as Any)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        },
        { json ->
            try {
                val serializer = Serializer[JsonSerializer::class]
                if (json == null || serializer == null)
                    null
                else {
                    // The anonymous subclass keeps T's generic arguments at runtime for read.
                    val type = object : ReflectionUtils.TypeReference<T>() {}.superType
                    serializer.read(StringReader(json), type)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
    )

    inline fun <reified T> newKeyOfList(value: String) = CacheKey<List<T>>(
        value, CONTENT_TYPE, CACHE_PERIOD,
        {
            try {
                val serializer = Serializer[JsonSerializer::class]
                serializer?.write(this)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        },
        { json ->
            try {
                val serializer = Serializer[JsonSerializer::class]
                if (json == null || serializer == null)
                    null
                else {
                    val type = object : ReflectionUtils.TypeReference<Array<T>>() {}.superType
                    // Null elements are dropped, so [a, null, b] becomes [a, b].
                    val array = serializer.read(StringReader(json), type) as Array<T>?
                    array?.filterNotNull()?.toList()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
    )
}
