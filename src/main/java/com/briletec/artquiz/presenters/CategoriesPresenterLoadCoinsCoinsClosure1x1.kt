/*
 * Suspend lambda that reads the user's coin count from UserService for a CategoriesPresenter.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.UserService
import com.briletec.requests.data.Cache

import kotlinx.coroutines.CoroutineScope

internal class CategoriesPresenterLoadCoinsCoinsClosure1x1(
    private val presenter: CategoriesPresenter
) : suspend (CoroutineScope) -> Int? {
    override suspend fun invoke(scope: CoroutineScope): Int? {
        // The request's caching mode is set to Cache.REFRESH before it is sent; the unwrapped
        // payload is cast to UserCoinsModel, and only its coins count is returned, or null without
        // a model.
        return (result(UserService.coins().apply { cachingMode = Cache.REFRESH }.
        call<ApiResult<UserCoinsModel?>>(presenter, UserCoinsTypeReference().superType))
                as UserCoinsModel?)?.coins
    }
}
