/*
 * Moxy view state that stands between the presenter and any attached PuzzleCompletedLevelView
 * instances. Each call wraps its arguments in an inner ViewCommand and hands it to
 * viewCommands.beforeApply, so the command's strategy can update the replay queue. It then
 * forwards the call to every attached view and runs afterApply. A view that attaches later is
 * brought up to date from that queue, so each command's strategy decides whether a call is
 * replayed or delivered once.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.PuzzleCompletedLevelViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import java.io.File
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the whole view interface, including the members inherited from AppView, so the
 * presenter can call this object as if it were the view.
 */
class `PuzzleCompletedLevelView$$State` : MvpViewState<PuzzleCompletedLevelView>(),
    PuzzleCompletedLevelView {
    override fun init(model: PuzzleCompletedLevelViewModel) {
        val command = InitCommand(model)
        // The command is queued before the view check, so a call made while no view is attached is
        // still recorded and reaches the view once one attaches.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped, which leaves the command in the queue for
        // the next attach.
        if (hasNotView()) {
            return
        }

        // views can hold more than one instance; each receives the call in iteration order.
        for (view in views) {
            view.init(model)
        }

        // Runs only after delivery; for one-execution commands, this is where the strategy removes
        // them so they are not replayed.
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy, a second call drops the earlier queued PlayMusicCommand, so a
     * reattached view gets only the most recent file.
     */
    override fun playMusic(file: File) {
        val command = PlayMusicCommand(file)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.playMusic(file)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution command: it reaches the views present now, or the first view that attaches,
     * but is not replayed after that.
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

    /**
     * The success and failure lambdas are stored in the command, so a view that receives it later
     * still reports back to the same callbacks.
     */
    override fun fireBaseAuth(success: (message: String, created: Boolean)->Unit, failure: (message: String)->Unit) {
        val command =
            FireBaseAuthCommand(success, failure)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.fireBaseAuth(success, failure)
        }

        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(success: (message: String, created: Boolean)->Unit, failure: (message: String)->Unit) {
        val command =
            FireBaseExplicitAuthCommand(success, failure)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.fireBaseExplicitAuth(success, failure)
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

    /**
     * A null bundle is kept and forwarded as is; the state does no checking.
     */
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
     * Shares its queue tag with dismissProgress; see ShowProgressCommand.
     */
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

    /**
     * Overload for a plain, possibly null message; it uses ShowError1Command, so the two overloads
     * map to different command classes.
     */
    override fun showError(s:String?) {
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
     * Tag "init" with AddToEndSingleStrategy: queuing a new InitCommand removes any earlier one,
     * so replay sets up the view with the latest model only.
     */
    inner class InitCommand constructor(@JvmField val model: PuzzleCompletedLevelViewModel) :
        ViewCommand<PuzzleCompletedLevelView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PuzzleCompletedLevelView) {
            view.init(model)
        }
    }

    inner class PlayMusicCommand constructor(@JvmField val file: File) :
        ViewCommand<PuzzleCompletedLevelView>("playMusic", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PuzzleCompletedLevelView) {
            view.playMusic(file)
        }
    }

    /**
     * Carries no data; OneExecutionStateStrategy lets apply run once and then drops the command.
     */
    inner class UpdateSaveVisibilityCommand :
        ViewCommand<PuzzleCompletedLevelView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleCompletedLevelView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand :
        ViewCommand<PuzzleCompletedLevelView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleCompletedLevelView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * The lambdas are held as fields, so the command keeps them, and anything they capture, alive
     * while it sits in the queue.
     */
    inner class FireBaseAuthCommand constructor(@JvmField val success: (message: String, created: Boolean)->Unit, @JvmField val failure: (message: String)->Unit) :
        ViewCommand<PuzzleCompletedLevelView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleCompletedLevelView) {
            view.fireBaseAuth(success, failure)
        }
    }

    inner class FireBaseExplicitAuthCommand constructor(@JvmField val success: (message: String, created: Boolean)->Unit, @JvmField val failure: (message: String)->Unit) :
        ViewCommand<PuzzleCompletedLevelView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleCompletedLevelView) {
            view.fireBaseExplicitAuth(success, failure)
        }
    }

    inner class ShowNeedToUpgradeCommand :
        ViewCommand<PuzzleCompletedLevelView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleCompletedLevelView) {
            view.showNeedToUpgrade()
        }
    }

    inner class ShowPushSubscribeCommand constructor(@JvmField val bundle: Bundle?) :
        ViewCommand<PuzzleCompletedLevelView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleCompletedLevelView) {
            view.showPushSubscribe(bundle)
        }
    }

    /**
     * Uses the tag TAG_PROGRESS rather than its method name, the same tag DismissProgressCommand
     * carries, so both progress commands reach AddToEndSingleByTagStateStrategy under one shared
     * tag.
     */
    inner class ShowProgressCommand constructor(@JvmField val mode: ProgressMode) :
        ViewCommand<PuzzleCompletedLevelView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PuzzleCompletedLevelView) {
            view.showProgress(mode)
        }
    }

    /**
     * Carries no mode; it differs from ShowProgressCommand by class, not by tag.
     */
    inner class DismissProgressCommand : ViewCommand<PuzzleCompletedLevelView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PuzzleCompletedLevelView) {
            view.dismissProgress()
        }
    }

    /**
     * Tag "showError" is shared with ShowError1Command; both are one-execution, so neither error
     * is shown again to a view that reattaches after delivery.
     */
    inner class ShowErrorCommand constructor(@JvmField val info: ResponseInfo<out Any>) :
        ViewCommand<PuzzleCompletedLevelView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleCompletedLevelView) {
            view.showError(info)
        }
    }

    /**
     * Holds the nullable message for the String overload of showError.
     */
    inner class ShowError1Command constructor(@JvmField val s: String?) :
        ViewCommand<PuzzleCompletedLevelView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleCompletedLevelView) {
            view.showError(s)
        }
    }

}
