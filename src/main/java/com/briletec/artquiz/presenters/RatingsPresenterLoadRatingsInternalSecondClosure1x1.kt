/*
 * Wraps the season rating request as a suspend closure for RatingsPresenter, returning the rating
 * or null.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.battles.SeasonRatingModel
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import kotlinx.coroutines.CoroutineScope

/**
 * The season id is read from presenter.model.currentSeason each time the closure runs, not when it
 * is built, so that season should be set first; with none, null is passed as seasonId.
 */
internal class RatingsPresenterLoadRatingsInternalSecondClosure1x1(
    private val presenter: RatingsPresenter
) : suspend (CoroutineScope) -> SeasonRatingModel? {

    // Rating of the current season, 20 entries per page
    override suspend fun invoke(scope: CoroutineScope): SeasonRatingModel? =
        DataService.seasonRating(pageSize = 20, seasonId = presenter.model.currentSeason?.id).call<ApiResult<SeasonRatingModel>>(presenter).result()
}
