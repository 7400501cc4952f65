/*
 * Queues and forwards LevelCompleteView calls, so a presenter can issue them whether or not a view
 * is attached. Each call wraps its arguments in a ViewCommand whose strategy class decides what
 * stays queued: init keeps only its newest call, the progress pair share one tag, and the rest run
 * once. A call first hands its command to viewCommands. It then returns early if no view is
 * attached; otherwise it invokes the same method on every attached view and reports through
 * afterApply.
 */
package com.briletec.artquiz.views

import android.os.Bundle

import com.briletec.artquiz.model.Category
import com.briletec.artquiz.viewmodels.LevelCompleteViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the view toward the presenter by implementing LevelCompleteView itself, so the methods
 * inherited from AppView (save, auth, upgrade, push, progress and errors) are overridden here
 * alongside the five declared ones.
 */
class `LevelCompleteView$$State` : MvpViewState<LevelCompleteView>(), LevelCompleteView {
    /**
     * AddToEndSingleStrategy keeps only the newest init in the queue, so each view that attaches
     * receives just the most recent model.
     */
    inner class InitCommand(val model: LevelCompleteViewModel) : ViewCommand<LevelCompleteView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.init(model)
    }

    /**
     * Like every OneExecutionStateStrategy command below, it is dropped once attached views have
     * run it, so recreating the view does not repeat it.
     */
    inner class SetDefaultResultCommand(val level: Int) : ViewCommand<LevelCompleteView>("setDefaultResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.setDefaultResult(level)
    }

    inner class ReplayCommand(val level: Int) : ViewCommand<LevelCompleteView>("replay", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.replay(level)
    }

    /**
     * Holds the category, level and answers map as passed until the command reaches a view.
     */
    inner class ShowQuestionsCommand(val category: Category, val level: Int, val answers: Map<Int, Int>) : ViewCommand<LevelCompleteView>("showQuestions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.showQuestions(category, level, answers)
    }

    inner class ExitCommand : ViewCommand<LevelCompleteView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.exit()
    }

    inner class UpdateSaveVisibilityCommand : ViewCommand<LevelCompleteView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.updateSaveVisibility()
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<LevelCompleteView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.showSaveSuccessfully()
    }

    /**
     * The callbacks live inside the queued command, so anything they capture stays reachable until
     * a view consumes it.
     */
    inner class FireBaseAuthCommand(val callback: (String, Boolean) -> Unit, val errorCallback: (String) -> Unit) : ViewCommand<LevelCompleteView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.fireBaseAuth(callback, errorCallback)
    }

    inner class FireBaseExplicitAuthCommand(val callback: (String, Boolean) -> Unit, val errorCallback: (String) -> Unit) : ViewCommand<LevelCompleteView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.fireBaseExplicitAuth(callback, errorCallback)
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<LevelCompleteView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.showNeedToUpgrade()
    }

    /**
     * The bundle may be null and is handed to the view as is.
     */
    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<LevelCompleteView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.showPushSubscribe(bundle)
    }

    /**
     * Unlike the other commands, whose tag is their method name, this and DismissProgressCommand
     * share the tag TAG_PROGRESS and the same strategy class.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<LevelCompleteView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.showProgress(mode)
    }

    inner class DismissProgressCommand : ViewCommand<LevelCompleteView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.dismissProgress()
    }

    inner class ShowErrorCommand(val response: ResponseInfo<out Any>) : ViewCommand<LevelCompleteView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.showError(response)
    }

    /**
     * Both showError overloads use the tag showError; the 1 suffix only keeps the two command
     * class names apart.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<LevelCompleteView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelCompleteView) = view.showError(message)
    }

    /**
     * Every override below repeats this record, check, dispatch, confirm sequence; only the
     * command type and arguments change.
     */
    override fun init(model: LevelCompleteViewModel) {
        val command = InitCommand(model)
        // Recording comes before the view check, so a call made while no view is attached is still
        // queued for the next attach.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the strategy keeps the command and replays it when a
        // view attaches.
        if (hasNotView()) return

        // Each attached view receives the same model instance.
        for (view in views) view.init(model)

        // Runs only after delivery, so a one-execution strategy can drop its command, while
        // AddToEndSingleStrategy keeps init for later attaches.
        viewCommands.afterApply(command)
    }

    override fun setDefaultResult(level: Int) {
        val command = SetDefaultResultCommand(level)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setDefaultResult(level)

        viewCommands.afterApply(command)
    }

    override fun replay(level: Int) {
        val command = ReplayCommand(level)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.replay(level)

        viewCommands.afterApply(command)
    }

    override fun showQuestions(category: Category, level: Int, answers: Map<Int, Int>) {
        val command = ShowQuestionsCommand(category, level, answers)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showQuestions(category, level, answers)

        viewCommands.afterApply(command)
    }

    /**
     * An exit requested while detached still reaches the next attached view once, and not on later
     * attaches.
     */
    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.exit()

        viewCommands.afterApply(command)
    }

    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)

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

    override fun fireBaseAuth(callback: (String, Boolean) -> Unit, errorCallback: (String) -> Unit) {
        val command = FireBaseAuthCommand(callback, errorCallback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // With no view attached, the auth request and its callbacks wait in the queue until a view
        // attaches.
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

    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showPushSubscribe(bundle)

        viewCommands.afterApply(command)
    }

    /**
     * The mode value is stored in the command, so a replay shows the mode from this call.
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

    override fun showError(response: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showError(response)

        viewCommands.afterApply(command)
    }

    /**
     * Separate overload for a plain message; a null message is forwarded unchanged.
     */
    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showError(message)

        viewCommands.afterApply(command)
    }
}
