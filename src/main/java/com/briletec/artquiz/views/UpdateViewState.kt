/*
 * Wraps the calls of UpdateView in ViewCommands so a presenter can call them whether or not a view
 * is attached; all of them are declared by AppView, since UpdateView adds none. Each override
 * builds its command, lets viewCommands apply the strategy, forwards the call to every attached
 * view if there is one, and finishes with afterApply. With no view attached, the command waits in
 * the queue and is applied when a view attaches. Only the progress pair use
 * AddToEndSingleByTagStateStrategy, under the shared tag TAG_PROGRESS. The rest are one-execution.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `UpdateView$$State` : MvpViewState<UpdateView>(), UpdateView {

    /**
     * Runs once per call. After delivery afterApply removes it, so a recreated view does not
     * repeat it.
     */
    inner class UpdateSaveVisibilityCommand : ViewCommand<UpdateView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) { override fun apply(view: UpdateView) { view.updateSaveVisibility() } }
    override fun updateSaveVisibility() {
        val viewCommand = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(viewCommand)

        // Returning here skips afterApply, so the one-execution command is not removed and runs
        // when a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.updateSaveVisibility()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<UpdateView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) { override fun apply(view: UpdateView) { view.showSaveSuccessfully() } }
    override fun showSaveSuccessfully() {
        val viewCommand = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showSaveSuccessfully()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The callbacks are stored in the command, so a pending command keeps them alive until an
     * attached view receives it.
     */
    inner class FireBaseAuthCommand(val onSuccess: (String, Boolean) -> Unit, val onFailure: (String) -> Unit) : ViewCommand<UpdateView>("fireBaseAuth", OneExecutionStateStrategy::class.java) { override fun apply(view: UpdateView) { view.fireBaseAuth(onSuccess, onFailure) } }
    override fun fireBaseAuth(onSuccess: (String, Boolean) -> Unit, onFailure: (String) -> Unit) {
        val viewCommand = FireBaseAuthCommand(onSuccess, onFailure)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseAuth(onSuccess, onFailure)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Queued the same way as fireBaseAuth, but under its own tag, and it forwards to
     * fireBaseExplicitAuth.
     */
    inner class FireBaseExplicitAuthCommand(val onSuccess: (String, Boolean) -> Unit, val onFailure: (String) -> Unit) : ViewCommand<UpdateView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) { override fun apply(view: UpdateView) { view.fireBaseExplicitAuth(onSuccess, onFailure) } }
    override fun fireBaseExplicitAuth(onSuccess: (String, Boolean) -> Unit, onFailure: (String) -> Unit) {
        val viewCommand = FireBaseExplicitAuthCommand(onSuccess, onFailure)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseExplicitAuth(onSuccess, onFailure)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<UpdateView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) { override fun apply(view: UpdateView) { view.showNeedToUpgrade() } }
    override fun showNeedToUpgrade() {
        val viewCommand = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showNeedToUpgrade()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * A null bundle is allowed and forwarded unchanged.
     */
    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<UpdateView>("showPushSubscribe", OneExecutionStateStrategy::class.java) { override fun apply(view: UpdateView) { view.showPushSubscribe(bundle) } }
    override fun showPushSubscribe(bundle: Bundle?) {
        val viewCommand = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showPushSubscribe(bundle)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Tagged TAG_PROGRESS rather than showProgress, the same tag DismissProgressCommand uses, and
     * handled by AddToEndSingleByTagStateStrategy instead of one-execution.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<UpdateView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) { override fun apply(view: UpdateView) { view.showProgress(mode) } }
    override fun showProgress(mode: ProgressMode) {
        val viewCommand = ShowProgressCommand(mode)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(mode)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries no argument. Its effect on a queued ShowProgressCommand depends on how
     * AddToEndSingleByTagStateStrategy treats the shared tag.
     */
    inner class DismissProgressCommand : ViewCommand<UpdateView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) { override fun apply(view: UpdateView) { view.dismissProgress() } }
    override fun dismissProgress() {
        val viewCommand = DismissProgressCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.dismissProgress()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Uses the same tag, showError, as ShowError1Command. An error reported while no view is
     * attached is applied once on attach and then removed.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<UpdateView>("showError", OneExecutionStateStrategy::class.java) { override fun apply(view: UpdateView) { view.showError(info) } }
    override fun showError(info: ResponseInfo<out Any>) {
        val viewCommand = ShowErrorCommand(info)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(info)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * A null message is accepted and passed to each view as is.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<UpdateView>("showError", OneExecutionStateStrategy::class.java) { override fun apply(view: UpdateView) { view.showError(message) } }
    override fun showError(message: String?) {
        val viewCommand = ShowError1Command(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(viewCommand)
    }
}
