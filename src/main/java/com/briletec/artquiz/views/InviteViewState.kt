/*
 * Records each call on an invite view as a command and forwards it to every attached view, so
 * calls made with no view attached wait for the next attach. Every method builds its command and
 * passes it to beforeApply. It then returns early if no view is attached, or else calls each
 * attached view and then afterApply. All commands except the progress pair are one-execution and
 * leave the queue once delivered. showProgress and dismissProgress share the tag TAG_PROGRESS and
 * the AddToEndSingleByTagStateStrategy class.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every override here comes from AppView, since InviteView declares no methods of its own.
 */
class `InviteView$$State` : MvpViewState<InviteView>(), InviteView {


    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        // Queuing comes before the view check, so nothing is lost while the view is detached, for
        // example between destroy and recreate.
        viewCommands.beforeApply(command)
        // Skipping afterApply on this path keeps a one-execution command in the queue until a view
        // attaches and runs it.
        if (hasNotView()) return
        // Each attached view receives the call once; afterApply follows the whole loop.
        for (view in views) {
            view.updateSaveVisibility()
        }
        // For one-execution commands this removes the command from the queue, so it is not
        // replayed on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * Two calls while detached queue two copies, and both reach the view on attach.
     */
    inner class UpdateSaveVisibilityCommand : ViewCommand<InviteView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteView) {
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

    inner class ShowSaveSuccessfullyCommand : ViewCommand<InviteView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteView) {
            view.showSaveSuccessfully()
        }
    }

    override fun fireBaseAuth(onResult: (token: String, isAdmin: Boolean) -> Unit, onError: (message: String) -> Unit) {
        // Stores both callbacks, so a call made while detached still reaches the view with them
        // later, and they stay referenced until the command runs.
        val command = FireBaseAuthCommand(onResult, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.fireBaseAuth(onResult, onError)
        }
        viewCommands.afterApply(command)
    }

    inner class FireBaseAuthCommand(val onResult: (token: String, isAdmin: Boolean) -> Unit, val onError: (message: String) -> Unit) : ViewCommand<InviteView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteView) {
            view.fireBaseAuth(onResult, onError)
        }
    }

    override fun fireBaseExplicitAuth(onResult: (token: String, isAdmin: Boolean) -> Unit, onError: (message: String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onResult, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.fireBaseExplicitAuth(onResult, onError)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Separate class and tag from FireBaseAuthCommand, so the two auth calls are queued
     * independently.
     */
    inner class FireBaseExplicitAuthCommand(val onResult: (token: String, isAdmin: Boolean) -> Unit, val onError: (message: String) -> Unit) : ViewCommand<InviteView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteView) {
            view.fireBaseExplicitAuth(onResult, onError)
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

    inner class ShowNeedToUpgradeCommand : ViewCommand<InviteView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteView) {
            view.showNeedToUpgrade()
        }
    }

    override fun showPushSubscribe(bundle: Bundle?) {
        // A null bundle is queued and passed through as null.
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPushSubscribe(bundle)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<InviteView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteView) {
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
     * Shares TAG_PROGRESS and its strategy class with DismissProgressCommand; the other commands
     * use their method name as tag.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<InviteView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: InviteView) {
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
     * Carries no ProgressMode; only its class sets it apart from ShowProgressCommand under the
     * shared tag.
     */
    inner class DismissProgressCommand : ViewCommand<InviteView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: InviteView) {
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
     * Shares the tag showError with ShowError1Command, but each one-execution call is queued
     * separately.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<InviteView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteView) {
            view.showError(info)
        }
    }

    override fun showError(s: String?) {
        val command = ShowError1Command(s)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(s)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null message is queued and delivered as null; the 1 suffix keeps this command class apart
     * from ShowErrorCommand.
     */
    inner class ShowError1Command(val s: String?) : ViewCommand<InviteView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteView) {
            view.showError(s)
        }
    }
}
