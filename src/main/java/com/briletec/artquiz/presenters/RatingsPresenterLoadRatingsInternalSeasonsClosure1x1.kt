/*
 * Wraps the seasons request as a suspend closure for RatingsPresenter, turning the returned array
 * into a list or null.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.battles.SeasonModel
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import kotlinx.coroutines.CoroutineScope

/**
 * The presenter is kept only to pass it to call() with the request.
 */
internal class RatingsPresenterLoadRatingsInternalSeasonsClosure1x1(
    private val presenter: RatingsPresenter
) : suspend (CoroutineScope) -> List<SeasonModel>? {

    // First page of seasons, three per page
    override suspend fun invoke(scope: CoroutineScope): List<SeasonModel>? =
        DataService.seasons(0, 3).call<ApiResult<Array<SeasonModel>>>(presenter).result()?.toList()
}
