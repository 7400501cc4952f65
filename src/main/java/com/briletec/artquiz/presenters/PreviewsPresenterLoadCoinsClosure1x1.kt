/*
 * Fetches the user's coin count as a suspend block. The coins request is set to refresh its cache,
 * called with the presenter, and returns null when result() is null.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.UserService
import com.briletec.requests.data.Cache
import kotlinx.coroutines.CoroutineScope

internal class PreviewsPresenterLoadCoinsClosure1x1(
	private val presenter: PreviewsPresenter
) : suspend (CoroutineScope) -> Int? {

	override suspend fun invoke(scope: CoroutineScope): Int? =
		UserService.coins()
			.apply { cachingMode = Cache.REFRESH }
			.call<ApiResult<UserCoinsModel>>(presenter)
			.result()
			?.coins
}
