/*
 * Each method builds a command holding its arguments and hands it to viewCommands.beforeApply so
 * the queue's strategy records it. Only if at least one view is attached does it call the same
 * method on every view and finish with afterApply. With no view attached the method returns right
 * after recording, so the command waits until a view attaches and Moxy replays it. init is the one
 * command under AddToEndSingleStrategy, the two progress commands share the tag TAG_PROGRESS, and
 * the rest use OneExecutionStateStrategy.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.Question
import com.briletec.artquiz.screens.SingleGameOut
import com.briletec.artquiz.viewmodels.SingleGameViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy view state: records each call as a command and forwards it to the attached views
class `SingleGameView$$State`: MvpViewState<SingleGameView>(), SingleGameView {
    /**
     * Because the strategy keeps this call in the queue, a second init replaces the first, and a
     * newly attached view gets only the latest model.
     */
    override fun init(model: SingleGameViewModel) {
        val command = InitCommand(model)
        // Recording happens before the view check so that a call made while no view is attached is
        // not lost.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, leaving the command queued for replay to the next view
        // that attaches.
        if (hasNotView()) return
        views.forEach { it.init(model) }
        // For a one-execution command, afterApply drops it from the queue once it has been
        // delivered, so a reattached view does not see it again; init's command stays queued.
        viewCommands.afterApply(command)
    }

    /**
     * Each argument is captured in the command so that a later replay shows the same category,
     * question and correctness flag.
     */
    override fun showAnswerDescr(category: CategoryDetails, question: Question, isCorrect: Boolean) {
        val command = ShowAnswerDescrCommand(category, question, isCorrect)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAnswerDescr(category, question, isCorrect) }
        viewCommands.afterApply(command)
    }

    /**
     * There are no arguments to capture, so each call creates a fresh command only to carry the
     * one-execution strategy through the queue.
     */
    override fun dragNext() {
        val command = DragNextCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dragNext() }
        viewCommands.afterApply(command)
    }

    /**
     * The SingleGameOut is held by the queued command until it is delivered, so a result set while
     * no view is attached still reaches the next view once.
     */
    override fun setResult(result: SingleGameOut) {
        val command = SetResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setResult(result) }
        viewCommands.afterApply(command)
    }

    /**
     * If exit is queued while no view is attached, it fires once on the next attached view and is
     * then removed, so it does not repeat after later reattachments.
     */
    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.exit() }
        viewCommands.afterApply(command)
    }

    override fun showQuitLevel(category: CategoryDetails) {
        val command = ShowQuitLevelCommand(category)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showQuitLevel(category) }
        viewCommands.afterApply(command)
    }

    /**
     * This and the following overrides implement methods inherited through AppView, each routed
     * through the same record-then-deliver pattern.
     */
    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateSaveVisibility() }
        viewCommands.afterApply(command)
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSaveSuccessfully() }
        viewCommands.afterApply(command)
    }

    /**
     * Both callbacks are stored in the command, so a queued authentication request keeps
     * references to them until a view runs it.
     */
    override fun fireBaseAuth(onSuccess: (mode: String, isNewUser: Boolean)-> Unit, onError:(error: String)->Unit) {
        val command = FireBaseAuthCommand(onSuccess, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.fireBaseAuth(onSuccess, onError) }
        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(onSuccess: (mode: String, isNewUser: Boolean)-> Unit, onError:(error: String)->Unit) {
        val command = FireBaseExplicitAuthCommand(onSuccess, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.fireBaseExplicitAuth(onSuccess, onError) }
        viewCommands.afterApply(command)
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNeedToUpgrade() }
        viewCommands.afterApply(command)
    }

    /**
     * A null bundle is passed through unchanged to the command and to each view.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPushSubscribe(bundle) }
        viewCommands.afterApply(command)
    }

    /**
     * showProgress and dismissProgress both record commands under the shared tag TAG_PROGRESS with
     * AddToEndSingleByTagStateStrategy, so the queue can match the two by that tag instead of by
     * command class.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress(mode) }
        viewCommands.afterApply(command)
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissProgress() }
        viewCommands.afterApply(command)
    }

    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(info) }
        viewCommands.afterApply(command)
    }

    /**
     * This overload gets its own command class, ShowError1Command, so the two showError signatures
     * stay distinct in the queue even though both commands use the tag showError.
     */
    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string passed to ViewCommand names the command, and the strategy class passed with
     * it decides how the queue keeps or drops the command.
     */
    inner class InitCommand(val model: SingleGameViewModel): ViewCommand<SingleGameView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.init(model)
        }
    }


    /**
     * apply calls the view again with the values captured at call time, which is how a replay to a
     * newly attached view reproduces the original call.
     */
    inner class ShowAnswerDescrCommand(val category: CategoryDetails, val question: Question, val isCorrect: Boolean): ViewCommand<SingleGameView>("showAnswerDescr", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.showAnswerDescr(category, question, isCorrect)
        }
    }


    inner class DragNextCommand: ViewCommand<SingleGameView>("dragNext", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.dragNext()
        }
    }


    inner class SetResultCommand(val result: SingleGameOut): ViewCommand<SingleGameView>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.setResult(result)
        }
    }


    inner class ExitCommand: ViewCommand<SingleGameView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.exit()
        }
    }


    inner class ShowQuitLevelCommand(val category: CategoryDetails): ViewCommand<SingleGameView>("showQuitLevel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.showQuitLevel(category)
        }
    }


    inner class UpdateSaveVisibilityCommand: ViewCommand<SingleGameView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.updateSaveVisibility()
        }
    }


    inner class ShowSaveSuccessfullyCommand : ViewCommand<SingleGameView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.showSaveSuccessfully()
        }
    }


    /**
     * Holds the success callback, which receives a mode string and a new-user flag, and the error
     * callback, which receives an error string.
     */
    inner class FireBaseAuthCommand(val onSuccess: (mode: String, isNewUser: Boolean)-> Unit, val onError:(error: String)->Unit): ViewCommand<SingleGameView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.fireBaseAuth(onSuccess, onError)
        }
    }


    inner class FireBaseExplicitAuthCommand(val onSuccess: (mode: String, isNewUser: Boolean)-> Unit, val onError:(error: String)->Unit): ViewCommand<SingleGameView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.fireBaseExplicitAuth(onSuccess, onError)
        }
    }


    inner class ShowNeedToUpgradeCommand : ViewCommand<SingleGameView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.showNeedToUpgrade()
        }
    }


    inner class ShowPushSubscribeCommand(val bundle: Bundle?): ViewCommand<SingleGameView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.showPushSubscribe(bundle)
        }
    }


    /**
     * This command is tagged TAG_PROGRESS rather than with its method name, matching
     * DismissProgressCommand, so both share one tag under AddToEndSingleByTagStateStrategy.
     */
    inner class ShowProgressCommand(val mode: ProgressMode): ViewCommand<SingleGameView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.showProgress(mode)
        }
    }


    inner class DismissProgressCommand: ViewCommand<SingleGameView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.dismissProgress()
        }
    }


    inner class ShowErrorCommand(val info: ResponseInfo<out Any>): ViewCommand<SingleGameView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.showError(info)
        }
    }


    /**
     * The 1 suffix only sets this class apart from ShowErrorCommand; apply calls the String?
     * overload of showError.
     */
    inner class ShowError1Command(val message: String?): ViewCommand<SingleGameView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SingleGameView) {
            view.showError(message)
        }
    }

}
