/*
 * Implements the app-info view contract as a Moxy view state that sits between the presenter and
 * any attached views. Every call, including those inherited from the base view, is wrapped in a
 * command that holds its arguments. The command is handed to the command queue and then applied
 * directly to each attached view. The strategy class given to each command decides whether it
 * stays queued for replay to views that attach later or is dropped once delivered. init keeps only
 * its latest call, the two progress commands share one tag, and the rest are one-shot.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.AppInfoViewModel
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state: records each call as a command and forwards it to the attached views.
 */
class `AppInfoView$$State` : MvpViewState<com.briletec.artquiz.views.AppInfoView>(), com.briletec.artquiz.views.AppInfoView {

    override fun init(model: AppInfoViewModel) {
        val command = InitCommand(model)
        // Queuing happens before the view check, so a call made while no view is attached is still
        // recorded; under AddToEndSingle this also replaces any earlier init command.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued and reaches the next
        // view that attaches instead of being lost.
        if (hasNotView()) {
            return
        }
        // Calls the view directly rather than through command.apply; both reach the same method
        // with the same model.
        for (view in views) {
            view.init(model)
        }

        // Runs only after every attached view got the call; the one-execution strategy removes the
        // command here, so it is not replayed on reattach.
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The base view gives updateSaveVisibility an empty body, so on screens that do not override
     * it this command is queued and delivered with no visible effect.
     */
    override fun updateSaveVisibility() {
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

    override fun fireBaseAuth(onSuccess: (String,  Boolean)->Unit, onFailure: (String)->Unit) {
        // The command keeps both callbacks, so while no view is attached they stay referenced from
        // the queue until the command is delivered.
        val command = FireBaseAuthCommand(onSuccess, onFailure)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.fireBaseAuth(onSuccess, onFailure)
        }

        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(onSuccess: (String,  Boolean)->Unit, onFailure: (String)->Unit) {
        val command = FireBaseExplicitAuthCommand(onSuccess, onFailure)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.fireBaseExplicitAuth(onSuccess, onFailure)
        }

        viewCommands.afterApply(command)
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

    override fun showPushSubscribe(extra: Bundle?) {
        // extra may be null; the command stores it as given, and the same value goes to every live
        // view and to any later replay.
        val command = ShowPushSubscribeCommand(extra)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPushSubscribe(extra)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(mode: ProgressMode) {
        // Show and dismiss use the tag TAG_PROGRESS instead of their method names, so the
        // tag-based strategy sees both under one key.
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

    override fun showError(response: com.briletec.requests.ResponseInfo<out Any>) {
        val command = ShowErrorCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(response)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        // The second showError overload gets the class suffix 1 to avoid clashing with
        // ShowErrorCommand, while both commands keep the tag showError.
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
     * Holds the model so a view that attaches later receives the same object; AddToEndSingle keeps
     * only the newest init, so a reattached view is initialised once with the latest model.
     */
    inner class InitCommand(val model: AppInfoViewModel) : ViewCommand<com.briletec.artquiz.views.AppInfoView>("init", AddToEndSingleStrategy::class.java) {

        override fun apply(view: com.briletec.artquiz.views.AppInfoView) {
            view.init(model)
        }
    }
    /**
     * Under the one-execution strategy the URL opens once, on the views attached now or, if none
     * are, on the first view to attach.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<com.briletec.artquiz.views.AppInfoView>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(view: com.briletec.artquiz.views.AppInfoView) {
            view.openUrl(url)
        }
    }
    inner class UpdateSaveVisibilityCommand : ViewCommand<com.briletec.artquiz.views.AppInfoView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(view: com.briletec.artquiz.views.AppInfoView) {
            view.updateSaveVisibility()
        }
    }
    inner class ShowSaveSuccessfullyCommand : ViewCommand<com.briletec.artquiz.views.AppInfoView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {

        override fun apply(view: com.briletec.artquiz.views.AppInfoView) {
            view.showSaveSuccessfully()
        }
    }
    /**
     * The callback types mirror AppView, where the success pair is the sign-in method and the
     * new-user flag and the failure string is the reason.
     */
    inner class FireBaseAuthCommand(val onSuccess: (String,  Boolean)->Unit, val onFailure: (String)->Unit) : ViewCommand<com.briletec.artquiz.views.AppInfoView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: com.briletec.artquiz.views.AppInfoView) {
            view.fireBaseAuth(onSuccess, onFailure)
        }
    }

    inner class FireBaseExplicitAuthCommand(val onSuccess: (String,  Boolean)->Unit, val onFailure: (String)->Unit) : ViewCommand<com.briletec.artquiz.views.AppInfoView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: com.briletec.artquiz.views.AppInfoView) {
            view.fireBaseExplicitAuth(onSuccess, onFailure)
        }
    }
    inner class ShowNeedToUpgradeCommand : ViewCommand<com.briletec.artquiz.views.AppInfoView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {

        override fun apply(view: com.briletec.artquiz.views.AppInfoView) {
            view.showNeedToUpgrade()
        }
    }
    inner class ShowPushSubscribeCommand(val extra: Bundle?) : ViewCommand<com.briletec.artquiz.views.AppInfoView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {

        override fun apply(view: com.briletec.artquiz.views.AppInfoView) {
            view.showPushSubscribe(extra)
        }
    }
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<com.briletec.artquiz.views.AppInfoView>("TAG_PROGRESS", com.briletec.mvp.AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(view: com.briletec.artquiz.views.AppInfoView) {
            view.showProgress(mode)
        }
    }
    /**
     * Uses the same tag and strategy as ShowProgressCommand, so that strategy can treat showing
     * and dismissing as a single progress slot.
     */
    inner class DismissProgressCommand : ViewCommand<com.briletec.artquiz.views.AppInfoView>("TAG_PROGRESS", com.briletec.mvp.AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(view: com.briletec.artquiz.views.AppInfoView) {
            view.dismissProgress()
        }
    }
    inner class ShowErrorCommand(val response: com.briletec.requests.ResponseInfo<out Any>) : ViewCommand<com.briletec.artquiz.views.AppInfoView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: com.briletec.artquiz.views.AppInfoView) {
            view.showError(response)
        }
    }
    /**
     * message may be null; it is passed through unchanged, leaving any null handling to the view's
     * showError.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<com.briletec.artquiz.views.AppInfoView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: com.briletec.artquiz.views.AppInfoView) {
            view.showError(message)
        }
    }
}
