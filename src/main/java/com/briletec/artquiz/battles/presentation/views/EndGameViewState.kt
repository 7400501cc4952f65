/*
 * Moxy view-state proxy for EndGameView, which the presenter calls in place of the real view. Each
 * method wraps its arguments in a command and hands it to the viewCommands queue, whose strategy
 * decides whether it is kept. It then forwards the call to every attached view and tells the queue
 * the command was applied. When no view is attached, the command stays queued, and Moxy replays it
 * when a view attaches. Init's strategy keeps its command after delivery, most others drop theirs
 * once delivered, and the two progress commands use a tag-based strategy.
 */
package com.briletec.artquiz.battles.presentation.views

import android.os.Bundle

import com.briletec.artquiz.battles.presentation.activities.EndGameOut
import com.briletec.artquiz.battles.presentation.models.EndGameViewModel
import com.briletec.artquiz.screens.QuestionsIn
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Declared open so the proxy can be subclassed. It implements every EndGameView method with the
 * same three steps: enqueue, forward to all views, then mark as applied.
 */
open class `EndGameView$$State` : MvpViewState<EndGameView>(), EndGameView {

    //region commands

    inner class InitCommand(val model: EndGameViewModel) : ViewCommand<EndGameView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.init(model)
        }
    }

    /**
     * OneExecutionStateStrategy keeps the command only until it is applied. Confetti therefore
     * runs once on one view and is not replayed when the view attaches again.
     */
    inner class StartConfettiCommand() : ViewCommand<EndGameView>("startConfetti", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.startConfetti()
        }
    }

    /**
     * Holds the EndGameOut to pass on, which keeps the result available if it is queued while no
     * view is attached.
     */
    inner class SetEndGameResultCommand(val out: EndGameOut) : ViewCommand<EndGameView>("setEndGameResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.setEndGameResult(out)
        }
    }

    inner class ShowBattleQuestionsCommand(val input: QuestionsIn) : ViewCommand<EndGameView>("showBattleQuestions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.showBattleQuestions(input)
        }
    }

    inner class ExitCommand() : ViewCommand<EndGameView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.exit()
        }
    }

    inner class UpdateSaveVisibilityCommand() : ViewCommand<EndGameView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand() : ViewCommand<EndGameView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * Captures both callbacks. If no view is attached, they are held in the queue and only reach
     * the view, and so only run, after a view attaches.
     */
    inner class FireBaseAuthCommand(val success: (String, Boolean) -> Unit, val failure: (String) -> Unit) : ViewCommand<EndGameView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.fireBaseAuth(success, failure)
        }
    }

    inner class FireBaseExplicitAuthCommand(val success: (String, Boolean) -> Unit, val failure: (String) -> Unit) : ViewCommand<EndGameView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.fireBaseExplicitAuth(success, failure)
        }
    }

    inner class ShowNeedToUpgradeCommand() : ViewCommand<EndGameView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.showNeedToUpgrade()
        }
    }

    /**
     * The bundle may be null and is passed through unchanged.
     */
    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<EndGameView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.showPushSubscribe(bundle)
        }
    }

    /**
     * Shares the "TAG_PROGRESS" tag with DismissProgressCommand, so the tag-based strategy sees
     * showing and dismissing progress under one tag rather than as separate commands.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<EndGameView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.showProgress(mode)
        }
    }

    inner class DismissProgressCommand() : ViewCommand<EndGameView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.dismissProgress()
        }
    }

    /**
     * Both showError overloads use the tag "showError" but are different classes, each replaying
     * its own overload with its own argument type.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<EndGameView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.showError(info)
        }
    }

    inner class ShowError1Command(val message: String?) : ViewCommand<EndGameView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EndGameView) {
            view.showError(message)
        }
    }

    //endregion

    override fun init(model: EndGameViewModel) {
        val command = InitCommand(model)
        // Gives the strategy its chance to place the command, here replacing an older InitCommand,
        // before delivery is attempted.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued for the next view to
        // attach.
        if (hasNotView()) return

        // Every attached view receives the same model, in attachment order.
        for (view in views) {
            view.init(model)
        }

        // Under AddToEndSingleStrategy this leaves the command in the queue, which is what allows
        // init to replay.
        viewCommands.afterApply(command)
    }

    override fun startConfetti() {
        val command = StartConfettiCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startConfetti()
        }

        // Under OneExecutionStateStrategy this removes the command, so it is not delivered again
        // on reattach.
        viewCommands.afterApply(command)
    }

    override fun setEndGameResult(out: EndGameOut) {
        // Captures the result so that, with no view present, it can still be delivered once on
        // attach.
        val command = SetEndGameResultCommand(out)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setEndGameResult(out)
        }

        viewCommands.afterApply(command)
    }

    override fun showBattleQuestions(input: QuestionsIn) {
        val command = ShowBattleQuestionsCommand(input)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBattleQuestions(input)
        }

        viewCommands.afterApply(command)
    }

    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)

        // An exit requested with no view attached is kept and runs as soon as a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.exit()
        }

        viewCommands.afterApply(command)
    }

    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateSaveVisibility()
        }

        viewCommands.afterApply(command)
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

    override fun fireBaseAuth(success: (String, Boolean) -> Unit, failure: (String) -> Unit) {
        // The success callback takes a String and a Boolean and the failure callback takes a
        // String. Both are stored unchanged in the command.
        val command = FireBaseAuthCommand(success, failure)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseAuth(success, failure)
        }

        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(success: (String, Boolean) -> Unit, failure: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(success, failure)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseExplicitAuth(success, failure)
        }

        viewCommands.afterApply(command)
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

    override fun showPushSubscribe(bundle: Bundle?) {
        // A null bundle is stored and forwarded as is.
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPushSubscribe(bundle)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(mode: ProgressMode) {
        // Show and dismiss both pass through the same tag-based strategy, so their queue placement
        // depends on that strategy's handling of "TAG_PROGRESS".
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(mode)
        }

        viewCommands.afterApply(command)
    }

    override fun dismissProgress() {
        // Queued under the same tag as ShowProgressCommand, so the tag-based strategy handles the
        // dismiss together with any pending show.
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(info: ResponseInfo<out Any>) {
        // A network error queued with no view attached is shown once, when a view attaches.
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(info)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        // Uses ShowError1Command so that the String overload replays with its own argument. A null
        // message is forwarded unchanged.
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }
}
