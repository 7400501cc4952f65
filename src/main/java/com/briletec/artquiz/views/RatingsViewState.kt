/*
 * Acts as the presenter-facing RatingsView, recording each call as a Moxy ViewCommand and
 * forwarding it to every attached view. Every override runs beforeApply, then returns early when
 * no view is attached, or loops over views and ends with afterApply. The strategy class named in
 * each command decides whether that command stays queued for replay to views that attach later.
 * init is the only call using AddToEndSingleStrategy; the rest use OneExecutionStateStrategy or,
 * for progress, a tag-based strategy.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.RatingsViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `RatingsView$$State` : MvpViewState<RatingsView>(), RatingsView {
    /**
     * Under AddToEndSingleStrategy, beforeApply removes any earlier InitCommand from the queue and
     * appends this one, and afterApply leaves it in place. A view attached later, for example
     * after recreation, is therefore initialised only with the most recent model.
     */
    override fun init(model: RatingsViewModel) {
        val command = InitCommand(model)
        viewCommands.beforeApply(command)

        // Without a view the call only changes the queue; MvpViewState runs the queued commands
        // when a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.init(model)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Holds the model reference, so the RatingsViewModel stays reachable for as long as this
     * command remains queued, which under its strategy lasts until the next init replaces it.
     */
    inner class InitCommand(
        @JvmField val model: RatingsViewModel
    ) : ViewCommand<RatingsView>("init", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RatingsView) {
            view.init(model)
        }

    }

    override fun updateSaveVisibility() {
        // Queued by beforeApply and removed by afterApply after the views run it, so it is
        // delivered once; if no view is attached it waits for the next one.
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateSaveVisibility()
        }
        viewCommands.afterApply(command)
    }


    /**
     * No arguments; its tag equals the method name.
     */
    inner class UpdateSaveVisibilityCommand() : ViewCommand<RatingsView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsView) {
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


    inner class ShowSaveSuccessfullyCommand() : ViewCommand<RatingsView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsView) {
            view.showSaveSuccessfully()
        }

    }

    /**
     * Both callbacks are stored in the command and handed to each attached view, or to the next
     * view to attach if none is present now.
     */
    override fun fireBaseAuth(onSuccess: (provider: String, isLinked: Boolean) -> Unit, onFailure: (error: String) -> Unit) {
        val command = FireBaseAuthCommand(onSuccess, onFailure)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseAuth(onSuccess, onFailure)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Keeps the callbacks, and whatever they capture, alive while it sits in the queue.
     */
    inner class FireBaseAuthCommand(
        @JvmField val onSuccess: (provider: String, isLinked: Boolean) -> Unit,
        @JvmField val onFailure: (error: String) -> Unit
    ) : ViewCommand<RatingsView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsView) {
            view.fireBaseAuth(onSuccess, onFailure)
        }

    }

    /**
     * Same flow as fireBaseAuth, routed through a separate command class so it forms its own queue
     * entry.
     */
    override fun fireBaseExplicitAuth(onSuccess: (provider: String, isLinked: Boolean) -> Unit, onFailure: (error: String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onSuccess, onFailure)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseExplicitAuth(onSuccess, onFailure)
        }
        viewCommands.afterApply(command)
    }


    inner class FireBaseExplicitAuthCommand(
        @JvmField val onSuccess: (provider: String, isLinked: Boolean) -> Unit,
        @JvmField val onFailure: (error: String) -> Unit
    ) : ViewCommand<RatingsView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsView) {
            view.fireBaseExplicitAuth(onSuccess, onFailure)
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


    inner class ShowNeedToUpgradeCommand() : ViewCommand<RatingsView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsView) {
            view.showNeedToUpgrade()
        }

    }

    /**
     * A null bundle is allowed and forwarded without change.
     */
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
     * Keeps the caller's Bundle reference rather than a copy, so a replay uses the bundle as it is
     * at that time.
     */
    inner class ShowPushSubscribeCommand(
        @JvmField val bundle: Bundle?
    ) : ViewCommand<RatingsView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsView) {
            view.showPushSubscribe(bundle)
        }

    }

    /**
     * The progress strategy is AddToEndSingleByTagStateStrategy from com.briletec.mvp, so how
     * these commands are kept or replaced is decided in that class.
     */
    override fun showProgress(isLoading: ProgressMode) {
        val command = ShowProgressCommand(isLoading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(isLoading)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Tagged TAG_PROGRESS rather than with its method name, matching DismissProgressCommand, so a
     * strategy working by tag handles show and dismiss under the same key.
     */
    inner class ShowProgressCommand(
        @JvmField val isLoading: ProgressMode
    ) : ViewCommand<RatingsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(view: RatingsView) {
            view.showProgress(isLoading)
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
     * Uses the same TAG_PROGRESS tag as ShowProgressCommand so both progress calls are grouped.
     */
    inner class DismissProgressCommand() : ViewCommand<RatingsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(view: RatingsView) {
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
     * Shares the tag showError with ShowError1Command; the two classes exist only because
     * showError is overloaded.
     */
    inner class ShowErrorCommand(
        @JvmField val info: ResponseInfo<out Any>
    ) : ViewCommand<RatingsView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsView) {
            view.showError(info)
        }

    }

    /**
     * Overload taking a plain message; null is passed through to the views unchanged.
     */
    override fun showError(errorMessage: String?) {
        val command = ShowError1Command(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(errorMessage)
        }
        viewCommands.afterApply(command)
    }


    /**
     * The suffix 1 separates this String overload's command from ShowErrorCommand; its tag and
     * strategy are the same.
     */
    inner class ShowError1Command(
        @JvmField val errorMessage: String?
    ) : ViewCommand<RatingsView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsView) {
            view.showError(errorMessage)
        }

    }

}
