/*
 * Relays QuestionsView calls from a presenter to attached views, queuing each call as a command so
 * that views attaching later can be brought up to date. Each method builds its inner command and
 * hands it to viewCommands.beforeApply. It returns early when no view is attached; otherwise it
 * calls every attached view before afterApply. Strategies differ by command: init uses
 * AddToEndSingleStrategy, so the newest model stays queued and is applied again on each attach.
 * showPreview and the AppView calls run once, and showProgress and dismissProgress share the
 * TAG_PROGRESS tag under a project strategy.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.battles.QuestionModel
import com.briletec.artquiz.viewmodels.QuestionsViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Alongside the AppView calls also relayed for QuestionPreviewView, this adds init and
 * showPreview, which carry the model and the preview data.
 */
class `QuestionsView$$State` : MvpViewState<QuestionsView>(), QuestionsView {
    override fun init(model: QuestionsViewModel) {
        val command = InitCommand(model)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so an InitCommand stays queued as the latest init, and
        // a ShowPreviewCommand waits to be applied once when a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.init(model)
        }

        // For InitCommand, afterApply leaves the command in the queue, so a view that attaches
        // later still receives the last model passed here.
        viewCommands.afterApply(command)
    }

    override fun showPreview(model: QuestionModel,title:String,category: Category?) {
        // All three arguments are captured in the command, a null category included, so a preview
        // requested while detached is shown later with exactly these values.
        val command = ShowPreviewCommand(model,title,category)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPreview(model,title,category)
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

    override fun fireBaseAuth(onSuccess: (String, Boolean) -> Unit,
                              onError: (String) -> Unit) {
        // FireBaseAuthCommand holds the two callbacks until it is applied, so a detached call
        // keeps them referenced until a view attaches and receives them.
        val command = FireBaseAuthCommand(onSuccess, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseAuth(onSuccess, onError)
        }

        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(onSuccess: (String, Boolean) -> Unit,
                                      onError: (String) -> Unit) {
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
     * AddToEndSingleStrategy removes any earlier InitCommand before adding this one: after init(a)
     * then init(b) while detached, only b is applied on attach, and the command then stays queued
     * for later attaches.
     */
    inner class InitCommand internal constructor(val model: QuestionsViewModel) :
            ViewCommand<QuestionsView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: QuestionsView) {
            view.init(model)
        }
    }

    inner class ShowSaveSuccessfullyCommand internal constructor() :
            ViewCommand<QuestionsView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionsView) {
            view.showSaveSuccessfully()
        }
    }

    inner class UpdateSaveVisibilityCommand internal constructor() :
            ViewCommand<QuestionsView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionsView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowPreviewCommand internal constructor(val model: QuestionModel,val title: String,val category: Category?) :
            ViewCommand<QuestionsView>("showPreview", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionsView) {
            view.showPreview(model,title,category)
        }
    }

    inner class FireBaseAuthCommand internal constructor(val onSuccess: (String, Boolean) -> Unit, val onError: (String) -> Unit) :
            ViewCommand<QuestionsView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionsView) {
            view.fireBaseAuth(onSuccess, onError)
        }
    }

    inner class FireBaseExplicitAuthCommand internal constructor(val onSuccess: (String, Boolean) -> Unit, val onError: (String) -> Unit) :
            ViewCommand<QuestionsView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionsView) {
            view.fireBaseExplicitAuth(onSuccess, onError)
        }
    }

    inner class ShowNeedToUpgradeCommand internal constructor() :
            ViewCommand<QuestionsView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionsView) {
            view.showNeedToUpgrade()
        }
    }

    inner class ShowPushSubscribeCommand internal constructor(val bundle: Bundle?) :
            ViewCommand<QuestionsView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionsView) {
            view.showPushSubscribe(bundle)
        }
    }

    /**
     * Shares TAG_PROGRESS and AddToEndSingleByTagStateStrategy with DismissProgressCommand, so
     * that strategy handles the progress state for both commands.
     */
    inner class ShowProgressCommand internal constructor(val mode: ProgressMode) :
            ViewCommand<QuestionsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: QuestionsView) {
            view.showProgress(mode)
        }
    }

    inner class DismissProgressCommand internal constructor() :
            ViewCommand<QuestionsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: QuestionsView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand internal constructor(val info: ResponseInfo<out Any>) :
            ViewCommand<QuestionsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionsView) {
            view.showError(info)
        }
    }

    /**
     * Needs a distinct class for the second showError overload, but keeps the same showError tag
     * and one-shot strategy as ShowErrorCommand.
     */
    inner class ShowError1Command internal constructor(val message: String?) :
            ViewCommand<QuestionsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QuestionsView) {
            view.showError(message)
        }
    }
}
