/*
 * Implements EnergyView as a Moxy view state that turns each call into a command object and
 * forwards it to every attached view. Each override follows one fixed order: build the command,
 * pass it to viewCommands.beforeApply so its strategy can queue it, stop if no view is attached,
 * otherwise call the same method on each view, then afterApply so the strategy can drop or keep
 * it. Commands still queued are run through their apply method when a view attaches. Overrides
 * absent from EnergyView come from its parent AppView.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.presenters.EnergyPresenter
import com.briletec.artquiz.viewmodels.EnergyViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Each inner command class passes a tag string and a strategy class to ViewCommand; the strategy
 * decides from these whether a command stays in the queue, so changing either changes what a
 * reattached view receives.
 */
open class `EnergyView$$State` : MvpViewState<EnergyView>(), EnergyView {
    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so with OneExecutionStateStrategy the command stays
        // queued and runs once on the next attached view; for example, showNeedToUpgrade called
        // while the screen is detached is still delivered once when a view attaches.
        if (hasNotView()) return
        for (view in views)
            view.showNeedToUpgrade()
        viewCommands.afterApply(command)
    }

    /**
     * Paired with the showError(ResponseInfo) overload further down; both commands use the tag
     * "showError" and the one-execution strategy, so neither replaces the other in the queue.
     */
    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showError(message)
        viewCommands.afterApply(command)
    }

    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.updateSaveVisibility()
        viewCommands.afterApply(command)
    }

    override fun showPushSubscribe(message: Bundle?) {
        val command = ShowPushSubscribeCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showPushSubscribe(message)
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy adds this command before it runs and removes it after, so a
     * sendUpdate is delivered once rather than replayed on every later attach.
     */
    inner class SendUpdateCommand : ViewCommand<EnergyView>("sendUpdate", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.sendUpdate()
        }
    }

    override fun sendUpdate() {
        val command = SendUpdateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.sendUpdate()
        viewCommands.afterApply(command)
    }

    override fun sendStartLastAction() {
        val command = SendStartLastActionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.sendStartLastAction()
        viewCommands.afterApply(command)
    }

    override fun showBuyFaberge() {
        val command = ShowBuyFabergeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showBuyFaberge()
        viewCommands.afterApply(command)
    }

    /**
     * Both callbacks are captured in the command, so if no view is attached they are kept until
     * one attaches and runs fireBaseExplicitAuth with them.
     */
    inner class FireBaseExplicitAuthCommand(val arg0: (String, Boolean) -> Unit, val arg1: (String) -> Unit) : ViewCommand<EnergyView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.fireBaseExplicitAuth(arg0, arg1)
        }
    }

    override fun fireBaseExplicitAuth(success: (String, Boolean) -> Unit, error: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(success, error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.fireBaseExplicitAuth(success, error)
        viewCommands.afterApply(command)
    }

    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.exit()
        viewCommands.afterApply(command)
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showSaveSuccessfully()
        viewCommands.afterApply(command)
    }

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showProgress(mode)
        viewCommands.afterApply(command)
    }

    override fun fireBaseAuth(success: (String, Boolean) -> Unit, error: (String) -> Unit) {
        val command = FireBaseAuthCommand(success, error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.fireBaseAuth(success, error)
        viewCommands.afterApply(command)
    }

    /**
     * The count is stored in arg0, so a write-off queued while detached still reaches the view
     * with the value passed at call time; calling twice, say with 3 then 5, queues two separate
     * commands that run in that order.
     */
    inner class ShowWriteOffAnimCommand(val arg0: Int) : ViewCommand<EnergyView>("showWriteOffAnim", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.showWriteOffAnim(arg0)
        }
    }

    override fun showWriteOffAnim(count: Int) {
        val command = ShowWriteOffAnimCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showWriteOffAnim(count)
        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val arg0: String?) : ViewCommand<EnergyView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.showError(arg0)
        }
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<EnergyView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * Keeps both the buy type and the coin amount, so a confirmation requested while detached is
     * delivered once later with the same values.
     */
    inner class ShowBuyConfirmationCommand(val arg0: EnergyPresenter.BuyType, val arg1: Int) : ViewCommand<EnergyView>("showBuyConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.showBuyConfirmation(arg0, arg1)
        }
    }

    /**
     * Shares the "TAG_PROGRESS" tag and AddToEndSingleByTagStateStrategy with ShowProgressCommand,
     * so the strategy sees show and dismiss calls under one tag rather than under separate method
     * names.
     */
    inner class DismissProgressCommand : ViewCommand<EnergyView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.dismissProgress()
        }
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.dismissProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Overload of showError for a ResponseInfo; its command class is ShowErrorCommand, while the
     * String version uses ShowError1Command.
     */
    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showError(info)
        viewCommands.afterApply(command)
    }

    override fun showBuyConfirmation(type: EnergyPresenter.BuyType, coins: Int) {
        val command = ShowBuyConfirmationCommand(type, coins)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showBuyConfirmation(type, coins)
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val arg0: ResponseInfo<out Any>) : ViewCommand<EnergyView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.showError(arg0)
        }
    }

    inner class ShowPushSubscribeCommand(val arg0: Bundle?) : ViewCommand<EnergyView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.showPushSubscribe(arg0)
        }
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<EnergyView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.showNeedToUpgrade()
        }
    }

    inner class SendStartLastActionCommand : ViewCommand<EnergyView>("sendStartLastAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.sendStartLastAction()
        }
    }

    inner class UpdateSaveVisibilityCommand : ViewCommand<EnergyView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowBuyFabergeCommand : ViewCommand<EnergyView>("showBuyFaberge", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.showBuyFaberge()
        }
    }

    /**
     * Like FireBaseExplicitAuthCommand, holds the success and error callbacks for delivery to the
     * next view if none is attached when fireBaseAuth is called.
     */
    inner class FireBaseAuthCommand(val arg0: (String, Boolean) -> Unit, val arg1: (String) -> Unit) : ViewCommand<EnergyView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.fireBaseAuth(arg0, arg1)
        }
    }

    /**
     * exit is one-execution too, so a view that attaches after exit was requested still receives
     * it once.
     */
    inner class ExitCommand : ViewCommand<EnergyView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.exit()
        }
    }

    /**
     * Unlike the other calls, init goes through AddToEndSingleStrategy, whose beforeApply drops
     * any earlier InitCommand from the queue and whose afterApply leaves this one in place.
     */
    override fun init(model: EnergyViewModel) {
        val command = InitCommand(model)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.init(model)
        viewCommands.afterApply(command)
    }

    /**
     * Because this command stays queued, every view that attaches later is initialised again;
     * after init(a) then init(b), only b is replayed.
     */
    inner class InitCommand(val arg0: EnergyViewModel) : ViewCommand<EnergyView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.init(arg0)
        }
    }

    /**
     * The by-tag strategy is given the same "TAG_PROGRESS" tag for this command and for
     * DismissProgressCommand; changing the string in only one of them gives the two different
     * tags.
     */
    inner class ShowProgressCommand(val arg0: ProgressMode) : ViewCommand<EnergyView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: EnergyView) {
            view.showProgress(arg0)
        }
    }
}
