/*
 * Wallpaper screen view contract where calls run once by default, but init keeps its latest model
 * for replay.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.WallpapersViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface WallpapersView: AppView {
    @AddToEndSingle
    fun init(model: WallpapersViewModel)
    fun scrollParallaxToStart()
    fun updateAll()
}
