/*
 * Stands in for AwardView so a presenter can call it whether or not a view is attached. Every
 * method follows one order: wrap the arguments in a command, call beforeApply so the queue's
 * strategy records it, return if no view is attached, forward the call to each attached view, then
 * call afterApply. Queued commands are replayed through apply when a view attaches later. Eight
 * commands use OneExecutionStateStrategy; the two progress commands share the TAG_PROGRESS tag and
 * a tag-based strategy.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `AwardView$$State` : MvpViewState<AwardView>(), AwardView {

    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        // This runs before the view check so the command is recorded even when nothing is
        // attached; moving it below the check would drop calls made while detached.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here and skips afterApply, so under
        // OneExecutionStateStrategy the command stays queued and runs once when a view attaches.
        if (hasNotView()) return

        views.forEach { it.updateSaveVisibility() }
        // For OneExecutionStateStrategy this removes the delivered command, so a later reattach
        // does not show the same update a second time.
        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command tag, here the method name; apply repeats the
     * original call on a view that attaches afterwards.
     */
    inner class UpdateSaveVisibilityCommand : ViewCommand<AwardView>(
            "updateSaveVisibility",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: AwardView) = view.updateSaveVisibility()
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSaveSuccessfully() }
        viewCommands.afterApply(command)
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<AwardView>(
            "showSaveSuccessfully",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: AwardView) = view.showSaveSuccessfully()
    }

    override fun fireBaseAuth(callback: (uid: String, needToUpgradeApp: Boolean) -> Unit, onError: (error: String) -> Unit) {
        val command = FireBaseAuthCommand(callback, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.fireBaseAuth(callback, onError) }
        viewCommands.afterApply(command)
    }

    /**
     * Both lambdas are held until replay, so anything they capture stays referenced while the
     * command waits in the queue; apply passes them to the view unchanged.
     */
    inner class FireBaseAuthCommand(val callback: (uid: String, needToUpgradeApp: Boolean) -> Unit,
                                    val onError: (error: String) -> Unit) : ViewCommand<AwardView>(
            "fireBaseAuth",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: AwardView) = view.fireBaseAuth(callback, onError)
    }

    override fun fireBaseExplicitAuth(callback: (uid: String, needToUpgradeApp: Boolean) -> Unit, onError: (error: String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(callback, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.fireBaseExplicitAuth(callback, onError) }
        viewCommands.afterApply(command)
    }

    inner class FireBaseExplicitAuthCommand(val callback: (uid: String, needToUpgradeApp: Boolean) -> Unit,
                                            val onError: (error: String) -> Unit) : ViewCommand<AwardView>(
            "fireBaseExplicitAuth",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: AwardView) = view.fireBaseExplicitAuth(callback, onError)
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNeedToUpgrade() }
        viewCommands.afterApply(command)
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<AwardView>(
            "showNeedToUpgrade",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: AwardView) = view.showNeedToUpgrade()
    }

    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPushSubscribe(bundle) }
        viewCommands.afterApply(command)
    }

    /**
     * A null bundle is stored as given, and apply hands the same reference to the view, so changes
     * made to it after the call are what a replay sees.
     */
    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<AwardView>(
            "showPushSubscribe",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: AwardView) = view.showPushSubscribe(bundle)
    }

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress(mode) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag is TAG_PROGRESS rather than the method name, the same string DismissProgressCommand
     * uses, so the tag-based strategy handles show and dismiss under one key; changing only one of
     * them splits that key.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<AwardView>(
            "TAG_PROGRESS",
            AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: AwardView) = view.showProgress(mode)
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.dismissProgress() }
        viewCommands.afterApply(command)
    }

    inner class DismissProgressCommand : ViewCommand<AwardView>(
            "TAG_PROGRESS",
            AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: AwardView) = view.dismissProgress()
    }

    override fun showError(response: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(response) }
        viewCommands.afterApply(command)
    }

    /**
     * Both showError overloads carry the tag showError, so the tag alone does not tell the
     * response form from the String? form handled by ShowError1Command; only the command class
     * does.
     */
    inner class ShowErrorCommand(val response: ResponseInfo<out Any>) : ViewCommand<AwardView>(
            "showError",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: AwardView) = view.showError(response)
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val message: String?) : ViewCommand<AwardView>(
            "showError",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: AwardView) = view.showError(message)
    }
}
