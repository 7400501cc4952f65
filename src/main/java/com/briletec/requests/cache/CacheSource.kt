package com.briletec.requests.cache

interface CacheSource {

    suspend fun fromCache(cacheKey: String): Any?

    /**
     * @param contentType -  content type of the stored data
     * @param cachePeriod -  how long the object stays in the cache
     */
    suspend fun toCache(obj: Any, cacheKey: String, contentType: String?, cachePeriod: Long)

    /**
     * @return content type of the cached data
     */
    fun contentTypeOf(cacheKey: String): String

    /**
     * False unless an implementation overrides it; only the in-memory image source returns true.
     */
    val canSynchronous get() = false

    /**
     * Implementations should report true only when fromCache would find an entry for this key.
     */
    fun hasCache(cacheKey: String): Boolean

    fun removeCache(cacheKey: String)

    fun lastModified(cacheKey: String): Long

    companion object {
        const val ERROR_TAG = "CacheSource"
    }
}
