/*
 * Suspend lambda that requests details for the story with id presenter.args.id and unwraps the
 * ApiResult into the model, or null.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.PuzzleService

import com.briletec.artquiz.model.ApiResult
import kotlinx.coroutines.CoroutineScope

class PuzzleHistoryPresenterLoadDetailsInternalDataClosure1x1(
        private val presenter: PuzzleHistoryPresenter
) : suspend (CoroutineScope) -> PuzzleStoryDetailsModel? {
    override suspend fun invoke(scope: CoroutineScope): PuzzleStoryDetailsModel? {
        // The presenter goes to call along with the type reference's superType, which keeps the
        // generic result type.
        val response = PuzzleService.details(presenter.args.id).call<ApiResult<PuzzleStoryDetailsModel>>(presenter,
                PuzzleHistoryDetailsTypeReference().superType)
        return response.result()
    }
}
