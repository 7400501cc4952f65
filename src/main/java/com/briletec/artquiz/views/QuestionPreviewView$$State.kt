/*
 * Stands between a presenter and any attached QuestionPreviewView instances, turning each view
 * call into a command object that can run now or be replayed later. Every method follows the same
 * path: it builds the matching inner command, lets viewCommands.beforeApply queue it under that
 * command's strategy, and stops if no view is attached. Otherwise it calls the method on each
 * attached view, then lets afterApply update the queue. Most commands use
 * OneExecutionStateStrategy, so a call made while detached waits and runs once on the next attach;
 * the two progress commands instead share a tag and a project strategy.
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
 * Implements the view interface itself, so a presenter can call view methods on this object
 * whether or not a real view exists at that moment.
 */
class `QuestionPreviewView$$State` : MvpViewState<QuestionPreviewView>(), QuestionPreviewView {
    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        // Must run before the view check, because this is what puts the command into the queue
        // replayed on attach; below the return, calls made while detached would be lost.
        viewCommands.beforeApply(command)

        // With no view attached the method ends here without afterApply, so under
        // OneExecutionStateStrategy the command stays queued; showSaveSuccessfully called while
        // detached is then delivered once the next view attaches.
        if (hasNotView()) return

        // Each attached view gets the call in turn, so with two views attached the method runs
        // twice, once on each.
        for (view in views) {
            view.updateSaveVisibility()
        }

        // Reached only after every attached view has run the method; for OneExecutionStateStrategy
        // this drops the command so it is not replayed on a later attach.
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

    override fun fireBaseAuth(onSuccess: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        // The command keeps both callbacks, so if no view is attached the queue holds on to them
        // until a view attaches and the command is applied.
        val command = FireBaseAuthCommand(onSuccess, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseAuth(onSuccess, onError)
        }

        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(onSuccess: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onSuccess, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseExplicitAuth(onSuccess, onError)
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

    override fun showProgress(mode: ProgressMode) {
        // Unlike the other calls here, progress goes through AddToEndSingleByTagStateStrategy
        // under the tag TAG_PROGRESS, so that strategy, not one-shot delivery, decides how it is
        // queued and cleared.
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
     * This overload needs its own class, ShowError1Command, because both showError overloads
     * cannot share one nested class name; both still use the tag showError.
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
     * Each inner command stores the call's arguments and repeats the same method in apply, which
     * viewCommands uses when it delivers queued commands to a newly attached view.
     */
    inner class ShowSaveSuccessfullyCommand internal constructor() :
            ViewCommand<QuestionPreviewView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionPreviewView) {
            view.showSaveSuccessfully()
        }
    }

    inner class UpdateSaveVisibilityCommand internal constructor() :
            ViewCommand<QuestionPreviewView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionPreviewView) {
            view.updateSaveVisibility()
        }
    }

    inner class FireBaseAuthCommand internal constructor(val onSuccess: (String, Boolean) -> Unit, val onError: (String) -> Unit) :
            ViewCommand<QuestionPreviewView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionPreviewView) {
            view.fireBaseAuth(onSuccess, onError)
        }
    }

    inner class FireBaseExplicitAuthCommand internal constructor(val onSuccess: (String, Boolean) -> Unit, val onError: (String) -> Unit) :
            ViewCommand<QuestionPreviewView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionPreviewView) {
            view.fireBaseExplicitAuth(onSuccess, onError)
        }
    }

    inner class ShowNeedToUpgradeCommand internal constructor() :
            ViewCommand<QuestionPreviewView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionPreviewView) {
            view.showNeedToUpgrade()
        }
    }

    inner class ShowPushSubscribeCommand internal constructor(val bundle: Bundle?) :
            ViewCommand<QuestionPreviewView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionPreviewView) {
            view.showPushSubscribe(bundle)
        }
    }

    inner class ShowProgressCommand internal constructor(val mode: ProgressMode) :
            ViewCommand<QuestionPreviewView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: QuestionPreviewView) {
            view.showProgress(mode)
        }
    }

    /**
     * Carries the same tag and strategy as ShowProgressCommand, so both progress commands fall
     * under one tag for that strategy.
     */
    inner class DismissProgressCommand internal constructor() :
            ViewCommand<QuestionPreviewView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: QuestionPreviewView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand internal constructor(val info: ResponseInfo<out Any>) :
            ViewCommand<QuestionPreviewView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionPreviewView) {
            view.showError(info)
        }
    }

    inner class ShowError1Command internal constructor(val message: String?) :
            ViewCommand<QuestionPreviewView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionPreviewView) {
            view.showError(message)
        }
    }
}
