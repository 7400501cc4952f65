/*
 * Declares the screen contract that presenters call, with Moxy strategy annotations that decide
 * how each call is kept. @OneExecution on the interface is the default, so most calls reach a view
 * once. init overrides it to keep only its latest call for replay, and the two progress methods
 * share the tag TAG_PROGRESS. The generated PreviewsView$$State mirrors these choices in its
 * command classes.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.viewmodels.PreviewsViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PreviewsView : AppView {
    @AddToEndSingle fun init(model: PreviewsViewModel)
    fun updateAll()
    fun startCurrent()
    fun scrollToDefault()
    fun applyWallpaper(model: WallpaperModel)
    fun updateProgress(index: Int)

    fun requestPermissionsAndDoAction(permissions: Array<String>)
    fun showWriteOffAnim(count: Int)
    fun showBuyFaberge()
    fun showBuyConfirmation(model: WallpaperModel)
    override fun updateSaveVisibility() = super.updateSaveVisibility()
    override fun showSaveSuccessfully() = super.showSaveSuccessfully()

    /**
     * Both progress methods carry the tag TAG_PROGRESS, so the strategy handles them as one group
     * instead of per method.
     */
    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun dismissProgress() = super.dismissProgress()
    override fun showError(s: String?) = super.showError(s)
    override fun showError(response: ResponseInfo<out Any>) = super.showError(response)
    override fun showNeedToUpgrade() = super.showNeedToUpgrade()
    override fun showPushSubscribe(bundle: Bundle?) = super.showPushSubscribe(bundle)
    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun showProgress(mode: ProgressMode) = super.showProgress(mode)
}
