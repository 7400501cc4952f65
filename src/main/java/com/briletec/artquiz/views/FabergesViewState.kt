/*
 * Records each call on the Faberges view as a Moxy command and forwards it to every attached view.
 * Each method builds a command and hands it to viewCommands.beforeApply, which queues it by its
 * strategy. It then returns early when no view is attached, so the queued command can be applied
 * when a view attaches later. Otherwise it calls the same method on all views, then calls
 * afterApply so the strategy decides whether the command stays queued. init uses
 * AddToEndSingleStrategy, the two progress commands share the tag TAG_PROGRESS, and every other
 * command uses OneExecutionStateStrategy.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.billing.BasePurchaseFlowInfo
import com.briletec.artquiz.viewmodels.FabergesViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends MvpViewState, which owns the views set and the command queue. It also implements
 * FabergesView, so a presenter calls it exactly as it would call a view.
 */
class `FabergesView$$State`: MvpViewState<FabergesView>(), FabergesView {
    override fun init(model: FabergesViewModel) {
        val command = InitCommand(model)
        // Queueing comes before the view check, so a call made while no view is attached is still
        // kept rather than lost.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, leaving the command in the queue for the next attach.
        if (hasNotView()) return

        views.forEach {
            it.init(model)
        }
        // With AddToEndSingleStrategy the command stays queued after this, so a view that attaches
        // later still receives the last init.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the model so apply can repeat init on a view restored from the queue.
     * AddToEndSingleStrategy drops an earlier init when a new one is queued, so after init(a) then
     * init(b) only b is replayed.
     */
    inner class InitCommand(val arg0: FabergesViewModel)
        : ViewCommand<FabergesView>(
        "init", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FabergesView) {
            view.init(arg0)
        }
    }

    override fun launchPurchaseFlow(info: BasePurchaseFlowInfo) {
        val command = LaunchPurchaseFlowCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.launchPurchaseFlow(info)
        }
        // Under OneExecutionStateStrategy afterApply removes the command, so a purchase already
        // shown to a view is not launched again on re-attach.
        viewCommands.afterApply(command)
    }

    /**
     * A call made while detached is delivered once to the next attaching view and then discarded.
     */
    inner class LaunchPurchaseFlowCommand(val arg0: BasePurchaseFlowInfo)
        : ViewCommand<FabergesView>(
        "launchPurchaseFlow", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FabergesView) {
            view.launchPurchaseFlow(arg0)
        }
    }

    override fun exit(newCount: Int) {
        val command = ExitCommand(newCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.exit(newCount)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the count unchanged, for example exit(3) queued while detached reaches the next
     * attached view as view.exit(3).
     */
    inner class ExitCommand(val arg0: Int)
        : ViewCommand<FabergesView>(
        "exit", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FabergesView) {
            view.exit(arg0)
        }
    }

    /**
     * The methods from here on are inherited through AppView rather than declared in FabergesView,
     * yet follow the same queue-then-forward pattern.
     */
    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.updateSaveVisibility()
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateSaveVisibilityCommand
        : ViewCommand<FabergesView>(
        "updateSaveVisibility", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FabergesView) {
            view.updateSaveVisibility()
        }
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showSaveSuccessfully()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSaveSuccessfullyCommand
        : ViewCommand<FabergesView>(
        "showSaveSuccessfully", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FabergesView) {
            view.showSaveSuccessfully()
        }
    }

    override fun fireBaseAuth(onResult: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseAuthCommand(onResult, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.fireBaseAuth(onResult, onError)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both callbacks are held by the command while it waits in the queue and are passed to
     * whichever view finally applies it.
     */
    inner class FireBaseAuthCommand(val arg0: (String, Boolean) -> Unit, val arg1: (String) -> Unit)
        : ViewCommand<FabergesView>(
        "fireBaseAuth", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FabergesView) {
            view.fireBaseAuth(arg0, arg1)
        }
    }

    override fun fireBaseExplicitAuth(onResult: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onResult, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.fireBaseExplicitAuth(onResult, onError)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same shape as FireBaseAuthCommand but a separate class and tag, so the two auth requests are
     * queued independently.
     */
    inner class FireBaseExplicitAuthCommand(val arg0: (String, Boolean) -> Unit, val arg1: (String) -> Unit)
        : ViewCommand<FabergesView>(
        "fireBaseExplicitAuth", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FabergesView) {
            view.fireBaseExplicitAuth(arg0, arg1)
        }
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showNeedToUpgrade()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNeedToUpgradeCommand
        : ViewCommand<FabergesView>(
        "showNeedToUpgrade", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FabergesView) {
            view.showNeedToUpgrade()
        }
    }

    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showPushSubscribe(bundle)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The bundle may be null and is passed through as given.
     */
    inner class ShowPushSubscribeCommand(val arg0: Bundle?)
        : ViewCommand<FabergesView>(
        "showPushSubscribe", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FabergesView) {
            view.showPushSubscribe(arg0)
        }
    }

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showProgress(mode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Passes TAG_PROGRESS as its tag instead of the method name. DismissProgressCommand passes the
     * same tag and strategy class, so show and dismiss share one key in the queue.
     */
    inner class ShowProgressCommand(val arg0: ProgressMode)
        : ViewCommand<FabergesView>(
        "TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(view: FabergesView) {
            view.showProgress(arg0)
        }
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.dismissProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares TAG_PROGRESS and AddToEndSingleByTagStateStrategy with ShowProgressCommand.
     */
    inner class DismissProgressCommand
        : ViewCommand<FabergesView>(
        "TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(view: FabergesView) {
            view.dismissProgress()
        }
    }

    /**
     * One of two showError overloads. This one takes a ResponseInfo with any payload type, and the
     * next takes a nullable message.
     */
    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showError(info)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val arg0: ResponseInfo<out Any>)
        : ViewCommand<FabergesView>(
        "showError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FabergesView) {
            view.showError(arg0)
        }
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The class name differs from ShowErrorCommand, but its tag is also showError and it uses the
     * same one-execution strategy.
     */
    inner class ShowError1Command(val arg0: String?)
        : ViewCommand<FabergesView>(
        "showError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FabergesView) {
            view.showError(arg0)
        }
    }
}
