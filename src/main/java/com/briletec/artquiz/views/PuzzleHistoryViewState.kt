/*
 * Forwards every PuzzleHistoryView call from a presenter to the attached views and records it as a
 * Moxy ViewCommand, so that views attaching later receive what they missed. Each method follows
 * one order. It builds the command and hands it to viewCommands.beforeApply so its strategy stores
 * it. It returns early if no view is attached. Otherwise it calls the method on each view and then
 * afterApply, so the strategy can drop the command. The inner command classes carry the arguments
 * and the strategy class. Their apply is what Moxy invokes when it replays stored commands onto a
 * newly attached view.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.model.NotificationModel
import com.briletec.artquiz.viewmodels.PuzzleHistoryPathViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import java.io.File
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Strategies mirror the annotations on PuzzleHistoryView: init uses AddToEndSingleStrategy, the
 * progress pair uses a tag strategy, and every other command uses OneExecutionStateStrategy. The
 * overrides from updateSaveVisibility onward implement members that PuzzleHistoryView takes from
 * AppView.
 */
open class `PuzzleHistoryView$$State` : MvpViewState<PuzzleHistoryView>(), PuzzleHistoryView {

    override fun init(model: PuzzleHistoryPathViewModel) {
        val command = InitCommand(model)
        // Recording comes before the view check, so a call made while no view is attached is not
        // lost. With AddToEndSingleStrategy an earlier InitCommand is removed first, so init(a)
        // then init(b) with no view leaves only init(b) to replay.
        viewCommands.beforeApply(command)

        // Without a view the method stops here and afterApply is skipped, leaving the command
        // stored until Moxy replays it on the next attached view.
        if (hasNotView())
            return

        // Every attached view receives the call, in the order the views collection iterates.
        for (view in views) {
            view.init(model)
        }

        // For AddToEndSingleStrategy afterApply keeps the command, so a view that reattaches gets
        // the latest model again.
        viewCommands.afterApply(command)
    }

    /**
     * Applied again on each replay; it holds the model reference until a later init replaces this
     * command.
     */
    inner class InitCommand(val model: PuzzleHistoryPathViewModel) : ViewCommand<PuzzleHistoryView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.init(model)
        }
    }

    override fun updateSelection(model: PuzzleHistoryPathViewModel) {
        val command = UpdateSelectionCommand(model)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.updateSelection(model)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy drops this command once it has been applied, so a selection update
     * reaches a view once and is not repeated on reattach.
     */
    inner class UpdateSelectionCommand(val model: PuzzleHistoryPathViewModel) : ViewCommand<PuzzleHistoryView>("updateSelection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.updateSelection(model)
        }
    }

    override fun scrollTo(level: Int) {
        val command = ScrollToCommand(level)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.scrollTo(level)
        }

        viewCommands.afterApply(command)
    }

    inner class ScrollToCommand(val level: Int) : ViewCommand<PuzzleHistoryView>("scrollTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.scrollTo(level)
        }
    }

    /**
     * Example: showWriteOffAnim(3) with no view attached stores one command. When a view attaches
     * it is applied with count 3 and then removed, so the animation is not shown twice.
     */
    override fun showWriteOffAnim(count: Int) {
        val command = ShowWriteOffAnimCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showWriteOffAnim(count)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowWriteOffAnimCommand(val count: Int) : ViewCommand<PuzzleHistoryView>("showWriteOffAnim", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.showWriteOffAnim(count)
        }
    }

    override fun showBuyFaberge() {
        val command = ShowBuyFabergeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showBuyFaberge()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowBuyFabergeCommand() : ViewCommand<PuzzleHistoryView>("showBuyFaberge", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.showBuyFaberge()
        }
    }

    override fun showEvent(event: NotificationModel) {
        val command = ShowEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showEvent(event)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowEventCommand(val event: NotificationModel) : ViewCommand<PuzzleHistoryView>("showEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.showEvent(event)
        }
    }

    override fun playMusic(music: File) {
        val command = PlayMusicCommand(music)
        viewCommands.beforeApply(command)

        // Same early return as in every method here: a OneExecution command stays queued and runs
        // once on the next attached view.
        if (hasNotView())
            return

        for (view in views) {
            view.playMusic(music)
        }

        viewCommands.afterApply(command)
    }

    inner class PlayMusicCommand(val music: File) : ViewCommand<PuzzleHistoryView>("playMusic", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.playMusic(music)
        }
    }

    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.updateSaveVisibility()
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateSaveVisibilityCommand() : ViewCommand<PuzzleHistoryView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.updateSaveVisibility()
        }
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showSaveSuccessfully()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSaveSuccessfullyCommand() : ViewCommand<PuzzleHistoryView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * Both callbacks are captured by the command, so with no view attached they stay referenced in
     * the stored command until a view attaches and it is applied.
     */
    override fun fireBaseAuth(function: (token: String, isAnonymous: Boolean) -> Unit, function1: (error: String) -> Unit) {
        val command = FireBaseAuthCommand(function, function1)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.fireBaseAuth(function, function1)
        }

        viewCommands.afterApply(command)
    }

    inner class FireBaseAuthCommand(val function: (token: String, isAnonymous: Boolean) -> Unit, val function1: (error: String) -> Unit) : ViewCommand<PuzzleHistoryView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.fireBaseAuth(function, function1)
        }
    }

    override fun fireBaseExplicitAuth(function: (token: String, isAnonymous: Boolean) -> Unit, function1: (error: String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(function, function1)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.fireBaseExplicitAuth(function, function1)
        }

        viewCommands.afterApply(command)
    }

    inner class FireBaseExplicitAuthCommand(val function: (token: String, isAnonymous: Boolean) -> Unit, val function1: (error: String) -> Unit) : ViewCommand<PuzzleHistoryView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.fireBaseExplicitAuth(function, function1)
        }
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showNeedToUpgrade()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNeedToUpgradeCommand() : ViewCommand<PuzzleHistoryView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.showNeedToUpgrade()
        }
    }

    /**
     * A null bundle is passed unchanged both to every view and to the stored command.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showPushSubscribe(bundle)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<PuzzleHistoryView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.showPushSubscribe(bundle)
        }
    }

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showProgress(mode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * ShowProgressCommand and DismissProgressCommand pass the same tag, TAG_PROGRESS, to
     * AddToEndSingleByTagStateStrategy instead of their method names. How commands sharing a tag
     * are kept for replay is decided by that strategy.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<PuzzleHistoryView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.showProgress(mode)
        }
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.dismissProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares TAG_PROGRESS with ShowProgressCommand, so the strategy sees show and dismiss under
     * one tag.
     */
    inner class DismissProgressCommand() : ViewCommand<PuzzleHistoryView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.dismissProgress()
        }
    }

    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showError(info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both showError overloads use the tag showError but are separate command classes. Which one
     * is built follows Kotlin overload resolution on the argument type.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<PuzzleHistoryView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.showError(info)
        }
    }

    /**
     * Overload taking a nullable message; null reaches the views and the stored command unchanged.
     */
    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val message: String?) : ViewCommand<PuzzleHistoryView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleHistoryView) {
            view.showError(message)
        }
    }

}
