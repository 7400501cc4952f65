/*
 * Wraps the season rating rewards request as a suspend closure for RatingsPresenter, producing the
 * rewards as a list.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.monetization.SeasonRatingRewardModel
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import kotlinx.coroutines.CoroutineScope

internal class RatingsPresenterLoadRatingsInternalRewardsClosure1x1(
    private val presenter: RatingsPresenter
) : suspend (CoroutineScope) -> List<SeasonRatingRewardModel>? {

    /**
     * The array from the response becomes a list; when result() yields null, the closure returns
     * null rather than an empty list.
     */
    override suspend fun invoke(scope: CoroutineScope): List<SeasonRatingRewardModel>? =
        DataService.seasonRatingRewards().call<ApiResult<Array<SeasonRatingRewardModel>>>(presenter).result()?.toList()
}
