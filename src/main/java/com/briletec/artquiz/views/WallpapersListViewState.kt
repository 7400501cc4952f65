/*
 * Implements WallpapersListView as a Moxy view state that sits between callers and the real views.
 * Each method wraps its call in a command object and records it with viewCommands.beforeApply. It
 * then forwards the call to every attached view and passes the command to afterApply. If no view
 * is attached, the method returns after recording, so the command waits in the queue and is
 * replayed when a view attaches. The strategy class given to each command decides how long it
 * stays queued. The methods beyond init and updateAll come through AppView.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.WallpapersListViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `WallpapersListView$$State` : MvpViewState<WallpapersListView>(), WallpapersListView {
	/**
	 * AddToEndSingleStrategy removes any earlier InitCommand before queueing this one. A view
	 * attaching later therefore receives only the most recent model, which may be null.
	 */
	inner class InitCommand(val model: WallpapersListViewModel?) : ViewCommand<WallpapersListView>("init", AddToEndSingleStrategy::class.java) {

		override fun apply(view: WallpapersListView) {
			view.init(model)
		}
	}

	override fun init(model: WallpapersListViewModel?) {
		val command = InitCommand(model)
		// Recording happens before the detached check, so a call made with no view attached is
		// still queued for replay instead of being lost.
		viewCommands.beforeApply(command)

		// hasNotView() is true when the views collection is empty. The command is then left
		// queued, and afterApply is never reached for this call.
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.init(model)
		}

		// This is reached only when at least one view received the call. For
		// OneExecutionStateStrategy commands, this is where they leave the queue, so they are not
		// replayed on the next attach.
		viewCommands.afterApply(command)
	}

	/**
	 * Runs once: a queued refresh reaches the first view that attaches and is then dropped. A
	 * later reattach does not trigger it again.
	 */
	inner class UpdateAllCommand() : ViewCommand<WallpapersListView>("updateAll", OneExecutionStateStrategy::class.java) {

		override fun apply(view: WallpapersListView) {
			view.updateAll()
		}
	}

	override fun updateAll() {
		val command = UpdateAllCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.updateAll()
		}

		viewCommands.afterApply(command)
	}

	inner class UpdateSaveVisibilityCommand() : ViewCommand<WallpapersListView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {

		override fun apply(view: WallpapersListView) {
			view.updateSaveVisibility()
		}
	}

	override fun updateSaveVisibility() {
		val command = UpdateSaveVisibilityCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.updateSaveVisibility()
		}

		viewCommands.afterApply(command)
	}

	inner class ShowSaveSuccessfullyCommand() : ViewCommand<WallpapersListView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {

		override fun apply(view: WallpapersListView) {
			view.showSaveSuccessfully()
		}
	}

	override fun showSaveSuccessfully() {
		val command = ShowSaveSuccessfullyCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showSaveSuccessfully()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * The command stores both callbacks. While it sits unapplied in the queue, it keeps them and
	 * anything they capture reachable.
	 */
	inner class FireBaseAuthCommand(val callback: (String, Boolean) -> Unit, val errorCallback: (String) -> Unit) : ViewCommand<WallpapersListView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {

		override fun apply(view: WallpapersListView) {
			view.fireBaseAuth(callback, errorCallback)
		}
	}

	override fun fireBaseAuth(callback: (String, Boolean) -> Unit, errorCallback: (String) -> Unit) {
		val command = FireBaseAuthCommand(callback, errorCallback)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.fireBaseAuth(callback, errorCallback)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Mirrors FireBaseAuthCommand with a different method name. It carries the same callback and
	 * error-callback shapes and also runs once.
	 */
	inner class FireBaseExplicitAuthCommand(val callback: (String, Boolean) -> Unit, val errorCallback: (String) -> Unit) : ViewCommand<WallpapersListView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {

		override fun apply(view: WallpapersListView) {
			view.fireBaseExplicitAuth(callback, errorCallback)
		}
	}

	override fun fireBaseExplicitAuth(callback: (String, Boolean) -> Unit, errorCallback: (String) -> Unit) {
		val command = FireBaseExplicitAuthCommand(callback, errorCallback)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.fireBaseExplicitAuth(callback, errorCallback)
		}

		viewCommands.afterApply(command)
	}

	inner class ShowNeedToUpgradeCommand() : ViewCommand<WallpapersListView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {

		override fun apply(view: WallpapersListView) {
			view.showNeedToUpgrade()
		}
	}

	override fun showNeedToUpgrade() {
		val command = ShowNeedToUpgradeCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showNeedToUpgrade()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * The Bundle may be null and is passed through unchanged, both in the direct call and on
	 * replay.
	 */
	inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<WallpapersListView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {

		override fun apply(view: WallpapersListView) {
			view.showPushSubscribe(bundle)
		}
	}

	override fun showPushSubscribe(bundle: Bundle?) {
		val command = ShowPushSubscribeCommand(bundle)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showPushSubscribe(bundle)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Uses the tag "TAG_PROGRESS", shared with DismissProgressCommand. Both commands therefore
	 * reach AddToEndSingleByTagStateStrategy under one tag, unlike the other commands, whose tags
	 * are their method names.
	 */
	inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<WallpapersListView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {

		override fun apply(view: WallpapersListView) {
			view.showProgress(mode)
		}
	}

	override fun showProgress(mode: ProgressMode) {
		val command = ShowProgressCommand(mode)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showProgress(mode)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Has no arguments. Because it shares the progress tag, a dismiss is handled by the tag
	 * strategy alongside earlier showProgress commands.
	 */
	inner class DismissProgressCommand() : ViewCommand<WallpapersListView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {

		override fun apply(view: WallpapersListView) {
			view.dismissProgress()
		}
	}

	override fun dismissProgress() {
		val command = DismissProgressCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.dismissProgress()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Accepts any ResponseInfo payload type through the out projection. The info is shown once and
	 * then dropped from the queue.
	 */
	inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<WallpapersListView>("showError", OneExecutionStateStrategy::class.java) {

		override fun apply(view: WallpapersListView) {
			view.showError(info)
		}
	}

	override fun showError(info: ResponseInfo<out Any>) {
		val command = ShowErrorCommand(info)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showError(info)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Carries the nullable String overload of showError. It uses the same "showError" tag as
	 * ShowErrorCommand, and both run once.
	 */
	inner class ShowError1Command(val s: String?) : ViewCommand<WallpapersListView>("showError", OneExecutionStateStrategy::class.java) {

		override fun apply(view: WallpapersListView) {
			view.showError(s)
		}
	}

	override fun showError(s: String?) {
		val command = ShowError1Command(s)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showError(s)
		}

		// Like every method here, it records first, forwards to all attached views, then calls
		// afterApply, keeping the queue in step with what the views have seen.
		viewCommands.afterApply(command)
	}
}
