/*
 * Records each call on an invite-error view as a command and forwards it to every attached view,
 * so calls made while no view is attached are held for later. Each method builds its command,
 * passes it to the queue's strategy through beforeApply, returns early if no view is attached, and
 * otherwise calls every attached view and then afterApply. Init keeps only its newest command and
 * replays it on each attach. The other commands stay queued until they have run once. The progress
 * pair share one tag, and both error overloads share the tag showError.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.InviteErrorViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this object in place of the view; the overrides from updateSaveVisibility onward
 * come from AppView, since InviteErrorView declares only init, exitFromBattle and exit.
 */
class `InviteErrorView$$State` : MvpViewState<InviteErrorView>(), InviteErrorView {
    override fun init(model: InviteErrorViewModel) {
        val command = InitCommand(model)
        // The command is queued before the view check, so a call made while detached is still
        // recorded; AddToEndSingleStrategy first drops any earlier InitCommand, so init(a) then
        // init(b) leaves only init(b) queued.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply; that changes nothing for init, but it is what keeps the
        // one-execution commands below queued until a view attaches.
        if (hasNotView()) return
        // Every attached view gets the call, and afterApply then runs once for the whole batch,
        // not once per view.
        for (view in views) {
            view.init(model)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Its strategy leaves the command queued after it runs, so a view that detaches and reattaches
     * receives init with the newest model again.
     */
    inner class InitCommand(val model: InviteErrorViewModel) : ViewCommand<InviteErrorView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InviteErrorView) {
            view.init(model)
        }
    }

    override fun exitFromBattle() {
        val command = ExitFromBattleCommand()
        // If no view is attached, the command waits in the queue; the first view to attach runs
        // it, and it is then removed, so a later attach does not exit the battle a second time.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.exitFromBattle()
        }
        // Under the one-execution strategy this removes the command from the queue, because the
        // attached views have already received it.
        viewCommands.afterApply(command)
    }

    inner class ExitFromBattleCommand : ViewCommand<InviteErrorView>("exitFromBattle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteErrorView) {
            view.exitFromBattle()
        }
    }

    /**
     * Exit and exitFromBattle are separate command classes, so queuing one never drops a pending
     * call of the other.
     */
    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.exit()
        }
        viewCommands.afterApply(command)
    }

    inner class ExitCommand : ViewCommand<InviteErrorView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteErrorView) {
            view.exit()
        }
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

    /**
     * Carries no arguments, yet each call still queues its own copy: two calls while detached give
     * the view two calls when it attaches.
     */
    inner class UpdateSaveVisibilityCommand : ViewCommand<InviteErrorView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteErrorView) {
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

    inner class ShowSaveSuccessfullyCommand : ViewCommand<InviteErrorView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteErrorView) {
            view.showSaveSuccessfully()
        }
    }

    override fun fireBaseAuth(onResult: (token: String, isAdmin: Boolean) -> Unit, onError: (message: String) -> Unit) {
        // The two callbacks are stored in the command, so a call made while detached reaches the
        // view with these same callbacks once it attaches, and they stay referenced until it runs.
        val command = FireBaseAuthCommand(onResult, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.fireBaseAuth(onResult, onError)
        }
        viewCommands.afterApply(command)
    }

    inner class FireBaseAuthCommand(val onResult: (token: String, isAdmin: Boolean) -> Unit, val onError: (message: String) -> Unit) : ViewCommand<InviteErrorView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteErrorView) {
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
     * Its own class and tag keep it apart from FireBaseAuthCommand, so a pending plain auth call
     * and a pending explicit auth call are queued side by side.
     */
    inner class FireBaseExplicitAuthCommand(val onResult: (token: String, isAdmin: Boolean) -> Unit, val onError: (message: String) -> Unit) : ViewCommand<InviteErrorView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteErrorView) {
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

    inner class ShowNeedToUpgradeCommand : ViewCommand<InviteErrorView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteErrorView) {
            view.showNeedToUpgrade()
        }
    }

    override fun showPushSubscribe(bundle: Bundle?) {
        // A null bundle is queued and delivered unchanged.
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPushSubscribe(bundle)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<InviteErrorView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteErrorView) {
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
     * Uses the tag TAG_PROGRESS and the AddToEndSingleByTagStateStrategy class, both shared with
     * DismissProgressCommand, unlike the other commands, which are tagged with their method name.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<InviteErrorView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: InviteErrorView) {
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
     * Same tag and strategy as ShowProgressCommand; the two differ only in class and in whether a
     * ProgressMode is carried.
     */
    inner class DismissProgressCommand : ViewCommand<InviteErrorView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: InviteErrorView) {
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
     * Both showError overloads use the tag showError, but as one-execution commands each call is
     * still queued on its own and removed after it runs.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<InviteErrorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteErrorView) {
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
     * The 1 suffix gives this overload a command class distinct from ShowErrorCommand; a null
     * message is queued and delivered as null.
     */
    inner class ShowError1Command(val s: String?) : ViewCommand<InviteErrorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteErrorView) {
            view.showError(s)
        }
    }
}
