/*
 * Wraps the attached ArView instances so that presenter calls become queued ViewCommand objects as
 * well as direct view calls. Every override builds a command, hands it to
 * viewCommands.beforeApply, forwards the call to each attached view and finishes with afterApply,
 * letting the command's strategy prune the queue that is replayed to views attaching later.
 * One-execution commands are dropped once delivered. The progress pair shares one tag under the
 * tag-based strategy from com.briletec.mvp.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Since the class also implements ArView, the presenter calls it exactly as it would a real view.
 */
class `ArView$$State` : MvpViewState<ArView>(), ArView {

	override fun updateSaveVisibility() {
		val command = UpdateSaveVisibilityCommand()
		// The command must be queued first, or a call made while no view is attached would be
		// lost.
		viewCommands.beforeApply(command)
		// With no view attached the method ends before afterApply, leaving the one-execution
		// command in the queue until a view attaches and receives it.
		if (hasNotView()) return
		for (view in views) view.updateSaveVisibility()
		viewCommands.afterApply(command)
	}

	override fun showSaveSuccessfully() {
		val command = ShowSaveSuccessfullyCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) view.showSaveSuccessfully()
		viewCommands.afterApply(command)
	}

	/**
	 * The callback and errorCallback are kept inside the command, so a queued call keeps them, and
	 * anything they capture, alive until it is delivered.
	 */
	override fun fireBaseAuth(callback: (String, Boolean) -> Unit, errorCallback: (String) -> Unit) {
		val command = FireBaseAuthCommand(callback, errorCallback)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) view.fireBaseAuth(callback, errorCallback)
		viewCommands.afterApply(command)
	}

	override fun fireBaseExplicitAuth(callback: (String, Boolean) -> Unit, errorCallback: (String) -> Unit) {
		val command = FireBaseExplicitAuthCommand(callback, errorCallback)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) view.fireBaseExplicitAuth(callback, errorCallback)
		viewCommands.afterApply(command)
	}

	override fun showNeedToUpgrade() {
		val command = ShowNeedToUpgradeCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) view.showNeedToUpgrade()
		viewCommands.afterApply(command)
	}

	/**
	 * The nullable bundle travels through the command unchanged, null included.
	 */
	override fun showPushSubscribe(bundle: Bundle?) {
		val command = ShowPushSubscribeCommand(bundle)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) view.showPushSubscribe(bundle)
		viewCommands.afterApply(command)
	}

	/**
	 * The mode is stored in the command, so a replay shows the same ProgressMode that was
	 * requested.
	 */
	override fun showProgress(mode: ProgressMode) {
		val command = ShowProgressCommand(mode)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) view.showProgress(mode)
		viewCommands.afterApply(command)
	}

	override fun dismissProgress() {
		val command = DismissProgressCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) view.dismissProgress()
		viewCommands.afterApply(command)
	}

	override fun showError(info: ResponseInfo<out Any>) {
		val command = ShowErrorCommand(info)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) view.showError(info)
		viewCommands.afterApply(command)
	}

	/**
	 * This String? overload gets its own command class, ShowError1Command, because
	 * ShowErrorCommand already holds the ResponseInfo variant.
	 */
	override fun showError(s: String?) {
		val command = ShowError1Command(s)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) view.showError(s)
		viewCommands.afterApply(command)
	}

	/**
	 * The tag string given first here is the method name for every one-execution command in this
	 * class.
	 */
	inner class UpdateSaveVisibilityCommand : ViewCommand<ArView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArView) {
			view.updateSaveVisibility()
		}
	}

	inner class ShowSaveSuccessfullyCommand : ViewCommand<ArView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArView) {
			view.showSaveSuccessfully()
		}
	}

	inner class FireBaseAuthCommand(val callback: (String, Boolean) -> Unit, val errorCallback: (String) -> Unit) : ViewCommand<ArView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArView) {
			view.fireBaseAuth(callback, errorCallback)
		}
	}

	inner class FireBaseExplicitAuthCommand(val callback: (String, Boolean) -> Unit, val errorCallback: (String) -> Unit) : ViewCommand<ArView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArView) {
			view.fireBaseExplicitAuth(callback, errorCallback)
		}
	}

	inner class ShowNeedToUpgradeCommand : ViewCommand<ArView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArView) {
			view.showNeedToUpgrade()
		}
	}

	inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<ArView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArView) {
			view.showPushSubscribe(bundle)
		}
	}

	/**
	 * ShowProgressCommand and DismissProgressCommand both pass TAG_PROGRESS, so the tag-based
	 * strategy sees the two under one tag rather than two.
	 */
	inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<ArView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
		override fun apply(view: ArView) {
			view.showProgress(mode)
		}
	}

	inner class DismissProgressCommand : ViewCommand<ArView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
		override fun apply(view: ArView) {
			view.dismissProgress()
		}
	}

	inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<ArView>("showError", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArView) {
			view.showError(info)
		}
	}

	/**
	 * Shares the tag showError with ShowErrorCommand even though it carries a String? rather than
	 * a ResponseInfo.
	 */
	inner class ShowError1Command(val s: String?) : ViewCommand<ArView>("showError", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArView) {
			view.showError(s)
		}
	}
}
