/*
 * Moxy view state for SuggestView, standing in for the view when a presenter calls it. Each method
 * builds a ViewCommand holding its arguments and passes it to viewCommands.beforeApply. It returns
 * early if no view is attached; otherwise it calls the method on each attached view and then
 * afterApply. Only init uses AddToEndSingleStrategy, so the latest model stays queued and is
 * replayed to views that attach later. The progress pair shares TAG_PROGRESS under
 * AddToEndSingleByTagStateStrategy, and every other command runs once through
 * OneExecutionStateStrategy.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.model.battles.QuestionModel
import com.briletec.artquiz.viewmodels.SuggestViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import android.os.Bundle
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Views, viewCommands and hasNotView come from MvpViewState, and callers see only the SuggestView
 * interface.
 */
class `SuggestView$$State` : MvpViewState<SuggestView>(), SuggestView {

    /**
     * AddToEndSingleStrategy drops any earlier InitCommand and appends this one. For example,
     * after init(a) then init(b), a newly attached view receives only init(b).
     */
    override fun init(model: SuggestViewModel) {
        val command = InitCommand(model)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.init(model)
        }

        // afterApply leaves InitCommand in the queue under its strategy, which is why a recreated
        // view is initialised again with the same model.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the SuggestViewModel by reference for as long as the command stays queued, which for
     * this strategy lasts until a newer init replaces it.
     */
    inner class InitCommand(
        val model: SuggestViewModel,
    ) :
        ViewCommand<SuggestView>("init", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SuggestView) {
            view.init(model)
        }

    }

    /**
     * Queued even with no view attached. OneExecutionStateStrategy removes it after its first
     * delivery, so the success is shown once and not again on reattach.
     */
    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccess()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSuccessCommand :
        ViewCommand<SuggestView>("showSuccess", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuggestView) {
            view.showSuccess()
        }

    }

    /**
     * Each call gets its own command, so two previews sent while detached are both delivered, in
     * order, when a view attaches.
     */
    override fun showPreview(model: QuestionModel) {
        val command = ShowPreviewCommand(model)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPreview(model)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPreviewCommand(
        val model: QuestionModel,
    ) :
        ViewCommand<SuggestView>("showPreview", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuggestView) {
            view.showPreview(model)
        }

    }

    /**
     * Declared in AppView and carries no data, so every call queues an identical, argument-free
     * command.
     */
    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateSaveVisibility()
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateSaveVisibilityCommand :
        ViewCommand<SuggestView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuggestView) {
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

    inner class ShowSaveSuccessfullyCommand :
        ViewCommand<SuggestView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuggestView) {
            view.showSaveSuccessfully()
        }

    }

    /**
     * The callbacks captured in the command outlive this call. If no view is attached, they wait
     * in the queue and are handed to the first view that attaches.
     */
    override fun fireBaseAuth(
        callback: (token: String, isNew: Boolean) -> Unit,
        errorCallback: (token: String) -> Unit,
    ) {
        val command = FireBaseAuthCommand(callback, errorCallback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseAuth(callback, errorCallback)
        }

        viewCommands.afterApply(command)
    }

    inner class FireBaseAuthCommand(
        val callback: (token: String, isNew: Boolean) -> Unit,
        val errorCallback: (token: String) -> Unit,
    ) :
        ViewCommand<SuggestView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuggestView) {
            view.fireBaseAuth(callback, errorCallback)
        }

    }

    /**
     * Mirrors fireBaseAuth but calls fireBaseExplicitAuth on the view, with its own command class
     * and tag.
     */
    override fun fireBaseExplicitAuth(
        callback: (token: String, isNew: Boolean) -> Unit,
        errorCallback: (token: String) -> Unit,
    ) {
        val command = FireBaseExplicitAuthCommand(callback, errorCallback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseExplicitAuth(callback, errorCallback)
        }

        viewCommands.afterApply(command)
    }

    inner class FireBaseExplicitAuthCommand(
        val callback: (token: String, isNew: Boolean) -> Unit,
        val errorCallback: (token: String) -> Unit,
    ) :
        ViewCommand<SuggestView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuggestView) {
            view.fireBaseExplicitAuth(callback, errorCallback)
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

    inner class ShowNeedToUpgradeCommand :
        ViewCommand<SuggestView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuggestView) {
            view.showNeedToUpgrade()
        }

    }

    /**
     * A null bundle is allowed and is forwarded as null.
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

    inner class ShowPushSubscribeCommand(
        val bundle: Bundle?,
    ) :
        ViewCommand<SuggestView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuggestView) {
            view.showPushSubscribe(bundle)
        }

    }

    /**
     * The tag is the constant TAG_PROGRESS, not the method name. This groups the command with
     * DismissProgressCommand under one tag in AddToEndSingleByTagStateStrategy.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(mode)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(
        val mode: ProgressMode,
    ) :
        ViewCommand<SuggestView>(
            "TAG_PROGRESS",
            AddToEndSingleByTagStateStrategy::class.java
        ) {

        override fun apply(view: SuggestView) {
            view.showProgress(mode)
        }

    }

    /**
     * Must share TAG_PROGRESS with ShowProgressCommand. Changing either tag would put show and
     * dismiss under separate keys in the tag-based strategy.
     */
    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class DismissProgressCommand :
        ViewCommand<SuggestView>(
            "TAG_PROGRESS",
            AddToEndSingleByTagStateStrategy::class.java
        ) {

        override fun apply(view: SuggestView) {
            view.dismissProgress()
        }

    }

    /**
     * The out projection accepts a ResponseInfo with any payload type.
     */
    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(info)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
        val info: ResponseInfo<out Any>,
    ) :
        ViewCommand<SuggestView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuggestView) {
            view.showError(info)
        }

    }

    /**
     * Both showError overloads use the tag showError, and the suffix in ShowError1Command only
     * keeps the class names distinct.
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

    inner class ShowError1Command(
        val message: String?,
    ) :
        ViewCommand<SuggestView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuggestView) {
            view.showError(message)
        }

    }

}
