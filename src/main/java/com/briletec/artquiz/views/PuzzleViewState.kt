/*
 * Keeps the puzzle screen's pending view calls and passes each one to every attached view, so the
 * presenter can make a call whether or not a view currently exists. Every method follows the same
 * path: wrap the arguments in a command, hand it to the queue's beforeApply so its strategy can
 * store it, invoke the method directly on each attached view, then report it through afterApply.
 * With no view attached, the direct call and afterApply are skipped, and the stored command is
 * applied through its apply method when a view attaches.
 */
package com.briletec.artquiz.views

import android.graphics.drawable.Drawable
import android.os.Bundle
import com.briletec.artquiz.model.puzzle.PuzzleOnTableSaveData
import com.briletec.artquiz.puzzle.SrcItem
import com.briletec.artquiz.viewmodels.PuzzleViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import java.io.File

// Moxy view state: records each call as a command and forwards it to the attached views
class `PuzzleView$$State`: MvpViewState<PuzzleView>(), PuzzleView {

    /**
     * Replayed through apply when a view attaches; AddToEndSingleStrategy drops any earlier stored
     * init before adding this one, so only the newest model reaches a recreated view.
     */
    inner class InitCommand(val puzzleViewModel: PuzzleViewModel) : ViewCommand<PuzzleView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.init(puzzleViewModel) }
    }

    /**
     * Unlike the one-shot commands, this command stays queued after afterApply under
     * AddToEndSingleStrategy, so the model is delivered now and again on every later attach.
     */
    override fun init(puzzleViewModel: PuzzleViewModel) {
        val command = InitCommand(puzzleViewModel)
        viewCommands.beforeApply(command)
        // hasNotView is true when no view is attached; skipping here means no view is touched now,
        // and the command waits in the queue.
        if (!hasNotView()) {
            for (view in views) {
                view.init(puzzleViewModel)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Stores references to the saved pieces and the mutable source list, not copies, so any change
     * made to srcItems before a late view attaches is what that view receives.
     */
    inner class RestoreSavedCommand(val savedState: List<PuzzleOnTableSaveData>, val srcItems: MutableList<SrcItem>) : ViewCommand<PuzzleView>("restoreSaved", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.restoreSaved(savedState, srcItems) }
    }

    override fun restoreSaved(savedState: List<PuzzleOnTableSaveData>, srcItems: MutableList<SrcItem>) {
        val command = RestoreSavedCommand(savedState, srcItems)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.restoreSaved(savedState, srcItems)
            }
            // For OneExecutionStateStrategy, afterApply removes the command from the queue, so
            // restoring happens once and a view that attaches later does not restore the same
            // pieces again.
            viewCommands.afterApply(command)
        }
    }

    /**
     * Carries no arguments; like the other one-shot commands, it is queued in beforeApply and
     * dropped after its first delivery.
     */
    inner class RemovePlacedCommand : ViewCommand<PuzzleView>("removePlaced", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.removePlaced() }
    }

    override fun removePlaced() {
        val command = RemovePlacedCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.removePlaced()
            }
            viewCommands.afterApply(command)
        }
    }

    inner class TableToBackgroundCommand : ViewCommand<PuzzleView>("tableToBackground", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.tableToBackground() }
    }

    override fun tableToBackground() {
        val command = TableToBackgroundCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.tableToBackground()
            }
            viewCommands.afterApply(command)
        }
    }

    inner class UpdateAllCommand : ViewCommand<PuzzleView>("updateAll", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.updateAll() }
    }

    override fun updateAll() {
        val command = UpdateAllCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.updateAll()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Keeps the result image referenced until the command is delivered; if no view is attached,
     * the victory state is shown when the next view attaches.
     */
    inner class ToVictoryStateCommand(val resultImage: Drawable) : ViewCommand<PuzzleView>("toVictoryState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.toVictoryState(resultImage) }
    }

    override fun toVictoryState(resultImage: Drawable) {
        val command = ToVictoryStateCommand(resultImage)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.toVictoryState(resultImage)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Delivered once, like the victory state; if both are queued while no view is attached, they
     * are applied in the order they were called.
     */
    inner class ExitWithVictoryCommand : ViewCommand<PuzzleView>("exitWithVictory", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.exitWithVictory() }
    }

    override fun exitWithVictory() {
        val command = ExitWithVictoryCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.exitWithVictory()
            }
            viewCommands.afterApply(command)
        }
    }

    inner class HighlightWrongCommand : ViewCommand<PuzzleView>("highlightWrong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.highlightWrong() }
    }

    override fun highlightWrong() {
        val command = HighlightWrongCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.highlightWrong()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The music file is passed through unchanged; a view that attaches after the call still gets
     * playMusic once, since the command stays queued until afterApply runs.
     */
    inner class PlayMusicCommand(val resultMusic: File) : ViewCommand<PuzzleView>("playMusic", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.playMusic(resultMusic) }
    }

    override fun playMusic(resultMusic: File) {
        val command = PlayMusicCommand(resultMusic)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.playMusic(resultMusic)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This command and the ones below implement members that PuzzleView inherits rather than
     * declares, and, apart from the progress pair, they follow the same one-shot path.
     */
    inner class UpdateSaveVisibilityCommand : ViewCommand<PuzzleView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.updateSaveVisibility() }
    }

    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.updateSaveVisibility()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Has no arguments and is delivered once, so a view that reattaches later does not show the
     * success notice again.
     */
    inner class ShowSaveSuccessfullyCommand : ViewCommand<PuzzleView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.showSaveSuccessfully() }
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showSaveSuccessfully()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This class only passes the callbacks on to views; with none attached, they stay stored in
     * the command until one attaches and receives the request.
     */
    inner class FireBaseAuthCommand(val function: (token: String, refreshed: Boolean) -> Unit, val errorFunction: (message: String) -> Unit) : ViewCommand<PuzzleView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.fireBaseAuth(function, errorFunction) }
    }

    override fun fireBaseAuth(function: (token: String, refreshed: Boolean) -> Unit, errorFunction: (message: String) -> Unit) {
        val command = FireBaseAuthCommand(function, errorFunction)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.fireBaseAuth(function, errorFunction)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Same delivery as fireBaseAuth but with its own command name, so the two requests are tracked
     * as separate commands.
     */
    inner class FireBaseExplicitAuthCommand(val function: (token: String, refreshed: Boolean) -> Unit, val errorFunction: (message: String) -> Unit) : ViewCommand<PuzzleView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.fireBaseExplicitAuth(function, errorFunction) }
    }

    override fun fireBaseExplicitAuth(function: (token: String, refreshed: Boolean) -> Unit, errorFunction: (message: String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(function, errorFunction)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.fireBaseExplicitAuth(function, errorFunction)
            }
            viewCommands.afterApply(command)
        }
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<PuzzleView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.showNeedToUpgrade() }
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showNeedToUpgrade()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * data may be null and is passed to the view as is.
     */
    inner class ShowPushSubscribeCommand(val data: Bundle?) : ViewCommand<PuzzleView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.showPushSubscribe(data) }
    }

    override fun showPushSubscribe(data: Bundle?) {
        val command = ShowPushSubscribeCommand(data)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showPushSubscribe(data)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Uses the tag TAG_PROGRESS instead of the method name, the same tag as
     * DismissProgressCommand, and a strategy from com.briletec.mvp rather than Moxy, so both
     * progress calls reach that strategy under one tag.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<PuzzleView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.showProgress(mode) }
    }

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showProgress(mode)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Shares TAG_PROGRESS with ShowProgressCommand, so the queue sees showing and dismissing
     * progress under the same tag.
     */
    inner class DismissProgressCommand : ViewCommand<PuzzleView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.dismissProgress() }
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.dismissProgress()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Both showError overloads use the tag showError; this one carries a ResponseInfo of any
     * payload type.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<PuzzleView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.showError(info) }
    }

    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showError(info)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The numeric suffix tells this String overload's command apart from ShowErrorCommand; the
     * message may be null and is passed through unchanged.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<PuzzleView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleView) { view.showError(message) }
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showError(message)
            }
            viewCommands.afterApply(command)
        }
    }
}
