/*
 * Keeps one UserModel, wrapped in an ApiResult, in the JSON cache under the profile request's
 * cache key; get and put switch to the IO dispatcher before touching the cache.
 */
package com.briletec.artquiz.profile.data.datasources

import com.briletec.artquiz.core.data.utils.CacheKey
import com.briletec.artquiz.core.data.utils.JsonCache
import com.briletec.artquiz.core.data.utils.fromCache
import com.briletec.artquiz.core.data.utils.toCache
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.profile.domain.models.UserModel
import com.briletec.artquiz.server.UserService
import com.briletec.requests.cache.CacheSource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileLocalDataSource @Inject constructor(
    private val cacheSource: CacheSource
) {

    /**
     * Built once per instance from the profile request's own cache key, so get, put and remove all
     * address the same single entry.
     */
    private val cacheKey: CacheKey<ApiResult<UserModel>> = JsonCache.newKey<ApiResult<UserModel>>(
        value = UserService.profile().cacheKey
    )

    suspend fun get(): ApiResult<UserModel>? {
        return withContext(Dispatchers.IO) {
            cacheSource.fromCache(cacheKey)
        }
    }

    suspend fun put(model: UserModel): Unit = withContext(Dispatchers.IO) {
        cacheSource.toCache(cacheKey, ApiResult(data = model))
    }

    /**
     * Unlike get and put, this runs on the caller's thread with no dispatcher switch.
     */
    fun remove() {
        cacheSource.removeCache(cacheKey.value)
    }

}
