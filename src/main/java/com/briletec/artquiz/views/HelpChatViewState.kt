/*
 * Turns every HelpChatView call into a Moxy ViewCommand, queues it according to the strategy its
 * command class names, and passes it straight to each attached view. With no view attached, the
 * call still reaches the queue but no view, so what happens later depends on the strategy. init is
 * kept and replayed on every attach, the progress commands go through the by-tag strategy, and the
 * rest are delivered once to the next attached view and then discarded.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.HelpChatViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `HelpChatView$$State`: MvpViewState<HelpChatView>(), HelpChatView {
    override fun init(model: HelpChatViewModel) {
        val command = InitCommand(model)
        // AddToEndSingleStrategy removes any earlier InitCommand before appending this one, so two
        // init calls leave a single queued command holding the second model.
        viewCommands.beforeApply(command)

        // Leaving before afterApply is what keeps a once-only command in the queue until a view
        // attaches. Once that view has run it, afterApply removes it.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly, and replay from the queue serves only views that
        // attach afterwards.
        for (view in views) {
            view.init(model)
        }

        viewCommands.afterApply(command)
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

    override fun fireBaseAuth(onSuccess: (token: String, isNew: Boolean) -> Unit, onError: (err: String) -> Unit) {
        // The command keeps both callbacks, which stay referenced for as long as the command waits
        // in the queue.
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

    override fun fireBaseExplicitAuth(onSuccess: (token: String, isNew: Boolean) -> Unit, onError: (err: String) -> Unit) {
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

    override fun showProgress(mode: ProgressMode) {
        // Show and dismiss progress both use the tag TAG_PROGRESS with the by-tag strategy, so
        // that strategy sees them under the same key.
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

    override fun showError(s: String?) {
        // ShowError1Command serves the String overload, and ShowErrorCommand serves the
        // ResponseInfo one.
        val command = ShowError1Command(s)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(s)
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply repeats init's call, so a queued command replayed to a new view has the same effect as
     * a direct call.
     */
    inner class InitCommand(val model: HelpChatViewModel) : ViewCommand<HelpChatView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HelpChatView) {
            view.init(model)
        }
    }
    inner class UpdateSaveVisibilityCommand : ViewCommand<HelpChatView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HelpChatView) {
            view.updateSaveVisibility()
        }
    }
    inner class ShowSaveSuccessfullyCommand : ViewCommand<HelpChatView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HelpChatView) {
            view.showSaveSuccessfully()
        }
    }

    inner class FireBaseAuthCommand(val onSuccess: (token: String, isNew: Boolean) -> Unit, val onError: (err: String) -> Unit) : ViewCommand<HelpChatView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HelpChatView) {
            view.fireBaseAuth(onSuccess, onError)
        }
    }
    inner class FireBaseExplicitAuthCommand(val onSuccess: (token: String, isNew: Boolean) -> Unit, val onError: (err: String) -> Unit) : ViewCommand<HelpChatView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HelpChatView) {
            view.fireBaseExplicitAuth(onSuccess, onError)
        }
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<HelpChatView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HelpChatView) {
            view.showNeedToUpgrade()
        }
    }
    /**
     * bundle may be null and is passed to the view unchanged, whether the call is delivered
     * directly or from the queue.
     */
    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<HelpChatView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HelpChatView) {
            view.showPushSubscribe(bundle)
        }
    }

    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<HelpChatView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: HelpChatView) {
            view.showProgress(mode)
        }
    }
    /**
     * This carries no data, so a replayed dismiss only needs the shared TAG_PROGRESS key to line
     * up with the matching show.
     */
    inner class DismissProgressCommand : ViewCommand<HelpChatView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: HelpChatView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<HelpChatView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HelpChatView) {
            view.showError(info)
        }
    }
    /**
     * The tag is shared with ShowErrorCommand, but the once-only strategy queues and removes by
     * instance, so both kinds of error queued while detached are delivered.
     */
    inner class ShowError1Command(val s: String?) : ViewCommand<HelpChatView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HelpChatView) {
            view.showError(s)
        }
    }
}
