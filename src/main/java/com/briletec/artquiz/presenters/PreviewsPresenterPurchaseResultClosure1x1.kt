/*
 * Sends the purchase request for this wallpaper's id through the presenter and returns the
 * response's data, which is null when absent.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.server.PurchaseService
import kotlinx.coroutines.CoroutineScope

internal class PreviewsPresenterPurchaseResultClosure1x1(
	private val presenter: PreviewsPresenter,
	private val wallpaper: WallpaperModel
) : suspend (CoroutineScope) -> ApiResult<Any>? {

	override suspend fun invoke(scope: CoroutineScope): ApiResult<Any>? =
		PurchaseService.wallpaper(wallpaper.id)
			.call<ApiResult<Any>>(presenter)
			.data
}
