/*
 * Returns the captured wallpaper's id on every call, reading it fresh each time.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.wallpapers.WallpaperModel

internal class PreviewsPresenterMapToViewModelClosure3(private val wallpaper: WallpaperModel) : () -> Int {
	override fun invoke(): Int = wallpaper.id
}
