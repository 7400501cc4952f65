/*
 * Proxies every RewardsView call to the attached views and records it as a command, so a view that
 * attaches later can be brought up to date. Each override builds a command and hands it to
 * viewCommands before dispatch. It returns early when no view is attached; otherwise it calls the
 * same method on each view and then notifies viewCommands again. The strategy class given to each
 * command decides what stays queued: init keeps only its latest model for replay, one-shot
 * commands are dropped once delivered, and both progress commands share one tag. The inner command
 * classes carry each call's arguments so the call can be applied later.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.RewardsViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `RewardsView$$State` : MvpViewState<RewardsView>(), RewardsView {

    /**
     * beforeApply runs first so the command is queued even when no view is attached. Under
     * AddToEndSingleStrategy it replaces any earlier InitCommand, so a view that reattaches
     * receives only the latest model.
     */
    override fun init(model: RewardsViewModel) {
        val command = InitCommand(model)
        viewCommands.beforeApply(command)

        // With no view attached, the method stops here and afterApply is skipped. The queued
        // command is applied when a view attaches, and every override below follows this same
        // order.
        if (hasNotView()) return

        for (view in views) {
            view.init(model)
        }

        // afterApply lets the strategy settle the queue after delivery. An InitCommand stays
        // queued for future views, while one-shot commands are removed at this point.
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once: if no view is attached, the command waits in the queue. After it reaches a
     * view it is removed, so a later reattach does not repeat it.
     */
    override fun updateItems() {
        val command = UpdateItemsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateItems()
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String?) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun hideMessage() {
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideMessage()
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

    /**
     * The callbacks are captured in the command, so a call made while detached later runs with
     * these same lambdas on whichever view attaches.
     */
    override fun fireBaseAuth(authCallback: (String, Boolean) -> Unit, errorCallback: (String) -> Unit) {
        val command = FireBaseAuthCommand(authCallback, errorCallback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseAuth(authCallback, errorCallback)
        }

        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(authCallback: (String, Boolean) -> Unit, errorCallback: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(authCallback, errorCallback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseExplicitAuth(authCallback, errorCallback)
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
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPushSubscribe(bundle)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and dismiss are both recorded under the TAG_PROGRESS tag with
     * AddToEndSingleByTagStateStrategy, so that strategy sees them as one tag rather than as two
     * method names.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(mode)
        }

        viewCommands.afterApply(command)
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
     * This overload uses ShowError1Command, a distinct class, even though it reports the same
     * showError tag as the ResponseInfo overload.
     */
    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the model so AddToEndSingleStrategy can replay init to each newly attached view.
     */
    inner class InitCommand(val model: RewardsViewModel) : ViewCommand<RewardsView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RewardsView) {
            view.init(model)
        }
    }

    inner class UpdateItemsCommand : ViewCommand<RewardsView>("updateItems", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RewardsView) {
            view.updateItems()
        }
    }

    inner class ShowMessageCommand(val message: String?) : ViewCommand<RewardsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RewardsView) {
            view.showMessage(message)
        }
    }

    inner class HideMessageCommand : ViewCommand<RewardsView>("hideMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RewardsView) {
            view.hideMessage()
        }
    }

    inner class UpdateSaveVisibilityCommand : ViewCommand<RewardsView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RewardsView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<RewardsView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RewardsView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * Keeps both lambdas so a deferred delivery passes the original callbacks rather than any
     * created later.
     */
    inner class FireBaseAuthCommand(val authCallback: (String, Boolean) -> Unit, val errorCallback: (String) -> Unit) : ViewCommand<RewardsView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RewardsView) {
            view.fireBaseAuth(authCallback, errorCallback)
        }
    }

    inner class FireBaseExplicitAuthCommand(val authCallback: (String, Boolean) -> Unit, val errorCallback: (String) -> Unit) : ViewCommand<RewardsView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RewardsView) {
            view.fireBaseExplicitAuth(authCallback, errorCallback)
        }
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<RewardsView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RewardsView) {
            view.showNeedToUpgrade()
        }
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<RewardsView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RewardsView) {
            view.showPushSubscribe(bundle)
        }
    }

    /**
     * The name argument is the shared tag rather than the method name, which ties this command to
     * DismissProgressCommand in the queue.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<RewardsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: RewardsView) {
            view.showProgress(mode)
        }
    }

    /**
     * Carries no arguments; its effect on the queue comes only from sharing TAG_PROGRESS with
     * ShowProgressCommand.
     */
    inner class DismissProgressCommand : ViewCommand<RewardsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: RewardsView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<RewardsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RewardsView) {
            view.showError(info)
        }
    }

    /**
     * Same tag as ShowErrorCommand but a separate class, holding a nullable message instead of a
     * ResponseInfo.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<RewardsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RewardsView) {
            view.showError(message)
        }
    }
}
