/*
 * Fetches the user profile from the server as a suspend step and returns the whole ResponseInfo
 * wrapping ApiResult<UserModel>, so the caller sees both the parsed data and the request status.
 */
package com.briletec.artquiz.billing.google

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.server.UserService
import com.briletec.requests.ResponseInfo
import com.briletec.requests.data.Cache
import kotlinx.coroutines.CoroutineScope

internal class GooglePlayBillingProcessorConfirmPurchaseAsyncClosure1x2 :
    suspend (CoroutineScope) -> ResponseInfo<ApiResult<UserModel>> {
    override suspend fun invoke(scope: CoroutineScope): ResponseInfo<ApiResult<UserModel>> {
        val request = UserService.profile()
        // Set the caching mode before call, since the request reads it when it runs.
        request.cachingMode = Cache.REFRESH
        // The type token's superType tells the request how to parse the response body.
        return request.call(null, FetchProfileTypeReference().superType)
    }
}
