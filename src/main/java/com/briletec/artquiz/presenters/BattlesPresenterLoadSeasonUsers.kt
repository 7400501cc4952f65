/*
 * Builds a rating request for one season and sets its cache mode to REFRESH. It then runs the
 * request and returns the users from the result, or null when there are none.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.SeasonModel
import com.briletec.artquiz.model.battles.SeasonRatingModel
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.requests.data.Cache
import com.briletec.utils.ReflectionUtils.TypeReference
import kotlinx.coroutines.CoroutineScope

/**
 * load season rating users
 * @param serverSeason seasonModel
 */
internal class BattlesPresenterLoadRatingsUsersListClosure1x2(
    private val presenter: BattlesPresenter,
    private val serverSeason: SeasonModel
) : suspend (CoroutineScope) -> List<UserModel>? {
    override suspend fun invoke(scope: CoroutineScope): List<UserModel>? {
        val r = DataService.seasonRating(0, 3, serverSeason.id)
        // The cache mode is set before call, because call is where the request runs.
        r.cachingMode = Cache.REFRESH
        // Same type capture as the other rating loaders, so both parse the response as
        // ApiResult<SeasonRatingModel>.
        val t = object : TypeReference<ApiResult<SeasonRatingModel>>() {}
        val response = r.call<ApiResult<SeasonRatingModel>>(presenter, t.superType)
        val res = response.result()
        // Null when the result is empty.
        return res?.users
    }
}
