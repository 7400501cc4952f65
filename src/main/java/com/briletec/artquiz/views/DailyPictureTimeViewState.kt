/*
 * Receives every call made to a DailyPictureTimeView, records it in viewCommands and forwards it
 * to each attached view. Each override builds an inner ViewCommand, calls beforeApply so the
 * command's strategy can place it, delivers the call, then calls afterApply.
 * AddToEndSingleStrategy on init keeps only its newest call for replay. OneExecutionStateStrategy
 * on exit and the one-off UI calls removes them after delivery, and the progress pair shares the
 * tag TAG_PROGRESS. A call made while no view is attached is only queued, and it runs when a view
 * attaches.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.DailyPictureTimeViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `DailyPictureTimeView$$State` : MvpViewState<DailyPictureTimeView>(), DailyPictureTimeView {

    /**
     * beforeApply must come before delivery so the queue already holds this init.
     * AddToEndSingleStrategy removes any older InitCommand first, so a reattached view is not
     * shown a stale model.
     */
    override fun init(model: DailyPictureTimeViewModel) {
        val command = InitCommand(model)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which leaves the command in the queue for the next view
        // to attach.
        if (hasNotView()) return
        views.forEach { it.init(model) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the model reference alive while queued. apply is the entry point used when the queue
     * is replayed onto a view.
     */
    inner class InitCommand(val model: DailyPictureTimeViewModel) : ViewCommand<DailyPictureTimeView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DailyPictureTimeView) {
            view.init(model)
        }
    }

    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.exit() }
        // afterApply removes the executed exit, so a view that attaches afterwards is not closed
        // again.
        viewCommands.afterApply(command)
    }

    inner class ExitCommand : ViewCommand<DailyPictureTimeView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureTimeView) {
            view.exit()
        }
    }

    /**
     * Not declared in DailyPictureTimeView itself, so it is inherited through AppView.
     */
    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateSaveVisibility() }
        viewCommands.afterApply(command)
    }

    inner class UpdateSaveVisibilityCommand : ViewCommand<DailyPictureTimeView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureTimeView) {
            view.updateSaveVisibility()
        }
    }

    /**
     * Like the other one-off calls, it is delivered once and then dropped from the queue.
     */
    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSaveSuccessfully() }
        viewCommands.afterApply(command)
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<DailyPictureTimeView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureTimeView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * The callbacks are stored in the command, so when no view is attached they are handed only to
     * the first view that receives it.
     */
    override fun fireBaseAuth(onAuth: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseAuthCommand(onAuth, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.fireBaseAuth(onAuth, onError) }
        viewCommands.afterApply(command)
    }

    inner class FireBaseAuthCommand(val onAuth: (String, Boolean) -> Unit, val onError: (String) -> Unit) : ViewCommand<DailyPictureTimeView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureTimeView) {
            view.fireBaseAuth(onAuth, onError)
        }
    }

    /**
     * Has a separate command class from fireBaseAuth, so each is queued and removed on its own.
     */
    override fun fireBaseExplicitAuth(onAuth: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onAuth, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.fireBaseExplicitAuth(onAuth, onError) }
        viewCommands.afterApply(command)
    }

    inner class FireBaseExplicitAuthCommand(val onAuth: (String, Boolean) -> Unit, val onError: (String) -> Unit) : ViewCommand<DailyPictureTimeView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureTimeView) {
            view.fireBaseExplicitAuth(onAuth, onError)
        }
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNeedToUpgrade() }
        viewCommands.afterApply(command)
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<DailyPictureTimeView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureTimeView) {
            view.showNeedToUpgrade()
        }
    }

    /**
     * The bundle may be null, and it is forwarded exactly as received.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPushSubscribe(bundle) }
        viewCommands.afterApply(command)
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<DailyPictureTimeView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureTimeView) {
            view.showPushSubscribe(bundle)
        }
    }

    /**
     * Shares the tag TAG_PROGRESS and AddToEndSingleByTagStateStrategy with
     * DismissProgressCommand. The other commands use their method names as tags.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress(mode) }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<DailyPictureTimeView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: DailyPictureTimeView) {
            view.showProgress(mode)
        }
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same tag as ShowProgressCommand, so show and dismiss are handled in the queue under
     * one shared tag.
     */
    inner class DismissProgressCommand : ViewCommand<DailyPictureTimeView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: DailyPictureTimeView) {
            view.dismissProgress()
        }
    }

    /**
     * This overload takes a ResponseInfo and is queued as ShowErrorCommand.
     */
    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(info) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<DailyPictureTimeView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureTimeView) {
            view.showError(info)
        }
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The class name ShowError1Command separates it from the ResponseInfo overload, while both
     * keep the tag showError. A null message reaches the view unchanged.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<DailyPictureTimeView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureTimeView) {
            view.showError(message)
        }
    }
}
