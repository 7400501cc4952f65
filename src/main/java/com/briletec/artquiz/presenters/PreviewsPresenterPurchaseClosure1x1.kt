/*
 * Logs a wallpaperOpenSuccess event with the wallpaper id and asks for user data to reload on
 * resume. It then applies the wallpaper to the view and reloads the wallpaper list.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.utils.AppUtils
import com.briletec.utils.bundle
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.delay

internal class PreviewsPresenterPurchaseClosure1x1(
	private val wallpaper: WallpaperModel,
	private val presenter: PreviewsPresenter
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		AppUtils.logEvent(
			"wallpaperOpenSuccess",
			bundle("wallpaperId" to "${wallpaper.id}")
		)

		AppUtils.reloadUsersDataWhenResume()

		// Only wallpapers with a coin cost show the write-off animation, and the 1600 ms delay
		// holds off applyWallpaper until then.
		wallpaper.coins?.let { coinsCost ->
			presenter.viewState.showWriteOffAnim(coinsCost)
			delay(1600L)
		}

		presenter.viewState.applyWallpaper(wallpaper)
		presenter.loadWallpapers()
	}
}
