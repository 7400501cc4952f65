/*
 * Records each call a presenter makes on PuzzleHistoryListView as a Moxy ViewCommand and forwards
 * it to every attached view, so a view that attaches later can be brought up to date. Every
 * override follows the same order: build the command, pass it to viewCommands.beforeApply so its
 * strategy can queue it, return early when no view is attached, otherwise call the same method on
 * each view, then call viewCommands.afterApply. What stays in the queue depends on the strategy
 * class each command names. init keeps only its latest call, most other commands run once, and the
 * two progress commands share one tag.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.PuzzleHistoryListViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * MvpViewState supplies viewCommands, views and hasNotView, and this class implements every method
 * reachable through PuzzleHistoryListView, including those it inherits from AppView.
 */
open class `PuzzleHistoryListView$$State` : MvpViewState<PuzzleHistoryListView>(), PuzzleHistoryListView {
    override fun init(model: PuzzleHistoryListViewModel?) {
        val command = InitCommand(model)
        // Queuing happens before the no-view check, so a call made while no view is attached is
        // kept and applied once a view attaches.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the strategy's cleanup for this command waits until
        // the command is replayed to a view.
        if (hasNotView()) return

        for (view in views) {
            view.init(model)
        }
        // Under AddToEndSingleStrategy the command stays queued after it is applied, so a view
        // that reattaches receives init again with the same model.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier InitCommand when a new one is added, so only the
     * last model is replayed; a null model is stored and passed on as it is.
     */
    inner class InitCommand(val model: PuzzleHistoryListViewModel?) :
        ViewCommand<PuzzleHistoryListView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PuzzleHistoryListView) {
            view.init(model)
        }
    }

    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.updateSaveVisibility()
        }
        // Under OneExecutionStateStrategy, afterApply removes the command, so only the views
        // present now receive it and it is not replayed later.
        viewCommands.afterApply(command)
    }

    inner class UpdateSaveVisibilityCommand :
        ViewCommand<PuzzleHistoryListView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryListView) {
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

    inner class ShowSaveSuccessfullyCommand :
        ViewCommand<PuzzleHistoryListView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryListView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * With no view attached, the command and both lambdas it captures stay queued until a view
     * attaches and the command is applied to it.
     */
    override fun fireBaseAuth(onSuccess: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command =
            FireBaseAuthCommand(onSuccess, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.fireBaseAuth(onSuccess, onError)
        }
        viewCommands.afterApply(command)
    }

    inner class FireBaseAuthCommand(val onSuccess: (String, Boolean) -> Unit, val onError: (String) -> Unit) :
        ViewCommand<PuzzleHistoryListView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryListView) {
            view.fireBaseAuth(onSuccess, onError)
        }
    }

    override fun fireBaseExplicitAuth(onSuccess: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command =
            FireBaseExplicitAuthCommand(onSuccess, onError)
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
    ) :
        ViewCommand<PuzzleHistoryListView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryListView) {
            view.fireBaseExplicitAuth(onSuccess, onError)
        }
    }

    override fun showNeedToUpgrade() {
        val command =
            ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNeedToUpgrade()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNeedToUpgradeCommand :
        ViewCommand<PuzzleHistoryListView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryListView) {
            view.showNeedToUpgrade()
        }
    }

    /**
     * The command holds the same Bundle reference it was given, so changes made to that Bundle
     * before the command is replayed are what the view sees.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val command =
            ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPushSubscribe(bundle)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) :
        ViewCommand<PuzzleHistoryListView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryListView) {
            view.showPushSubscribe(bundle)
        }
    }

    override fun showProgress(mode: ProgressMode) {
        val command =
            ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showProgress(mode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ShowProgressCommand and DismissProgressCommand both pass TAG_PROGRESS as their tag instead
     * of their method names, so the tag-based strategy receives one shared key for showing and
     * hiding progress.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) :
        ViewCommand<PuzzleHistoryListView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryListView) {
            view.showProgress(mode)
        }
    }

    override fun dismissProgress() {
        val command =
            DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.dismissProgress()
        }
        viewCommands.afterApply(command)
    }

    inner class DismissProgressCommand :
        ViewCommand<PuzzleHistoryListView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryListView) {
            view.dismissProgress()
        }
    }

    override fun showError(info: ResponseInfo<out Any>) {
        val command =
            ShowErrorCommand(
                info
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(info)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) :
        ViewCommand<PuzzleHistoryListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryListView) {
            view.showError(info)
        }
    }

    /**
     * This is the String overload of showError, and the message may be null.
     */
    override fun showError(message: String?) {
        val command =
            ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The suffix 1 only separates this class from ShowErrorCommand; both commands report the tag
     * showError, and because both run once, the shared tag does not make one replace the other in
     * the queue.
     */
    inner class ShowError1Command(val message: String?) :
        ViewCommand<PuzzleHistoryListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryListView) {
            view.showError(message)
        }
    }
}
