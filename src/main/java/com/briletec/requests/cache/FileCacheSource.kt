/*
 * Implements CacheSource by handing each operation to CacheManager under the given cacheKey.
 * Content type is stored only as an extension: HttpHelper turns it into an extension on write, and
 * maps the stored extension back on read.
 */
package com.briletec.requests.cache

import com.briletec.requests.http.HttpHelper
import com.briletec.utils.CacheManager

class FileCacheSource : CacheSource {
    override suspend fun fromCache(cacheKey: String): Any? {
        return CacheManager.getObjectWithLock<Any>(cacheKey)
    }

    override suspend fun toCache(obj: Any, cacheKey: String, contentType: String?, cachePeriod: Long) {
        // cachePeriod is passed through unchanged, and a null contentType goes to
        // HttpHelper.getExtension as it is.
        CacheManager.setObjectWithLock(cacheKey, obj, cachePeriod, HttpHelper.getExtension(contentType))
    }

    override fun contentTypeOf(cacheKey: String): String {
        return HttpHelper.getContentType(CacheManager.getExtension(cacheKey))
    }

    override fun hasCache(cacheKey: String): Boolean {
        return CacheManager.contains(cacheKey)
    }

    override fun removeCache(cacheKey: String) {
        CacheManager.removeData(cacheKey)
    }

    override fun lastModified(cacheKey: String): Long {
        return CacheManager.getLastModified(cacheKey)
    }
}
