/*
 * Records BattleView calls as commands and forwards them to every attached view. Each method wraps
 * its arguments in a ViewCommand and passes it to viewCommands.beforeApply so the command's
 * strategy can queue it. It returns early when no view is attached; otherwise it calls the same
 * method on each view in views and then calls afterApply. Under Moxy, queued commands are replayed
 * to views that attach later. OneExecutionStateStrategy drops a command once it has been
 * delivered, while AddToEndSingleStrategy keeps only the newest command with the same tag.
 */
package com.briletec.artquiz.battles.presentation.views

import android.graphics.drawable.Drawable
import android.os.Bundle
import com.briletec.artquiz.battles.presentation.activities.BattleOut
import com.briletec.artquiz.battles.presentation.activities.EndGameIn
import com.briletec.artquiz.battles.presentation.models.BattleViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements BattleView's own methods and those it inherits from AppView, so each call can be
 * routed through the command queue.
 */
open class `BattleView$$State` : MvpViewState<BattleView>(), BattleView {

    override fun init(model: BattleViewModel) {
        val command = InitCommand(model)

        // Queued before the view check so the command is kept even when no view is attached; with
        // AddToEndSingleStrategy any earlier init command is removed first.
        viewCommands.beforeApply(command)

        // With no views the command stays queued and afterApply is skipped, so a one-execution
        // command is not dropped until a view actually receives it.
        if (hasNotView()) return

        // Every attached view receives the same call with the same model instance.
        views.forEach { it.init(model) }

        // Lets the strategy update the queue after delivery; the init command is kept, so a view
        // attaching later still gets the latest model.
        viewCommands.afterApply(command)
    }

    /**
     * The drawable is held by the command until delivery, so a hint raised while detached reaches
     * the next attached view once.
     */
    override fun showRivalHintUse(drawable: Drawable) {
        val command = ShowRivalHintUseCommand(drawable)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showRivalHintUse(drawable) }

        viewCommands.afterApply(command)
    }

    /**
     * Each tick is queued separately; three ticks while detached become three tick calls, in
     * order, when a view attaches.
     */
    override fun tick() {
        val command = TickCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.tick() }

        viewCommands.afterApply(command)
    }

    override fun askLeave() {
        val command = AskLeaveCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.askLeave() }

        viewCommands.afterApply(command)
    }

    /**
     * The same BattleOut object is passed to every attached view.
     */
    override fun setBattleResult(out: BattleOut) {
        val command = SetBattleResultCommand(out)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setBattleResult(out) }

        viewCommands.afterApply(command)
    }

    override fun showEndGame(input: EndGameIn) {
        val command = ShowEndGameCommand(input)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEndGame(input) }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the one-execution path, so a detached screen still receives exit once on its next
     * attach.
     */
    override fun exit() {
        val command = ExitCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.exit() }

        viewCommands.afterApply(command)
    }

    /**
     * This and the methods below come from AppView rather than BattleView's own declarations; each
     * takes its strategy from its command class.
     */
    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateSaveVisibility() }

        viewCommands.afterApply(command)

    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSaveSuccessfully() }

        viewCommands.afterApply(command)
    }

    /**
     * Both callbacks are stored in the command and stay referenced while it waits in the queue.
     */
    override fun fireBaseAuth(callback: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseAuthCommand(callback, onError)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.fireBaseAuth(callback, onError) }

        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(callback: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(callback, onError)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.fireBaseExplicitAuth(callback, onError) }

        viewCommands.afterApply(command)
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNeedToUpgrade() }

        viewCommands.afterApply(command)
    }

    /**
     * bundle may be null and is passed through unchanged.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPushSubscribe(bundle) }

        viewCommands.afterApply(command)
    }

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress(mode) }

        viewCommands.afterApply(command)
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.dismissProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * The two showError overloads map to separate command classes; both use the tag showError, but
     * one-execution commands are not merged by tag.
     */
    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(info) }

        viewCommands.afterApply(command)
    }

    override fun showError(s: String?) {
        val command = ShowError1Command(s)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(s) }

        viewCommands.afterApply(command)
    }

    /**
     * The name given to ViewCommand is its tag; AddToEndSingleStrategy uses it to replace an
     * earlier queued init.
     */
    inner class InitCommand(@JvmField val arg0: BattleViewModel) : ViewCommand<BattleView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BattleView) { view.init(arg0) }
    }
    /**
     * arg0 keeps the argument so apply can repeat the exact call on a view that attaches later.
     */
    inner class ShowRivalHintUseCommand(@JvmField val arg0: Drawable) : ViewCommand<BattleView>("showRivalHintUse", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.showRivalHintUse(arg0) }
    }
    /**
     * Carries no arguments, so a replay is just the bare call.
     */
    inner class TickCommand : ViewCommand<BattleView>("tick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.tick() }
    }
    inner class AskLeaveCommand : ViewCommand<BattleView>("askLeave", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.askLeave() }
    }
    inner class SetBattleResultCommand(@JvmField val arg0: BattleOut) : ViewCommand<BattleView>("setBattleResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.setBattleResult(arg0) }
    }
    inner class ShowEndGameCommand(@JvmField val arg0: EndGameIn) : ViewCommand<BattleView>("showEndGame", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.showEndGame(arg0) }
    }
    inner class ExitCommand : ViewCommand<BattleView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.exit() }
    }
    inner class UpdateSaveVisibilityCommand : ViewCommand<BattleView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.updateSaveVisibility() }
    }
    inner class ShowSaveSuccessfullyCommand : ViewCommand<BattleView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.showSaveSuccessfully() }
    }
    /**
     * The callbacks are captured as they are, so a replayed call hands the view the same function
     * instances.
     */
    inner class FireBaseAuthCommand(@JvmField val arg0: (String, Boolean) -> Unit, @JvmField val arg1: (String) -> Unit,) : ViewCommand<BattleView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.fireBaseAuth(arg0, arg1) }
    }
    inner class FireBaseExplicitAuthCommand(@JvmField val arg0: (String, Boolean) -> Unit, @JvmField val arg1: (String) -> Unit,) : ViewCommand<BattleView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.fireBaseExplicitAuth(arg0, arg1) }
    }
    inner class ShowNeedToUpgradeCommand : ViewCommand<BattleView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.showNeedToUpgrade() }
    }
    /**
     * Keeps the nullable Bundle as received for replay.
     */
    inner class ShowPushSubscribeCommand(@JvmField val arg0: Bundle?) : ViewCommand<BattleView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.showPushSubscribe(arg0) }
    }
    /**
     * Tagged TAG_PROGRESS instead of the method name, so it shares one tag with
     * DismissProgressCommand under AddToEndSingleByTagStateStrategy, which decides which of the
     * two stays queued.
     */
    inner class ShowProgressCommand(@JvmField val arg0: ProgressMode) : ViewCommand<BattleView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.showProgress(arg0) }
    }
    /**
     * Same tag and strategy as ShowProgressCommand, so show and dismiss are handled as one tag
     * slot.
     */
    inner class DismissProgressCommand : ViewCommand<BattleView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.dismissProgress() }
    }
    inner class ShowErrorCommand(@JvmField val arg0: ResponseInfo<out Any>) : ViewCommand<BattleView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.showError(arg0) }
    }
    /**
     * Handles the String? overload of showError, while ShowErrorCommand handles ResponseInfo; both
     * carry the tag showError.
     */
    inner class ShowError1Command(@JvmField val arg0: String?) : ViewCommand<BattleView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BattleView) { view.showError(arg0) }
    }
}
