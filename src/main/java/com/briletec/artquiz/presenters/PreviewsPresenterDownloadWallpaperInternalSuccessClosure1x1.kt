/*
 * Caches the wallpaper's layers as a suspend block that returns cacheLayers' Boolean. On each
 * progress callback it finds the wallpaper's row in presenter.model.items by id, stores the
 * reported size as that row's progressPercent, and redraws that row on the UI.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.utils.launchUI
import kotlinx.coroutines.CoroutineScope
import moxy.presenterScope

internal class PreviewsPresenterDownloadWallpaperInternalSuccessClosure1x1(
	private val wallpaper: WallpaperModel,
	private val presenter: PreviewsPresenter
) : suspend (CoroutineScope) -> Boolean {

	override suspend fun invoke(scope: CoroutineScope): Boolean =
		wallpaper.cacheLayers { size ->
			val layerIndex = presenter.model.items.indexOfFirst { it.id == wallpaper.id }
			// A wallpaper no longer in the list gets index -1 and is skipped, so no row is written
			// out of range.
			if (layerIndex != -1) {
				presenter.model.items[layerIndex].progressPercent = size

				launchUI(presenter.presenterScope) { presenter.viewState.updateProgress(layerIndex) }
			}
		}
}
