/*
 * Records each BattlesView call as a command object and forwards it to every attached view, so a
 * call made while no view is attached is kept rather than lost. Every method follows the same
 * three steps: the command's strategy runs before delivery, the call goes to each attached view if
 * there is one, and the strategy runs again after delivery. Commands live in the shared
 * viewCommands queue. The strategy class named in each command decides how long it stays there.
 * Methods declared in AppView rather than BattlesView are relayed here in the same way.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.dialogs.EnergyDialog
import com.briletec.artquiz.model.battles.HelpChatType
import com.briletec.artquiz.presenters.BattlesPresenter
import com.briletec.artquiz.viewmodels.BattlesViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements BattlesView itself, so a presenter calls this object in place of the real view.
 */
class `BattlesView$$State` : MvpViewState<BattlesView>(), BattlesView {
	/**
	 * InitCommand uses AddToEndSingleStrategy. If init is called with model A and then model B
	 * while no view is attached, only the B command stays in the queue. It also stays after
	 * delivery, so it is replayed whenever a view attaches again.
	 */
	override fun init(model: BattlesViewModel) {
		val command = InitCommand(model)
		// Runs before the view check so the command is queued even when no view can take it yet.
		viewCommands.beforeApply(command)
		// Returning here skips afterApply, so the command stays queued and is applied once a view
		// attaches.
		if (hasNotView()) return
		for (view in views) {
			view.init(model)
		}
		// Runs after delivery so the strategy can drop commands meant to run only once;
		// AddToEndSingleStrategy leaves this one in place.
		viewCommands.afterApply(command)
	}

