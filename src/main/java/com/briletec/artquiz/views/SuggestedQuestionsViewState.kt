/*
 * Stands between a presenter and any attached SuggestedQuestionsView instances, turning each call
 * into a ViewCommand so that calls made while no view is attached are not lost. Every override
 * follows the same path: build the command, let viewCommands apply its strategy in beforeApply,
 * return early if no view is attached, otherwise call the same method on each attached view, then
 * run afterApply. The strategy chosen for each command decides what is kept for replay when a view
 * attaches. Init keeps only its latest call, the one-execution commands run once and are then
 * dropped, and the progress pair share one tag.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.SuggestedQuestionsViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SuggestedQuestionsView$$State` : MvpViewState<SuggestedQuestionsView>(), SuggestedQuestionsView {

    /**
     * Captures the model so it can be replayed. Under AddToEndSingleStrategy a later init removes
     * any queued init, so two calls with models A and then B leave only B to be applied when a
     * view attaches.
     */
    inner class InitCommand(val model: SuggestedQuestionsViewModel) : ViewCommand<SuggestedQuestionsView>("init", AddToEndSingleStrategy::class.java) { override fun apply(view: SuggestedQuestionsView) { view.init(model) } }
    override fun init(model: SuggestedQuestionsViewModel) {
        val viewCommand = InitCommand(model)
        viewCommands.beforeApply(viewCommand)

        // With no view attached the command stays in the queue after beforeApply, which is how a
        // view that attaches later still receives it.
        if (hasNotView()) return

        for (view in views) {
            view.init(model)
        }

        // For init this leaves the command queued, so a recreated view gets its model again. For
        // one-execution commands this is the step that removes them after delivery.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Declared by AppView rather than by this interface. It is one-execution, so it is not
     * replayed to a view that reattaches after it ran.
     */
    inner class UpdateSaveVisibilityCommand : ViewCommand<SuggestedQuestionsView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) { override fun apply(view: SuggestedQuestionsView) { view.updateSaveVisibility() } }
    override fun updateSaveVisibility() {
        val viewCommand = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.updateSaveVisibility()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<SuggestedQuestionsView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) { override fun apply(view: SuggestedQuestionsView) { view.showSaveSuccessfully() } }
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
     * Holds both callbacks until delivery. If no view is attached, the lambdas and whatever they
     * capture stay referenced by the queue until one attaches and the command runs once.
     */
    inner class FireBaseAuthCommand(val onSuccess: (String, Boolean) -> Unit, val onFailure: (String) -> Unit) : ViewCommand<SuggestedQuestionsView>("fireBaseAuth", OneExecutionStateStrategy::class.java) { override fun apply(view: SuggestedQuestionsView) { view.fireBaseAuth(onSuccess, onFailure) } }
    override fun fireBaseAuth(onSuccess: (String, Boolean) -> Unit, onFailure: (String) -> Unit) {
        val viewCommand = FireBaseAuthCommand(onSuccess, onFailure)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseAuth(onSuccess, onFailure)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class FireBaseExplicitAuthCommand(val onSuccess: (String, Boolean) -> Unit, val onFailure: (String) -> Unit) : ViewCommand<SuggestedQuestionsView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) { override fun apply(view: SuggestedQuestionsView) { view.fireBaseExplicitAuth(onSuccess, onFailure) } }
    override fun fireBaseExplicitAuth(onSuccess: (String, Boolean) -> Unit, onFailure: (String) -> Unit) {
        val viewCommand = FireBaseExplicitAuthCommand(onSuccess, onFailure)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseExplicitAuth(onSuccess, onFailure)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<SuggestedQuestionsView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) { override fun apply(view: SuggestedQuestionsView) { view.showNeedToUpgrade() } }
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
     * The bundle may be null and is passed through unchanged.
     */
    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<SuggestedQuestionsView>("showPushSubscribe", OneExecutionStateStrategy::class.java) { override fun apply(view: SuggestedQuestionsView) { view.showPushSubscribe(bundle) } }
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
     * Uses the tag TAG_PROGRESS instead of its method name, the same tag as
     * DismissProgressCommand, so both reach AddToEndSingleByTagStateStrategy with one shared tag.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<SuggestedQuestionsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) { override fun apply(view: SuggestedQuestionsView) { view.showProgress(mode) } }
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
     * Takes no argument. What it does to a still-queued ShowProgressCommand depends on how
     * AddToEndSingleByTagStateStrategy treats their shared tag.
     */
    inner class DismissProgressCommand : ViewCommand<SuggestedQuestionsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) { override fun apply(view: SuggestedQuestionsView) { view.dismissProgress() } }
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
     * Shares the tag showError with ShowError1Command. Both are one-execution, so an error raised
     * while detached is shown once on attach and is not kept afterwards.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<SuggestedQuestionsView>("showError", OneExecutionStateStrategy::class.java) { override fun apply(view: SuggestedQuestionsView) { view.showError(info) } }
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
     * The message may be null and is forwarded as is.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<SuggestedQuestionsView>("showError", OneExecutionStateStrategy::class.java) { override fun apply(view: SuggestedQuestionsView) { view.showError(message) } }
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
