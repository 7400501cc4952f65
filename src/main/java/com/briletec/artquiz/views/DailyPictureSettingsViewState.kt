/*
 * Receives every call made to a DailyPictureSettingsView and records it as a command, so views
 * that attach later can be brought up to date. Each override wraps its arguments in an inner
 * ViewCommand and passes it to viewCommands.beforeApply, which lets the command's strategy place
 * it in the queue. It then forwards the call to each attached view and finally calls afterApply.
 * The strategy named in each command decides what stays queued: init keeps only its newest call,
 * the two progress calls share one tag, and all other calls use OneExecutionStateStrategy and are
 * removed once delivered.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.DailyPictureSettingsViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `DailyPictureSettingsView$$State` : MvpViewState<DailyPictureSettingsView>(), DailyPictureSettingsView {

    /**
     * The order is beforeApply, then delivery, then afterApply. With AddToEndSingleStrategy,
     * beforeApply removes any earlier InitCommand before adding this one, so a view attaching
     * later receives only the latest model.
     */
    override fun init(model: DailyPictureSettingsViewModel) {
        val command = InitCommand(model)
        viewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply, so the command stays queued
        // until a view attaches.
        if (hasNotView()) return
        // Attached views get the call directly, and the queued copy serves views that attach
        // later.
        views.forEach { it.init(model) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the model by reference for as long as the command sits in the queue. Replay calls
     * apply on a newly attached view.
     */
    inner class InitCommand(val model: DailyPictureSettingsViewModel) : ViewCommand<DailyPictureSettingsView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DailyPictureSettingsView) {
            view.init(model)
        }
    }

    /**
     * This method is not declared in DailyPictureSettingsView itself, so it comes in through
     * AppView.
     */
    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateSaveVisibility() }
        // For a OneExecution command, afterApply drops it from the queue, so a view that
        // reattaches does not get this update a second time.
        viewCommands.afterApply(command)
    }

    inner class UpdateSaveVisibilityCommand : ViewCommand<DailyPictureSettingsView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureSettingsView) {
            view.updateSaveVisibility()
        }
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSaveSuccessfully() }
        viewCommands.afterApply(command)
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<DailyPictureSettingsView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureSettingsView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * Both callbacks travel inside the command. If no view is attached they stay queued and reach
     * only the view that later receives the command.
     */
    override fun fireBaseAuth(onAuth: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseAuthCommand(onAuth, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.fireBaseAuth(onAuth, onError) }
        viewCommands.afterApply(command)
    }

    inner class FireBaseAuthCommand(val onAuth: (String, Boolean) -> Unit, val onError: (String) -> Unit) : ViewCommand<DailyPictureSettingsView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureSettingsView) {
            view.fireBaseAuth(onAuth, onError)
        }
    }

    /**
     * Follows the same flow as fireBaseAuth but has its own command class, so the two calls are
     * queued and removed independently.
     */
    override fun fireBaseExplicitAuth(onAuth: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onAuth, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.fireBaseExplicitAuth(onAuth, onError) }
        viewCommands.afterApply(command)
    }

    inner class FireBaseExplicitAuthCommand(val onAuth: (String, Boolean) -> Unit, val onError: (String) -> Unit) : ViewCommand<DailyPictureSettingsView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureSettingsView) {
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

    inner class ShowNeedToUpgradeCommand : ViewCommand<DailyPictureSettingsView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureSettingsView) {
            view.showNeedToUpgrade()
        }
    }

    /**
     * A null bundle is stored and forwarded unchanged.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPushSubscribe(bundle) }
        viewCommands.afterApply(command)
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<DailyPictureSettingsView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureSettingsView) {
            view.showPushSubscribe(bundle)
        }
    }

    /**
     * ShowProgressCommand and DismissProgressCommand share the tag TAG_PROGRESS and
     * AddToEndSingleByTagStateStrategy. Every other command here uses its method name as its tag.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress(mode) }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<DailyPictureSettingsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: DailyPictureSettingsView) {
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
     * Shares TAG_PROGRESS and its strategy class with ShowProgressCommand, so the queue sees show
     * and dismiss under one tag.
     */
    inner class DismissProgressCommand : ViewCommand<DailyPictureSettingsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: DailyPictureSettingsView) {
            view.dismissProgress()
        }
    }

    /**
     * This is the first of two showError overloads. It carries a ResponseInfo and is queued as
     * ShowErrorCommand.
     */
    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(info) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<DailyPictureSettingsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureSettingsView) {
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
     * Named ShowError1Command to keep it apart from the ResponseInfo overload, though both use the
     * tag showError. A null message is passed through as is.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<DailyPictureSettingsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureSettingsView) {
            view.showError(message)
        }
    }
}
