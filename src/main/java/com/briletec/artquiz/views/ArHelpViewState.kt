/*
 * Stands between a presenter and the attached ArHelpView instances by turning each view call into
 * a ViewCommand object. Each override records its command in viewCommands, calls the same method
 * on every attached view, then lets the command's strategy decide what stays queued, so a view
 * that attaches later is replayed whatever remains. Most commands use OneExecutionStateStrategy.
 * The progress show and dismiss commands share the tag TAG_PROGRESS under
 * AddToEndSingleByTagStateStrategy.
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
 * Implements ArHelpView itself, so a presenter can hold this object as its view and every call
 * passes through the command queue before reaching real views.
 */
class `ArHelpView$$State` : MvpViewState<ArHelpView>(), ArHelpView {

	override fun updateSaveVisibility() {
		val command = UpdateSaveVisibilityCommand()
		// Recording comes before the attached-view check so the command is queued even when no
		// view is present.
		viewCommands.beforeApply(command)
		// Returning here skips afterApply, so under OneExecutionStateStrategy the command stays
		// queued and is delivered once a view attaches.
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
	 * Both lambdas are stored in the command, so while it waits for a view they stay reachable
	 * along with anything they capture.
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
	 * A null bundle is stored and passed to the views unchanged.
	 */
	override fun showPushSubscribe(bundle: Bundle?) {
		val command = ShowPushSubscribeCommand(bundle)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) view.showPushSubscribe(bundle)
		viewCommands.afterApply(command)
	}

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

	/**
	 * The out projection lets a ResponseInfo of any payload type be passed and kept in the
	 * command.
	 */
	override fun showError(info: ResponseInfo<out Any>) {
		val command = ShowErrorCommand(info)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) view.showError(info)
		viewCommands.afterApply(command)
	}

	override fun showError(s: String?) {
		val command = ShowError1Command(s)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) view.showError(s)
		viewCommands.afterApply(command)
	}

	/**
	 * The first constructor argument is the command's tag; for the one-execution commands here it
	 * is simply the method name.
	 */
	inner class UpdateSaveVisibilityCommand : ViewCommand<ArHelpView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArHelpView) {
			view.updateSaveVisibility()
		}
	}

	inner class ShowSaveSuccessfullyCommand : ViewCommand<ArHelpView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArHelpView) {
			view.showSaveSuccessfully()
		}
	}

	inner class FireBaseAuthCommand(val callback: (String, Boolean) -> Unit, val errorCallback: (String) -> Unit) : ViewCommand<ArHelpView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArHelpView) {
			view.fireBaseAuth(callback, errorCallback)
		}
	}

	inner class FireBaseExplicitAuthCommand(val callback: (String, Boolean) -> Unit, val errorCallback: (String) -> Unit) : ViewCommand<ArHelpView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArHelpView) {
			view.fireBaseExplicitAuth(callback, errorCallback)
		}
	}

	inner class ShowNeedToUpgradeCommand : ViewCommand<ArHelpView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArHelpView) {
			view.showNeedToUpgrade()
		}
	}

	inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<ArHelpView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArHelpView) {
			view.showPushSubscribe(bundle)
		}
	}

	/**
	 * Show and dismiss carry the same tag, TAG_PROGRESS, which is what the tag-based strategy is
	 * given to match the two against each other.
	 */
	inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<ArHelpView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
		override fun apply(view: ArHelpView) {
			view.showProgress(mode)
		}
	}

	inner class DismissProgressCommand : ViewCommand<ArHelpView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
		override fun apply(view: ArHelpView) {
			view.dismissProgress()
		}
	}

	inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<ArHelpView>("showError", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArHelpView) {
			view.showError(info)
		}
	}

	/**
	 * Holds the String? overload of showError and uses the same tag, showError, as
	 * ShowErrorCommand; a null s reaches the views as is.
	 */
	inner class ShowError1Command(val s: String?) : ViewCommand<ArHelpView>("showError", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ArHelpView) {
			view.showError(s)
		}
	}
}
