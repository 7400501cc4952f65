/*
 * Bundles a cache entry's key, content type, lifetime and string conversions.
 */
package com.briletec.artquiz.core.data.utils

class CacheKey<T>(val value: String, val contentType: String?, val cachePeriod: Long, val serialize: T.() -> String?, val deserialize: (String?) -> T?)
