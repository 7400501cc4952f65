/*
 * Records and forwards every command for the category preview screen to the attached views. Each
 * override first wraps its arguments in a command object and hands it to the view-command queue.
 * It then calls the same method on every attached view, or stops if none is attached, and finally
 * lets the queue's strategy tidy up. This lets a view that attaches later, such as one recreated
 * after a configuration change, receive the commands its strategy kept.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.CategoryPreviewViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements both the screen's own methods and the inherited base view methods. Each new method
 * added to the view interface needs a matching override and command class here.
 */
class `CategoryPreviewView$$State` : MvpViewState<CategoryPreviewView>(), CategoryPreviewView {

    override fun init(model: CategoryPreviewViewModel) {
        val command = InitCommand(model)
        // The command is queued before the views are checked. That way it is stored even when no
        // view is attached and can be replayed on attach.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here, and afterApply is skipped. A one-shot
        // command therefore stays queued until a view attaches and runs it.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call, so several views see the same model.
        for (view in views) {
            view.init(model)
        }

        // For one-execution commands this drops the command from the queue once it has run, so it
        // is not replayed on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, a new init replaces any earlier queued InitCommand. A
     * reattaching view then gets only the latest model, not every model ever sent.
     */
    inner class InitCommand(val model: CategoryPreviewViewModel) : ViewCommand<CategoryPreviewView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.init(model)
        }
    }

    override fun scrollToLast() {
        val command = ScrollToLastCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.scrollToLast()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-shot command, so a view attached later does not scroll again once the command has run.
     */
    inner class ScrollToLastCommand : ViewCommand<CategoryPreviewView>("scrollToLast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.scrollToLast()
        }
    }

    override fun showWriteOffAnim(count: Int) {
        // The count is captured in the command unchanged, so a replay shows the same value the
        // presenter passed.
        val command = ShowWriteOffAnimCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWriteOffAnim(count)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowWriteOffAnimCommand(val count: Int) : ViewCommand<CategoryPreviewView>("showWriteOffAnim", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.showWriteOffAnim(count)
        }
    }

    override fun exitWithResult() {
        // If no view is attached, the exit request waits in the queue and fires on the next
        // attach.
        val command = ExitWithResultCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.exitWithResult()
        }

        viewCommands.afterApply(command)
    }

    inner class ExitWithResultCommand : ViewCommand<CategoryPreviewView>("exitWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.exitWithResult()
        }
    }

    override fun showBuyFaberge() {
        val command = ShowBuyFabergeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBuyFaberge()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowBuyFabergeCommand : ViewCommand<CategoryPreviewView>("showBuyFaberge", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.showBuyFaberge()
        }
    }

    override fun updateSaveVisibility() {
        // Follows the same queue-then-forward order as the other one-shot commands.
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateSaveVisibility()
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateSaveVisibilityCommand : ViewCommand<CategoryPreviewView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.updateSaveVisibility()
        }
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSaveSuccessfully()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<CategoryPreviewView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.showSaveSuccessfully()
        }
    }

    //region AppView

    override fun fireBaseAuth(onSuccess: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        // The two callbacks are stored in the command. They stay referenced while the command is
        // queued, until a view runs it.
        val command = FireBaseAuthCommand(onSuccess, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.fireBaseAuth(onSuccess, onError)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the success and error callbacks through to whichever view finally runs the command.
     */
    inner class FireBaseAuthCommand(val onSuccess: (String, Boolean) -> Unit, val onError: (String) -> Unit)
        : ViewCommand<CategoryPreviewView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.fireBaseAuth(onSuccess, onError)
        }
    }

    override fun fireBaseExplicitAuth(onSuccess: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        // Same flow as fireBaseAuth, but a separate command class and tag keep the two requests
        // from being treated as one.
        val command = FireBaseExplicitAuthCommand(onSuccess, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.fireBaseExplicitAuth(onSuccess, onError)
        }

        viewCommands.afterApply(command)
    }

    inner class FireBaseExplicitAuthCommand(val onSuccess: (String, Boolean) -> Unit, val onError: (String) -> Unit)
        : ViewCommand<CategoryPreviewView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.fireBaseExplicitAuth(onSuccess, onError)
        }
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNeedToUpgrade()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<CategoryPreviewView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.showNeedToUpgrade()
        }
    }

    override fun showPushSubscribe(bundle: Bundle?) {
        // A null bundle is stored and passed through as is; no check is made here.
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPushSubscribe(bundle)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<CategoryPreviewView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.showPushSubscribe(bundle)
        }
    }

    override fun showProgress(mode: ProgressMode) {
        // Progress commands use a tag-based strategy under the shared tag TAG_PROGRESS rather than
        // their method name.
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(mode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The shared TAG_PROGRESS tag groups show and dismiss under one key for the custom strategy
     * class.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<CategoryPreviewView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.showProgress(mode)
        }
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.dismissProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses the same tag as ShowProgressCommand, so the strategy sees a dismiss as the same kind of
     * state as a show.
     */
    inner class DismissProgressCommand : ViewCommand<CategoryPreviewView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.dismissProgress()
        }
    }

    override fun showError(info: ResponseInfo<out Any>) {
        // Both showError overloads use the tag "showError" but separate command classes. Under
        // one-execution each queued error is kept and shown once.
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(info)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<CategoryPreviewView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.showError(info)
        }
    }

    override fun showError(message: String?) {
        // The ShowError1Command class name tells this String overload apart from the ResponseInfo
        // one. A null message is forwarded unchanged.
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the "showError" tag with ShowErrorCommand, but as a one-execution command it is
     * removed only after it has run.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<CategoryPreviewView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoryPreviewView) {
            view.showError(message)
        }
    }

    //endregion
}
