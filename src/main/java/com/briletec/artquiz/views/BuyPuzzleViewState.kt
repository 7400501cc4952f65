/*
 * Wraps every BuyPuzzleView call in a ViewCommand object and forwards it to the attached views.
 * Each method follows the same order: create the command, let its strategy queue it, stop if no
 * view is attached, call every view, then let the strategy decide whether to keep it. Commands
 * left in the queue are replayed through their apply methods when a view attaches, so the strategy
 * class picked in each command's constructor decides what survives detach and re-creation.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.BuyPuzzleViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Records view commands and replays them to the attached views according to their strategies.
open class `BuyPuzzleView$$State` : MvpViewState<BuyPuzzleView>(), BuyPuzzleView {

    override fun init(model: BuyPuzzleViewModel) {
        val command = InitCommand(model)
        // Queueing happens before the view check, so a call made while no view is attached is
        // still recorded for later replay.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) return
        for (view in views)
            view.init(model)
        // Only after real delivery may the strategy drop the command; for AddToEndSingle it is
        // kept, so init reaches each view that attaches later.
        viewCommands.afterApply(command)
    }

    /**
     * Calling showCoins("10") then showCoins("12") leaves only the second command queued, because
     * AddToEndSingle removes the earlier one of the same class.
     */
    override fun showCoins(text: String) {
        val command = ShowCoinsCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showCoins(text)
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: if no view is attached, showWriteOffAnim(3) waits in the queue, plays once on
     * attach, then is removed so a re-created view does not animate again.
     */
    override fun showWriteOffAnim(count: Int) {
        val command = ShowWriteOffAnimCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showWriteOffAnim(count)
        viewCommands.afterApply(command)
    }

    override fun exitWithResult() {
        val command = ExitWithResultCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.exitWithResult()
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

    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.updateSaveVisibility()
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

    /**
     * The queued command holds both callbacks, so they stay referenced until a view receives the
     * command.
     */
    override fun fireBaseAuth(onResult: (String, Boolean) -> Unit, onFailure: (String) -> Unit) {
        val command = FireBaseAuthCommand(onResult, onFailure)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.fireBaseAuth(onResult, onFailure)
        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(onResult: (String, Boolean) -> Unit, onFailure: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onResult, onFailure)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.fireBaseExplicitAuth(onResult, onFailure)
        viewCommands.afterApply(command)
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showNeedToUpgrade()
        viewCommands.afterApply(command)
    }

    /**
     * The bundle may be null; it is stored in the command as given and passed through unchanged.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showPushSubscribe(bundle)
        viewCommands.afterApply(command)
    }

    /**
     * Shares the "TAG_PROGRESS" tag with dismissProgress, so the tag-based strategy handles the
     * show and dismiss calls under one key.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showProgress(mode)
        viewCommands.afterApply(command)
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.dismissProgress()
        viewCommands.afterApply(command)
    }

    override fun showError(response: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showError(response)
        viewCommands.afterApply(command)
    }

    /**
     * This overload gets its own command class, ShowError1Command, because ShowErrorCommand
     * already carries the ResponseInfo variant.
     */
    override fun showError(s: String?) {
        val command = ShowError1Command(s)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showError(s)
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the model argument so replay after reattaching hands the same object to the new view.
     */
    inner class InitCommand(val model: BuyPuzzleViewModel) : ViewCommand<BuyPuzzleView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.init(model)
        }
    }

    inner class ShowCoinsCommand(val text: String) : ViewCommand<BuyPuzzleView>("showCoins", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.showCoins(text)
        }
    }

    /**
     * OneExecutionStateStrategy adds the command at the end and removes it once it has been
     * applied.
     */
    inner class ShowWriteOffAnimCommand(val count: Int) : ViewCommand<BuyPuzzleView>("showWriteOffAnim", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.showWriteOffAnim(count)
        }
    }

    inner class ExitWithResultCommand : ViewCommand<BuyPuzzleView>("exitWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.exitWithResult()
        }
    }

    inner class ShowBuyFabergeCommand : ViewCommand<BuyPuzzleView>("showBuyFaberge", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.showBuyFaberge()
        }
    }

    inner class UpdateSaveVisibilityCommand : ViewCommand<BuyPuzzleView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<BuyPuzzleView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * Like the other one-shot commands, this is removed after one delivery, so the auth flow
     * starts at most once per call.
     */
    inner class FireBaseAuthCommand(val onResult:(String, Boolean) -> Unit, val onFailure:(String) -> Unit) : ViewCommand<BuyPuzzleView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.fireBaseAuth(onResult, onFailure)
        }
    }

    inner class FireBaseExplicitAuthCommand(val onResult:(String, Boolean) -> Unit, val onFailure:(String) -> Unit) : ViewCommand<BuyPuzzleView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.fireBaseExplicitAuth(onResult, onFailure)
        }
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<BuyPuzzleView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.showNeedToUpgrade()
        }
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<BuyPuzzleView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.showPushSubscribe(bundle)
        }
    }

    /**
     * The first constructor argument is normally the method name, but here it is a shared tag read
     * by the custom strategy.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<BuyPuzzleView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.showProgress(mode)
        }
    }

    /**
     * Uses the same tag and strategy as ShowProgressCommand.
     */
    inner class DismissProgressCommand : ViewCommand<BuyPuzzleView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.dismissProgress()
        }
    }

    /**
     * Both error commands use the tag "showError"; with a one-shot strategy each one is still
     * delivered and then removed on its own.
     */
    inner class ShowErrorCommand(val response: ResponseInfo<out Any>) : ViewCommand<BuyPuzzleView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.showError(response)
        }
    }

    inner class ShowError1Command(val s: String?) : ViewCommand<BuyPuzzleView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyPuzzleView) {
            view.showError(s)
        }
    }
}
