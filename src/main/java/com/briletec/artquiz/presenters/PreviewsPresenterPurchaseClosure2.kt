/*
 * Clears the action progress flag on the list row whose id matches the wallpaper, then refreshes
 * the whole view.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.viewmodels.PreviewViewModel

import java.util.concurrent.atomic.AtomicReference

internal class PreviewsPresenterPurchaseClosure2(private val viewModel: AtomicReference<PreviewViewModel?>,
								   private val presenter: PreviewsPresenter,
								   private val wallpaper: WallpaperModel) : (Throwable?) -> Unit {

	override fun invoke(e: Throwable?) {
		// With no matching row the method returns here, leaving viewModel and the view untouched.
		viewModel.set(presenter.model.items.find { it.id == wallpaper.id } ?: return)
		viewModel.get()?.showActionProgress = false

		presenter.updateAll()
	}
}
