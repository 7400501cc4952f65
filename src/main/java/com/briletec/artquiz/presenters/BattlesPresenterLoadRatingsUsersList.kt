/*
 * Runs a rating request supplied by the caller and returns the users from its result, or null when
 * the result is empty.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.SeasonRatingModel
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.AppRequest
import com.briletec.utils.ReflectionUtils.TypeReference
import kotlinx.coroutines.CoroutineScope

/**
 * load rating users
 * @param r rating request
 */
internal class BattlesPresenterLoadRatingsUsersListClosure1x1(
    private val presenter: BattlesPresenter,
    private val r: AppRequest
) : suspend (CoroutineScope) -> List<UserModel>? {
    override suspend fun invoke(scope: CoroutineScope): List<UserModel>? {
        // The anonymous subclass keeps the full type ApiResult<SeasonRatingModel>, and its
        // superType is passed to call as the expected response type.
        val t = object : TypeReference<ApiResult<SeasonRatingModel>>() {}
        val response = r.call<ApiResult<SeasonRatingModel>>(presenter, t.superType)
        val res = response.result()
        // Null when result() gives nothing, so callers must handle a missing list.
        return res?.users
    }
}
