/*
 * Lets a presenter drive InfoView whether or not a view is attached. Each call becomes a queued
 * command that is forwarded to each attached view. Every override runs the strategy's beforeApply,
 * returns early when nothing is attached, calls the views, then runs afterApply. Moxy replays the
 * remaining queue to any view that attaches later. init and showCustomIcon use
 * AddToEndSingleStrategy, so the latest of each stays queued for later attaches. The other
 * commands run once under OneExecutionStateStrategy, except the progress pair, which share
 * TAG_PROGRESS under AddToEndSingleByTagStateStrategy.
 */
package com.briletec.artquiz.views

import android.graphics.drawable.Drawable
import android.os.Bundle
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every override keeps the order beforeApply, early return, view loop, afterApply. Skipping
 * afterApply while detached is what keeps one-shot commands waiting for a view.
 */
class `InfoView$$State` : MvpViewState<InfoView>(), InfoView {
    /**
     * AddToEndSingleStrategy drops any earlier init command before queuing this one, and its
     * afterApply leaves the command in place. Each view that attaches afterwards therefore runs
     * init again.
     */
    override fun init() {
        val command = InitCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.init()
        viewCommands.afterApply(command)
    }

    /**
     * Three calls leave only the third command queued. That icon, even if null, is what any later
     * view receives.
     */
    override fun showCustomIcon(drawable: Drawable?) {
        val command = ShowCustomIconCommand(drawable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showCustomIcon(drawable)
        viewCommands.afterApply(command)
    }

    /**
     * hapticCount is passed on unchanged, with no range check here.
     */
    override fun startConfetti(hapticCount: Int) {
        val command = StartConfettiCommand(hapticCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.startConfetti(hapticCount)
        // Under OneExecutionStateStrategy this removes the confetti command once the views have
        // run it. If none were attached, the command waits and fires on the next attach only.
        viewCommands.afterApply(command)
    }

    /**
     * Comes from AppView; here it is queued one-shot like the other inherited commands.
     */
    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateSaveVisibility()
        viewCommands.afterApply(command)
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSaveSuccessfully()
        viewCommands.afterApply(command)
    }

    /**
     * The command stores both lambdas. While no view is attached, the queue keeps them referenced
     * until the call is replayed.
     */
    override fun fireBaseAuth(callback: (String, Boolean) -> Unit, errorCallback: (String) -> Unit) {
        val command = FireBaseAuthCommand(callback, errorCallback)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.fireBaseAuth(callback, errorCallback)
        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(callback: (String, Boolean) -> Unit, errorCallback: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(callback, errorCallback)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.fireBaseExplicitAuth(callback, errorCallback)
        viewCommands.afterApply(command)
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNeedToUpgrade()
        viewCommands.afterApply(command)
    }

    /**
     * A null bundle is passed through unchanged.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPushSubscribe(bundle)
        viewCommands.afterApply(command)
    }

    /**
     * The progress pair use the fixed tag TAG_PROGRESS instead of a method name, under
     * AddToEndSingleByTagStateStrategy.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(mode)
        viewCommands.afterApply(command)
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.dismissProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Two showError calls made while detached queue two commands, which replay in call order on
     * attach.
     */
    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(info)
        viewCommands.afterApply(command)
    }

    /**
     * Queues ShowError1Command. Its tag matches ShowErrorCommand's, but the one-shot strategy
     * removes commands by instance, so the tag has no effect on removal.
     */
    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(message)
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches earlier queued commands by class, so at most one InitCommand
     * sits in the queue. Because it stays after apply, it is replayed on each later attach.
     */
    inner class InitCommand :
        ViewCommand<InfoView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InfoView) {
            view.init()
        }
    }

    /**
     * Holds the drawable, possibly null, for as long as this is the newest icon command in the
     * queue.
     */
    inner class ShowCustomIconCommand(val drawable: Drawable?) :
        ViewCommand<InfoView>("showCustomIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InfoView) {
            view.showCustomIcon(drawable)
        }
    }

    /**
     * One-shot, so it is queued only until it has been applied to a view.
     */
    inner class StartConfettiCommand(val hapticCount: Int) :
        ViewCommand<InfoView>("startConfetti", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoView) {
            view.startConfetti(hapticCount)
        }
    }

    inner class UpdateSaveVisibilityCommand :
        ViewCommand<InfoView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand :
        ViewCommand<InfoView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoView) {
            view.showSaveSuccessfully()
        }
    }

    inner class FireBaseAuthCommand(
        val callback: (String, Boolean) -> Unit,
        val errorCallback: (String) -> Unit
    ) :
        ViewCommand<InfoView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.fireBaseAuth(callback, errorCallback)
        }
    }

    /**
     * Keeps its callbacks only until applied, like FireBaseAuthCommand.
     */
    inner class FireBaseExplicitAuthCommand(
        val callback: (String, Boolean) -> Unit,
        val errorCallback: (String) -> Unit
    ) :
        ViewCommand<InfoView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.fireBaseExplicitAuth(callback, errorCallback)
        }
    }

    inner class ShowNeedToUpgradeCommand :
        ViewCommand<InfoView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoView) {
            view.showNeedToUpgrade()
        }
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) :
        ViewCommand<InfoView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoView) {
            view.showPushSubscribe(bundle)
        }
    }

    inner class ShowProgressCommand(val mode: ProgressMode) :
        ViewCommand<InfoView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: InfoView) {
            view.showProgress(mode)
        }
    }

    /**
     * Shares TAG_PROGRESS and its strategy with ShowProgressCommand.
     */
    inner class DismissProgressCommand :
        ViewCommand<InfoView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: InfoView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) :
        ViewCommand<InfoView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoView) {
            view.showError(info)
        }
    }

    /**
     * Wraps the nullable-message overload and passes the message on as given.
     */
    inner class ShowError1Command(val message: String?) :
        ViewCommand<InfoView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoView) {
            view.showError(message)
        }
    }
}
