/*
 * A suspend function object over a CoroutineScope that fetches one page of the user's favorite
 * paintings and returns it as a list.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.FavoritePaintingModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import kotlinx.coroutines.CoroutineScope

// Loads the requested page of the user's favorite paintings.
internal class FavoritesPresenterReloadResultClosure1x1(
    private val presenter: FavoritesPresenter,
    private val requestedPageNumber: Int
) : suspend (CoroutineScope) -> List<FavoritePaintingModel>? {

    override suspend fun invoke(scope: CoroutineScope): List<FavoritePaintingModel>? {
        // User id and page size are read from the presenter on each invocation; a null result
        // gives null rather than an empty list, through the safe call before toList.
        return DataService.favoritePaintings(presenter.args.userId, requestedPageNumber, presenter.pageSize)
                .call<ApiResult<Array<FavoritePaintingModel>>>(presenter)
                .result<Array<FavoritePaintingModel>>()
                ?.toList()
    }
}
