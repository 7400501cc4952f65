/*
 * Implements AnswerView as a Moxy view state: each call is wrapped in a ViewCommand, recorded by
 * the command queue through beforeApply, forwarded to every attached view, and then passed to
 * afterApply. When no view is attached the method returns after recording, so the command waits in
 * the queue until a view attaches. Here init runs once, like every command except the two progress
 * ones. A bitmap is therefore delivered on one attach and then leaves the queue. Only the progress
 * commands use the shared TAG_PROGRESS tag and the by-tag strategy.
 */
package com.briletec.artquiz.views

import android.graphics.Bitmap
import android.os.Bundle
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every method below repeats the same record, check, deliver and finish sequence; a new method
 * must keep beforeApply ahead of the hasNotView check.
 */
class `AnswerView$$State`: MvpViewState<AnswerView>(), AnswerView {
    /**
     * The queued command holds the bitmap reference; after delivery the one-shot strategy removes
     * it, so a view attached later gets no init replay.
     */
    override fun init(bitmap: Bitmap) {
        val command = InitCommand(bitmap)
        viewCommands.beforeApply(command)

        // With no view, the command stays queued and afterApply is skipped, so it is applied once
        // when a view attaches.
        if(hasNotView())
            return

        views.forEach { it.init(bitmap) }
        // OneExecutionStateStrategy removes the command here, which is what stops a delivered call
        // from replaying.
        viewCommands.afterApply(command)
    }

    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach { it.updateSaveVisibility() }
        viewCommands.afterApply(command)
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach { it.showSaveSuccessfully() }
        viewCommands.afterApply(command)
    }

    /**
     * While queued, the command keeps both callbacks referenced until a view receives them.
     */
    override fun fireBaseAuth(onResult: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseAuthCommand(onResult, onError)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach { it.fireBaseAuth(onResult, onError) }
        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(onResult: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onResult, onError)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach { it.fireBaseExplicitAuth(onResult, onError) }
        viewCommands.afterApply(command)
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach { it.showNeedToUpgrade() }
        viewCommands.afterApply(command)
    }

    /**
     * A null bundle is forwarded unchanged.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach { it.showPushSubscribe(bundle) }
        viewCommands.afterApply(command)
    }

    /**
     * Show and dismiss share TAG_PROGRESS, so unlike the other methods their commands go to the
     * by-tag strategy under one tag.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach { it.showProgress(mode) }
        viewCommands.afterApply(command)
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach { it.dismissProgress() }
        viewCommands.afterApply(command)
    }

    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach { it.showError(info) }
        viewCommands.afterApply(command)
    }

    /**
     * This overload's command shares the showError tag with the ResponseInfo overload but is a
     * separate class.
     */
    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the init command in the AnswerDescrView state, this one is one-shot rather than
     * add-to-end-single.
     */
    inner class InitCommand(val bitmap: Bitmap):
            ViewCommand<AnswerView>("init", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerView) {
            view.init(bitmap)
        }
    }

    inner class UpdateSaveVisibilityCommand:
            ViewCommand<AnswerView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand:
            ViewCommand<AnswerView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * apply only hands the stored callbacks to the view; invoking them is left to the view.
     */
    inner class FireBaseAuthCommand(val onResult: (String, Boolean) -> Unit, val onError: (String) -> Unit):
            ViewCommand<AnswerView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerView) {
            view.fireBaseAuth(onResult, onError)
        }
    }

    inner class FireBaseExplicitAuthCommand(val onResult: (String, Boolean) -> Unit, val onError: (String) -> Unit):
            ViewCommand<AnswerView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerView) {
            view.fireBaseExplicitAuth(onResult, onError)
        }
    }

    inner class ShowNeedToUpgradeCommand:
            ViewCommand<AnswerView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerView) {
            view.showNeedToUpgrade()
        }
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?):
            ViewCommand<AnswerView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerView) {
            view.showPushSubscribe(bundle)
        }
    }

    inner class ShowProgressCommand(val mode: ProgressMode):
            ViewCommand<AnswerView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: AnswerView) {
            view.showProgress(mode)
        }
    }

    /**
     * Dismiss holds no data; it shares the tag and strategy with ShowProgressCommand.
     */
    inner class DismissProgressCommand:
            ViewCommand<AnswerView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: AnswerView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand(val info: ResponseInfo<out Any>):
            ViewCommand<AnswerView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerView) {
            view.showError(info)
        }
    }

    /**
     * The 1 suffix separates this string-overload class from ShowErrorCommand; both run once.
     */
    inner class ShowError1Command(val message: String?):
            ViewCommand<AnswerView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerView) {
            view.showError(message)
        }
    }
}
