/*
 * Implements AnswerDescrView as a Moxy view state that turns each call into a ViewCommand, records
 * it in the command queue, and forwards it to the attached views. Each method keeps the same
 * order: beforeApply lets the command's strategy queue it first, so a call made with no view
 * attached is kept and applied once a view attaches. afterApply runs only after delivery and lets
 * one-shot commands leave the queue. The strategy set in each command class decides what survives:
 * init keeps only its latest call, the two progress commands share one tag, and the rest run once.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.AnswerDescrViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `AnswerDescrView$$State`: MvpViewState<AnswerDescrView>(), AnswerDescrView {
    /**
     * The model object itself is queued, so the latest one stays referenced by the queue and is
     * handed to any view that attaches later.
     */
    override fun init(model: AnswerDescrViewModel) {
        val command = InitCommand(model)
        // Queuing comes before the view check so that no call is lost while no view is attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply; the command waits in the queue and its strategy
        // finishes the job when a view attaches.
        if(hasNotView())
            return

        views.forEach { it.init(model) }
        // For init this is a no-op under AddToEndSingleStrategy, so the command stays queued and
        // is replayed after a view is recreated.
        viewCommands.afterApply(command)
    }

    /**
     * Exit runs once: it is delivered now if a view is attached, and otherwise held with its
     * request key until the next attach, then dropped.
     */
    override fun exit(requestKey: String) {
        val command = ExitCommand(requestKey)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach { it.exit(requestKey) }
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
     * The two callbacks travel inside the command, so a queued command keeps them referenced until
     * it is delivered.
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

    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach { it.showPushSubscribe(bundle) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other commands, show and dismiss progress use the shared tag TAG_PROGRESS and the
     * project's by-tag strategy instead of their method names.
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
     * The string overload gets its own command class, ShowError1Command, but the same showError
     * tag as the ResponseInfo overload.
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
     * AddToEndSingleStrategy removes an earlier queued command of this same class before adding
     * the new one, so two init calls leave one entry.
     */
    inner class InitCommand(val model: AnswerDescrViewModel):
            ViewCommand<AnswerDescrView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AnswerDescrView) {
            view.init(model)
        }
    }

    /**
     * OneExecutionStateStrategy queues this in beforeApply and removes it in afterApply, so each
     * exit is applied to views once and not replayed.
     */
    inner class ExitCommand(val requestKey: String):
            ViewCommand<AnswerDescrView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerDescrView) {
            view.exit(requestKey)
        }
    }

    inner class UpdateSaveVisibilityCommand:
            ViewCommand<AnswerDescrView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerDescrView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand:
            ViewCommand<AnswerDescrView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerDescrView) {
            view.showSaveSuccessfully()
        }
    }

    inner class FireBaseAuthCommand(val onResult: (String, Boolean) -> Unit, val onError: (String) -> Unit):
            ViewCommand<AnswerDescrView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerDescrView) {
            view.fireBaseAuth(onResult, onError)
        }
    }

    inner class FireBaseExplicitAuthCommand(val onResult: (String, Boolean) -> Unit, val onError: (String) -> Unit):
            ViewCommand<AnswerDescrView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerDescrView) {
            view.fireBaseExplicitAuth(onResult, onError)
        }
    }

    inner class ShowNeedToUpgradeCommand:
            ViewCommand<AnswerDescrView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerDescrView) {
            view.showNeedToUpgrade()
        }
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?):
            ViewCommand<AnswerDescrView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerDescrView) {
            view.showPushSubscribe(bundle)
        }
    }

    inner class ShowProgressCommand(val mode: ProgressMode):
            ViewCommand<AnswerDescrView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: AnswerDescrView) {
            view.showProgress(mode)
        }
    }

    /**
     * Dismiss carries no data; its only link to ShowProgressCommand is the shared tag and
     * strategy.
     */
    inner class DismissProgressCommand:
            ViewCommand<AnswerDescrView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: AnswerDescrView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand(val info: ResponseInfo<out Any>):
            ViewCommand<AnswerDescrView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerDescrView) {
            view.showError(info)
        }
    }

    /**
     * The 1 suffix only separates this class from ShowErrorCommand; queue handling is the same for
     * both.
     */
    inner class ShowError1Command(val message: String?):
            ViewCommand<AnswerDescrView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerDescrView) {
            view.showError(message)
        }
    }

}
