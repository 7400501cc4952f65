/*
 * Fetches a user's favorite paintings as a suspending function of a coroutine scope, parsing the
 * reply with the type captured by UserFavoritesResponseType and passing the presenter to call
 * along with it.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.FavoritePaintingModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.requests.ResponseInfo
import kotlinx.coroutines.CoroutineScope

internal class ProfilePresenterLoadUserFavoritesItemsClosure1x1(
    private val presenter: ProfilePresenter,
    private val userId: Int
) : suspend (CoroutineScope) -> List<FavoritePaintingModel>? {

    override suspend fun invoke(scope: CoroutineScope): List<FavoritePaintingModel>? {
        val response = DataService.favoritePaintings(userId, 0, 20)
            .call<ApiResult<Array<FavoritePaintingModel>>>(presenter, UserFavoritesResponseType().superType)
        // A null result gives null, not an empty list.
        val models = response.result() as Array<FavoritePaintingModel>?
        return models?.toList()
    }
}