	/**
	 * Holds the model given to init so it can be applied later to a view attached afterwards; the
	 * string is the tag handed to the strategy.
	 */
	inner class InitCommand(
		val model: BattlesViewModel
	) : ViewCommand<BattlesView>("init", AddToEndSingleStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.init(model)
		}
	}

	/**
	 * With OneExecutionStateStrategy, two calls made while detached are both queued, both shown
	 * once on attach, then removed. A call made while a view is attached is delivered at once and
	 * then dropped by afterApply.
	 */
	override fun showEnergyInfo(percent: Int, title: CharSequence, msg: CharSequence) {
		val command = ShowEnergyInfoCommand(percent, title, msg)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showEnergyInfo(percent, title, msg)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * Captures the percentage and both texts so a delayed delivery shows the same values as the
	 * original call.
	 */
	inner class ShowEnergyInfoCommand(
		val percent: Int,
		val title: CharSequence,
		val msg: CharSequence
	) : ViewCommand<BattlesView>("showEnergyInfo", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.showEnergyInfo(percent, title,msg)
		}
	}

	override fun showRefillEnergy(type: EnergyDialog.Type) {
		val command = ShowRefillEnergyCommand(type)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showRefillEnergy(type)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowRefillEnergyCommand(
		val type: EnergyDialog.Type
	) : ViewCommand<BattlesView>("showRefillEnergy", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.showRefillEnergy(type)
		}
	}

	override fun showRatings() {
		val command = ShowRatingsCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showRatings()
		}
		viewCommands.afterApply(command)
	}

	inner class ShowRatingsCommand(
	) : ViewCommand<BattlesView>("showRatings", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.showRatings()
		}
	}
	/**
	 * As with every argument-free command here, a call made while detached is delivered once when
	 * a view attaches, and two such calls are delivered twice.
	 */
	override fun startBattle() {
		val command = StartBattleCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.startBattle()
		}
		viewCommands.afterApply(command)
	}

	inner class StartBattleCommand(
	) : ViewCommand<BattlesView>("startBattle", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.startBattle()
		}
	}

	override fun startTraining() {
		val command = StartTrainingCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.startTraining()
		}
		viewCommands.afterApply(command)
	}

	inner class StartTrainingCommand(
	) : ViewCommand<BattlesView>("startTraining", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.startTraining()
		}
	}


	override fun startBattleWhenResumed() {
		val command = StartBattleWhenResumedCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.startBattleWhenResumed()
		}
		viewCommands.afterApply(command)
	}

	inner class StartBattleWhenResumedCommand(
	) : ViewCommand<BattlesView>("startBattleWhenResumed", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.startBattleWhenResumed()
		}
	}


	override fun startTrainingWhenResumed() {
		val command = StartTrainingWhenResumedCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.startTrainingWhenResumed()
		}
		viewCommands.afterApply(command)
	}

	inner class StartTrainingWhenResumedCommand(
	) : ViewCommand<BattlesView>("startTrainingWhenResumed", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.startTrainingWhenResumed()
		}
	}

	/**
	 * The lobby id is passed unchanged to each view; an id queued while detached is delivered once
	 * on attach.
	 */
	override fun startBattleByLobby(lobbyId: String) {
		val command = StartBattleByLobbyCommand(lobbyId)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.startBattleByLobby(lobbyId)
		}
		viewCommands.afterApply(command)
	}

	inner class StartBattleByLobbyCommand(
			val lobbyId: String
	) : ViewCommand<BattlesView>("startBattleByLobby", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.startBattleByLobby(lobbyId)
		}
	}

	override fun createLobbyWhenResumed() {
		val command = CreateLobbyWhenResumedCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.createLobbyWhenResumed()
		}
		viewCommands.afterApply(command)
	}

	inner class CreateLobbyWhenResumedCommand(
	) : ViewCommand<BattlesView>("createLobbyWhenResumed", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.createLobbyWhenResumed()
		}
	}

	override fun suggest() {
		val command = SuggestCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.suggest()
		}
		viewCommands.afterApply(command)
	}

	inner class SuggestCommand(
	) : ViewCommand<BattlesView>("suggest", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.suggest()
		}
	}

	/**
	 * nextAction travels inside the command, so a delayed delivery still gets the action the
	 * presenter chose.
	 */
	override fun showHintsInfo(nextAction: BattlesPresenter.Action) {
		val command = ShowHintsInfoCommand(nextAction)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showHintsInfo(nextAction)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowHintsInfoCommand(
		val nextAction: BattlesPresenter.Action
	) : ViewCommand<BattlesView>("showHintsInfo", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.showHintsInfo(nextAction)
		}
	}

	override fun showHelpChat(type: HelpChatType, nextAction: BattlesPresenter.Action) {
		val command = ShowHelpChatCommand(type, nextAction)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showHelpChat(type, nextAction)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowHelpChatCommand(
		val type: HelpChatType,
		val nextAction: BattlesPresenter.Action
	) : ViewCommand<BattlesView>("showHelpChat", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.showHelpChat(type, nextAction)
		}
	}

	/**
	 * This method and the ones after it come from AppView. They are relayed with one-time
	 * delivery, except the progress pair.
	 */
	override fun updateSaveVisibility() {
		val command = UpdateSaveVisibilityCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.updateSaveVisibility()
		}
		viewCommands.afterApply(command)
	}

	inner class UpdateSaveVisibilityCommand(
	) : ViewCommand<BattlesView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.updateSaveVisibility()
		}
	}

	override fun showSaveSuccessfully() {
		val command = ShowSaveSuccessfullyCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showSaveSuccessfully()
		}
		viewCommands.afterApply(command)
	}

	inner class ShowSaveSuccessfullyCommand(
	) : ViewCommand<BattlesView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.showSaveSuccessfully()
		}
	}

	/**
	 * The success and error callbacks are stored in the command, so while no view is attached the
	 * queue keeps references to them until a view attaches and receives them.
	 */
	override fun fireBaseAuth(onSuccess: (String, Boolean) -> Unit, onError: (String) -> Unit) {
		val command = FireBaseAuthCommand(onSuccess, onError)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.fireBaseAuth(onSuccess, onError)
		}
		viewCommands.afterApply(command)
	}

	inner class FireBaseAuthCommand(
		val onSuccess: (String, Boolean) -> Unit,
		val onError: (String) -> Unit
	) : ViewCommand<BattlesView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.fireBaseAuth(onSuccess, onError)
		}
	}

	/**
	 * Delivered the same way as fireBaseAuth; the two differ only in which view method is called.
	 */
	override fun fireBaseExplicitAuth(onSuccess: (String, Boolean) -> Unit, onError: (String) -> Unit) {
		val command = FireBaseExplicitAuthCommand(onSuccess, onError)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.fireBaseExplicitAuth(onSuccess, onError)
		}
		viewCommands.afterApply(command)
	}

	inner class FireBaseExplicitAuthCommand(
		val onSuccess: (String, Boolean) -> Unit,
		val onError: (String) -> Unit
	) : ViewCommand<BattlesView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.fireBaseExplicitAuth(onSuccess, onError)
		}
	}

	override fun showNeedToUpgrade() {
		val command = ShowNeedToUpgradeCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showNeedToUpgrade()
		}
		viewCommands.afterApply(command)
	}

	inner class ShowNeedToUpgradeCommand(
	) : ViewCommand<BattlesView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.showNeedToUpgrade()
		}
	}

	/**
	 * A null bundle is queued and delivered as null; no check is made here.
	 */
	override fun showPushSubscribe(bundle: Bundle?) {
		val command = ShowPushSubscribeCommand(bundle)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showPushSubscribe(bundle)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowPushSubscribeCommand(
		val bundle: Bundle?
	) : ViewCommand<BattlesView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.showPushSubscribe(bundle)
		}
	}

	override fun showProgress(mode: ProgressMode) {
		val command = ShowProgressCommand(mode)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showProgress(mode)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * Uses the shared tag TAG_PROGRESS instead of the method name, with the project's
	 * AddToEndSingleByTagStateStrategy receiving that tag. This pair of progress commands is the
	 * only place in the class that uses that strategy class.
	 */
	inner class ShowProgressCommand(
		val mode: ProgressMode
	) : ViewCommand<BattlesView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.showProgress(mode)
		}
	}

	override fun dismissProgress() {
		val command = DismissProgressCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.dismissProgress()
		}
		viewCommands.afterApply(command)
	}

	/**
	 * Carries the same TAG_PROGRESS tag as ShowProgressCommand, so both reach the strategy under
	 * one tag.
	 */
	inner class DismissProgressCommand(
	) : ViewCommand<BattlesView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.dismissProgress()
		}
	}

	override fun showError(info: ResponseInfo<out Any>) {
		val command = ShowErrorCommand(info)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showError(info)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * Both showError overloads build commands tagged showError; this one carries a full
	 * ResponseInfo.
	 */
	inner class ShowErrorCommand(
		val info: ResponseInfo<out Any>
	) : ViewCommand<BattlesView>("showError", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.showError(info)
		}
	}

	override fun showError(message: String?) {
		val command = ShowError1Command(message)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showError(message)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * A separate class for the String overload, with the same tag as ShowErrorCommand; a null
	 * message is queued and delivered as null.
	 */
	inner class ShowError1Command(
		val message: String?
	) : ViewCommand<BattlesView>("showError", OneExecutionStateStrategy::class.java) {
		override fun apply(view: BattlesView) {
			view.showError(message)
		}
	}

}
