/*
 * Relays every ProfileEditView call to each attached view and records it as a Moxy command, so a
 * view that attaches later or is recreated gets whatever commands the strategy still holds. Each
 * public method builds its command and hands it to viewCommands.beforeApply. It returns early when
 * no view is attached; otherwise it calls the same method on each view and then afterApply. Most
 * commands use the one-execution strategy, init keeps only its latest call, and the two progress
 * commands share one tag under a tag-keyed strategy.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.viewmodels.ProfileEditViewModel
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import com.briletec.mvp.AddToEndSingleByTagStateStrategy

/**
 * Implements ProfileEditView itself, so a presenter can call these methods whether or not a view
 * is attached; the views set and the viewCommands queue come from MvpViewState.
 */
class `ProfileEditView$$State` : MvpViewState<ProfileEditView>(), ProfileEditView {
    /**
     * Holds the model passed to init so apply can replay it on a view that attaches later. Under
     * AddToEndSingle, a new init command replaces any earlier one in the queue, so a new view gets
     * only the most recent model.
     */
    inner class InitCommand(val model: ProfileEditViewModel?)
        : ViewCommand<ProfileEditView>("init", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.init(model)
        }
    }

    override fun init(model: ProfileEditViewModel?) {
        val command = InitCommand(model)
        // The command must enter the queue before the early return; otherwise a call made while no
        // view is attached would be lost instead of replayed on attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.init(model)
        }

        // afterApply lets the strategy decide, now that the attached views have run the command,
        // whether it stays in the queue.
        viewCommands.afterApply(command)
    }

    inner class ExitCommand
        : ViewCommand<ProfileEditView>("exit", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.exit()
        }
    }

    override fun exit() {
        val command = ExitCommand()
        // Under one-execution, the command stays queued only until a view runs it. If a view is
        // attached now, afterApply drops it, so a later reattach does not exit a second time.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.exit()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag "exit" with ExitCommand but is a separate class, so the overload taking a
     * user is queued and replayed as its own command carrying that user.
     */
    inner class Exit1Command(val user: UserModel?)
        : ViewCommand<ProfileEditView>("exit", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.exit(user)
        }
    }

    override fun exit(user: UserModel?) {
        val command = Exit1Command(user)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.exit(user)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateSaveVisibilityCommand
        : ViewCommand<ProfileEditView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.updateSaveVisibility()
        }
    }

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

    inner class ShowSaveSuccessfullyCommand
        : ViewCommand<ProfileEditView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.showSaveSuccessfully()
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

    /**
     * Stores both callbacks, so a replay on a view that attaches later passes the same lambdas the
     * presenter gave. They stay referenced for as long as the command sits in the queue.
     */
    inner class FireBaseAuthCommand(val onAuth: (String, Boolean) -> Unit, val onError: (String) -> Unit)
        : ViewCommand<ProfileEditView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.fireBaseAuth(onAuth, onError)
        }
    }

    override fun fireBaseAuth(onAuth: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseAuthCommand(onAuth, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.fireBaseAuth(onAuth, onError)
        }

        viewCommands.afterApply(command)
    }

    inner class FireBaseExplicitAuthCommand(val onAuth: (String, Boolean) -> Unit, val onError: (String) -> Unit)
        : ViewCommand<ProfileEditView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.fireBaseExplicitAuth(onAuth, onError)
        }
    }

    override fun fireBaseExplicitAuth(onAuth: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onAuth, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.fireBaseExplicitAuth(onAuth, onError)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNeedToUpgradeCommand
        : ViewCommand<ProfileEditView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.showNeedToUpgrade()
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

    /**
     * The Bundle reference is kept in the command, so a replay hands the same object, or null, to
     * the view.
     */
    inner class ShowPushSubscribeCommand(val bundle: Bundle?)
        : ViewCommand<ProfileEditView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.showPushSubscribe(bundle)
        }
    }

    override fun showPushSubscribe(bundle: Bundle?) {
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

    /**
     * Unlike the other commands, which use their method name, ShowProgressCommand and
     * DismissProgressCommand are both built with the tag TAG_PROGRESS. That shared tag is what
     * AddToEndSingleByTagStateStrategy receives for either call.
     */
    inner class ShowProgressCommand(val mode: ProgressMode)
        : ViewCommand<ProfileEditView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.showProgress(mode)
        }
    }

    override fun showProgress(mode: ProgressMode) {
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
     * Takes no arguments; its only link to ShowProgressCommand is the shared TAG_PROGRESS tag and
     * strategy.
     */
    inner class DismissProgressCommand
        : ViewCommand<ProfileEditView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.dismissProgress()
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
     * The ResponseInfo overload; ShowError1Command carries the same tag, so both error forms
     * appear as showError in the queue.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<out Any>)
        : ViewCommand<ProfileEditView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.showError(info)
        }
    }

    override fun showError(info: ResponseInfo<out Any>) {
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

    inner class ShowError1Command(val message: String?)
        : ViewCommand<ProfileEditView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileEditView) {
            view.showError(message)
        }
    }

    override fun showError(message: String?) {
        // message may be null and is passed unchanged to each view and to any later replay.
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
}
