/*
 * Lets a presenter call HintsInfoView methods whether or not a view is attached. Each method wraps
 * its arguments in a command and lets the command's strategy update the queue held in
 * viewCommands. It then forwards the call to each attached view and lets the strategy update the
 * queue again. When a view attaches, Moxy's view state replays whatever is still queued. Most
 * commands here use OneExecutionStateStrategy, so they leave the queue once run. The two progress
 * commands share the tag TAG_PROGRESS under AddToEndSingleByTagStateStrategy.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.HintsInfoViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Each override keeps the same order: beforeApply, an early return when nothing is attached, the
 * loop over views, then afterApply. Moving afterApply above the return would drop one-shot
 * commands before any view had seen them.
 */
class `HintsInfoView$$State` : MvpViewState<HintsInfoView>(), HintsInfoView {
    /**
     * InitCommand holds a reference to the model until the command leaves the queue. A call made
     * while detached therefore keeps the model alive until a view attaches.
     */
    override fun init(model: HintsInfoViewModel) {
        val command = InitCommand(model)
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped and the command stays queued for the next
        // attach.
        if (hasNotView()) return
        for (view in views) view.init(model)
        // Under OneExecutionStateStrategy this removes the command just queued, so a view
        // attaching later will not receive init again.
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

    /**
     * Both lambdas are stored in the command. If no view is attached, the queue keeps them
     * referenced until one attaches and the call is replayed.
     */
    override fun fireBaseAuth(callback: (String, Boolean) -> Unit, errorCallback: (String) -> Unit) {
        val command = FireBaseAuthCommand(callback, errorCallback)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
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

    /**
     * A null bundle is passed through unchanged, both to the command and to each view.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPushSubscribe(bundle)
        viewCommands.afterApply(command)
    }

    /**
     * This command and DismissProgressCommand use the shared tag TAG_PROGRESS rather than their
     * method names. Both are handled by AddToEndSingleByTagStateStrategy.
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

    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        // For example, two showError calls made while detached leave two commands. They replay in
        // call order on attach, and each leaves the queue after it runs.
        if (hasNotView()) return
        for (view in views) view.showError(info)
        viewCommands.afterApply(command)
    }

    /**
     * This overload queues ShowError1Command. Both showError commands carry the tag showError, but
     * OneExecutionStateStrategy removes a command by instance, not by tag.
     */
    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(message)
        viewCommands.afterApply(command)
    }

    /**
     * Replays init with the stored model on a view that attaches before the command has been
     * applied.
     */
    inner class InitCommand(val model: HintsInfoViewModel) :
        ViewCommand<HintsInfoView>("init", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HintsInfoView) {
            view.init(model)
        }
    }

    inner class UpdateSaveVisibilityCommand :
        ViewCommand<HintsInfoView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HintsInfoView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand :
        ViewCommand<HintsInfoView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HintsInfoView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * The captured callbacks are handed to the view exactly as the presenter passed them.
     */
    inner class FireBaseAuthCommand(
        val callback: (String, Boolean) -> Unit,
        val errorCallback: (String) -> Unit
    ) :
        ViewCommand<HintsInfoView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: HintsInfoView) {
            view.fireBaseAuth(callback, errorCallback)
        }
    }

    inner class FireBaseExplicitAuthCommand(
        val callback: (String, Boolean) -> Unit,
        val errorCallback: (String) -> Unit
    ) :
        ViewCommand<HintsInfoView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: HintsInfoView) {
            view.fireBaseExplicitAuth(callback, errorCallback)
        }
    }

    inner class ShowNeedToUpgradeCommand :
        ViewCommand<HintsInfoView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HintsInfoView) {
            view.showNeedToUpgrade()
        }
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) :
        ViewCommand<HintsInfoView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HintsInfoView) {
            view.showPushSubscribe(bundle)
        }
    }

    inner class ShowProgressCommand(val mode: ProgressMode) :
        ViewCommand<HintsInfoView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: HintsInfoView) {
            view.showProgress(mode)
        }
    }

    /**
     * Shares TAG_PROGRESS and its strategy with ShowProgressCommand, so the strategy sees show and
     * dismiss under one tag.
     */
    inner class DismissProgressCommand :
        ViewCommand<HintsInfoView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: HintsInfoView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) :
        ViewCommand<HintsInfoView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HintsInfoView) {
            view.showError(info)
        }
    }

    /**
     * Wraps the nullable-message overload, separate from ShowErrorCommand, which wraps
     * ResponseInfo. The message is passed on as given, null included.
     */
    inner class ShowError1Command(val message: String?) :
        ViewCommand<HintsInfoView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HintsInfoView) {
            view.showError(message)
        }
    }
}
