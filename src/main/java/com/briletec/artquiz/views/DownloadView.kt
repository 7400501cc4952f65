/*
 * Declares the download screen's view calls. The interface-level annotation gives each call the
 * add-to-end-single strategy unless a method sets its own.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.DownloadViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface DownloadView : AppView {
	fun init(model: DownloadViewModel)
	fun updateProgress(progress: Float)
	@StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = TAG_DOWNLOAD)
	fun showDownloadProgress()
	@StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = TAG_DOWNLOAD)
	fun dismissDownloadProgress()

	companion object {
		// The state class writes this tag as a literal, so the two values must stay equal.
		const val TAG_DOWNLOAD = "TAG_DOWNLOAD"
	}
}
