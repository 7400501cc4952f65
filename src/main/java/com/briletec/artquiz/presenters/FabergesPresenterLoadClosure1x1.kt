/*
 * Suspending loader that fetches the user's coin balance through UserService and returns it as an
 * Int. The coroutine scope it receives goes unused. The presenter is passed to call(), along with
 * a captured type that lets the generic ApiResult be deserialized.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.UserService
import com.briletec.requests.data.Cache
import com.briletec.utils.ReflectionUtils
import kotlinx.coroutines.CoroutineScope

internal class FabergesPresenterLoadClosure1x1(
    private val presenter: FabergesPresenter
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        val call = UserService.coins()
        // The STATIC cache mode is set before call() runs, so that request is made under this
        // policy.
        call.cachingMode = Cache.STATIC
        // Captures the generic response type for deserialization
        val responseType = object : ReflectionUtils.TypeReference<ApiResult<UserCoinsModel>>() {}
        val result = call.call<ApiResult<UserCoinsModel>>(presenter, responseType.superType)
        // If result() yields null, or coins is null, the balance comes back as 0 rather than null.
        return result.result<UserCoinsModel>()?.coins ?: 0
    }
}
