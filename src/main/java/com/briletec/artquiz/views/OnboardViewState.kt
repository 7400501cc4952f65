/*
 * Mirrors every onboarding view call as a queued command and forwards it to all attached views.
 * Each method creates its command, registers it with viewCommands.beforeApply and stops if no view
 * is attached; otherwise it calls every view before afterApply. Most commands use
 * OneExecutionStateStrategy, so they run once on the views present or, when none is present, once
 * on the next view to attach. Init keeps its latest model for every later attach, and the progress
 * pair goes to a tag-based strategy under TAG_PROGRESS.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.OnboardViewModel
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnboardView$$State` : MvpViewState<OnboardView>(), OnboardView {
    /**
     * Only init uses AddToEndSingleStrategy here: init(a) followed by init(b) removes
     * InitCommand(a), so a view attaching afterwards is set up once, with b.
     */
    inner class InitCommand(val model: OnboardViewModel) : ViewCommand<OnboardView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardView) {
            view.init(model)
        }
    }

    /**
     * One-execution commands are not merged: two scrollPage(true) calls made while no view is
     * attached are both queued, so the next view scrolls forward twice.
     */
    inner class ScrollPageCommand(val forward: Boolean) : ViewCommand<OnboardView>("scrollPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardView) {
            view.scrollPage(forward)
        }
    }

    inner class ExitCommand : ViewCommand<OnboardView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardView) {
            view.exit()
        }
    }

    /**
     * Argument-less commands like this one are queued once per call, so each call made while
     * detached is replayed once, in call order.
     */
    inner class UpdateSaveVisibilityCommand : ViewCommand<OnboardView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<OnboardView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * The two callbacks are held by the command; if no view is attached they stay referenced in
     * the queue until a view attaches and runs the auth once.
     */
    inner class FireBaseAuthCommand(val onSuccess: (t: String, firstLogin: Boolean) -> Unit, val onError: (error: String) -> Unit) : ViewCommand<OnboardView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardView) {
            view.fireBaseAuth(onSuccess, onError)
        }
    }

    /**
     * Same callback types as FireBaseAuthCommand but a separate command and tag, so both kinds of
     * auth request can be queued at once and replay in call order.
     */
    inner class FireBaseExplicitAuthCommand(val onSuccess: (t: String, firstLogin: Boolean) -> Unit, val onError: (error: String) -> Unit) : ViewCommand<OnboardView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardView) {
            view.fireBaseExplicitAuth(onSuccess, onError)
        }
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<OnboardView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardView) {
            view.showNeedToUpgrade()
        }
    }

    /**
     * bundle may be null and is handed to the view unchanged, both on direct delivery and on
     * replay.
     */
    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<OnboardView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardView) {
            view.showPushSubscribe(bundle)
        }
    }

    /**
     * Shares TAG_PROGRESS and its strategy class with DismissProgressCommand, so the strategy from
     * com.briletec.mvp receives show and dismiss under one tag.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<OnboardView>("TAG_PROGRESS", com.briletec.mvp.AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: OnboardView) {
            view.showProgress(mode)
        }
    }

    inner class DismissProgressCommand : ViewCommand<OnboardView>("TAG_PROGRESS", com.briletec.mvp.AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: OnboardView) {
            view.dismissProgress()
        }
    }

    /**
     * Both showError overloads share the tag showError; with OneExecutionStateStrategy an error
     * raised while detached is shown once on the next attach and then removed.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<OnboardView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardView) {
            view.showError(info)
        }
    }

    inner class ShowError1Command(val s: String?) : ViewCommand<OnboardView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardView) {
            view.showError(s)
        }
    }

    override fun init(model: OnboardViewModel) {
        val command = InitCommand(model)
        // Queuing happens before the attached-view check, so a call made with no view is not lost
        // but is replayed on attach.
        viewCommands.beforeApply(command)

        // The early return skips afterApply, which leaves one-execution commands in the queue
        // until a view attaches and consumes them.
        if (hasNotView()) return

        views.forEach {
            it.init(model)
        }
        // afterApply runs only after every view has received the call; for
        // OneExecutionStateStrategy this is where the command leaves the queue, so it is not shown
        // again on reattach.
        viewCommands.afterApply(command)
    }

    override fun scrollPage(forward: Boolean) {
        val command = ScrollPageCommand(forward)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.scrollPage(forward)
        }
        viewCommands.afterApply(command)
    }

    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.exit()
        }
        viewCommands.afterApply(command)
    }

    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateSaveVisibility()
        }
        viewCommands.afterApply(command)
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSaveSuccessfully()
        }
        viewCommands.afterApply(command)
    }

    override fun fireBaseAuth(onSuccess: (t: String, firstLogin: Boolean) -> Unit, onError: (error: String) -> Unit) {
        val command = FireBaseAuthCommand(onSuccess, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.fireBaseAuth(onSuccess, onError)
        }
        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(onSuccess: (t: String, firstLogin: Boolean) -> Unit, onError: (error: String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onSuccess, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.fireBaseExplicitAuth(onSuccess, onError)
        }
        viewCommands.afterApply(command)
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNeedToUpgrade()
        }
        viewCommands.afterApply(command)
    }

    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showPushSubscribe(bundle)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProgress(mode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like show, dismiss is queued before the view check, so it is recorded under TAG_PROGRESS
     * even when no view is attached.
     */
    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.dismissProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Routes the nullable String overload through ShowError1Command; s reaches each view as given,
     * null included.
     */
    override fun showError(s: String?) {
        val command = ShowError1Command(s)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(s)
        }
        viewCommands.afterApply(command)
    }

}
