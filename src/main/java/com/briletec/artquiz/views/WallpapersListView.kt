/*
 * Declares the wallpaper list screen's view contract: the latest init model is kept, and updateAll
 * runs once.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.WallpapersListViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface WallpapersListView : AppView {
	fun init(model: WallpapersListViewModel?)
	@OneExecution
	fun updateAll()
}
