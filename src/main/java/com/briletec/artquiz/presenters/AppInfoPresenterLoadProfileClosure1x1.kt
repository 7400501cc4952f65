/*
 * Builds the profile request from UserService, switches its caching mode to Cache.STATIC, then
 * calls it, reading the response as an ApiResult of UserModel and unwrapping it with result(), so
 * the coroutine yields the model or null.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.result
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.server.UserService
import com.briletec.requests.data.Cache
import kotlinx.coroutines.CoroutineScope

/** Loads the current user's profile, serving it from the static cache when available. */
internal class AppInfoPresenterLoadProfileClosure1x1 : suspend (CoroutineScope) -> UserModel? {
    override suspend fun invoke(scope: CoroutineScope): UserModel? {
        val request = UserService.profile().apply {
            cachingMode = Cache.STATIC
        }
        // The type argument of call sets how the response is read.
        return request.call<ApiResult<UserModel>>().result()
    }
}
