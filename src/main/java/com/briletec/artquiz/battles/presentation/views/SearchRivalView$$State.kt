/*
 * Lets a presenter call SearchRivalView methods whether or not a screen is attached, by turning
 * each call into a queued ViewCommand. Each override wraps its arguments in a command and passes
 * it to viewCommands.beforeApply, so the command's strategy can record it. It then calls the same
 * method on every attached view and finally calls afterApply. With no view attached, the method
 * returns right after beforeApply, and the recorded command is replayed through its apply method
 * when a view attaches. The inner command classes only hold the arguments, a tag and a strategy
 * class, and re-issue the captured call.
 */
package com.briletec.artquiz.battles.presentation.views

import android.os.Bundle
import com.briletec.artquiz.battles.presentation.activities.BattleIn
import com.briletec.artquiz.battles.presentation.activities.SearchRivalOut
import com.briletec.artquiz.battles.presentation.dialogs.InviteErrorIn
import com.briletec.artquiz.battles.presentation.models.SearchRivalViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SearchRivalView$$State` : MvpViewState<SearchRivalView>(), SearchRivalView {
    /**
     * InitCommand uses AddToEndSingleStrategy, so a second init call drops the earlier queued
     * InitCommand and keeps only the newest model. A view that attaches or is re-created later
     * gets init replayed with that latest model. The one-shot commands below are not replayed once
     * they have been delivered.
     */
    override fun init(model: SearchRivalViewModel) {
        val command: ViewCommand<SearchRivalView> = InitCommand(model)
        // Recording the command must come before the attachment check. With the order reversed,
        // calls made while the screen is detached, such as during a configuration change, would be
        // lost instead of waiting in the queue.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so the strategy never marks the command as done
        // and it stays queued until a view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.init(model)
        }
        viewCommands.afterApply(command)
    }

    /**
     * StartBattleCommand uses OneExecutionStateStrategy. With no view attached it waits in the
     * queue, goes to the first view that attaches and is then removed, so a re-created screen does
     * not start the battle twice.
     */
    override fun startBattle(model: BattleIn) {
        val command: ViewCommand<SearchRivalView> = StartBattleCommand(model)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startBattle(model)
        }
        // afterApply runs only after every attached view has received the call; for the
        // one-execution strategy this is the step that drops the command from the queue.
        viewCommands.afterApply(command)
    }

    /**
     * The URL is shared once: after a view has handled it, a view attaching later is not asked to
     * share it again.
     */
    override fun shareInviteUrl(url: String) {
        val command: ViewCommand<SearchRivalView> = ShareInviteUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.shareInviteUrl(url)
        }
        viewCommands.afterApply(command)
    }

    override fun showInviteError(`in`: InviteErrorIn) {
        val command: ViewCommand<SearchRivalView> = ShowInviteErrorCommand(`in`)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInviteError(`in`)
        }
        viewCommands.afterApply(command)
    }

    override fun vibrate() {
        val command: ViewCommand<SearchRivalView> = VibrateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.vibrate()
        }
        viewCommands.afterApply(command)
    }

    override fun setSearchRivalResult(out: SearchRivalOut) {
        val command: ViewCommand<SearchRivalView> = SetSearchRivalResultCommand(out)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSearchRivalResult(out)
        }
        viewCommands.afterApply(command)
    }

    override fun exit() {
        val command: ViewCommand<SearchRivalView> = ExitCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.exit()
        }
        viewCommands.afterApply(command)
    }

    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateSaveVisibility()
        }
        viewCommands.afterApply(command)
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

    /**
     * The command keeps the onAuth and onError lambdas as fields, so whatever they capture stays
     * referenced while the command waits for a view.
     */
    override fun fireBaseAuth(onAuth: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseAuthCommand(onAuth, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.fireBaseAuth(onAuth, onError)
        }
        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(
        onAuth: (String, Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        val command = FireBaseExplicitAuthCommand(onAuth, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.fireBaseExplicitAuth(onAuth, onError)
        }
        viewCommands.afterApply(command)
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

    /**
     * A null bundle is stored and forwarded to each view unchanged.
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

    /**
     * Unlike the other commands, whose tag is their method name, ShowProgressCommand uses the tag
     * TAG_PROGRESS and AddToEndSingleByTagStateStrategy, both shared with DismissProgressCommand.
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

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both showError overloads use the tag showError but separate command classes. This one
     * carries the ResponseInfo, whose out projection accepts a response of any payload type.
     */
    override fun showError(response: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(response)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string overload is wrapped in ShowError1Command and passes a null message on to each
     * view without checking it.
     */
    override fun showError(s: String?) {
        val command = ShowError1Command(s)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(s)
        }
        viewCommands.afterApply(command)
    }

    // INNER CLASSES -----------------------------------------------------
    inner class InitCommand(val model: SearchRivalViewModel) :
        ViewCommand<SearchRivalView>("init", AddToEndSingleStrategy::class.java) {
        /**
         * apply is what the view state calls when replaying a queued command, so it must re-issue
         * exactly the call the outer init made.
         */
        override fun apply(view: SearchRivalView) {
            view.init(model)
        }
    }

    inner class StartBattleCommand(val `in`: BattleIn) :
        ViewCommand<SearchRivalView>("startBattle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchRivalView) {
            view.startBattle(`in`)
        }
    }

    inner class ShareInviteUrlCommand(val url: String) :
        ViewCommand<SearchRivalView>("shareInviteUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchRivalView) {
            view.shareInviteUrl(url)
        }
    }

    inner class ShowInviteErrorCommand(val `in`: InviteErrorIn) :
        ViewCommand<SearchRivalView>("showInviteError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchRivalView) {
            view.showInviteError(`in`)
        }
    }

    inner class VibrateCommand : ViewCommand<SearchRivalView>(
        "vibrate",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SearchRivalView) {
            view.vibrate()
        }
    }

    inner class SetSearchRivalResultCommand(val out: SearchRivalOut) :
        ViewCommand<SearchRivalView>("setSearchRivalResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchRivalView) {
            view.setSearchRivalResult(out)
        }
    }

    inner class ExitCommand : ViewCommand<SearchRivalView>(
        "exit",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SearchRivalView) {
            view.exit()
        }
    }

    inner class UpdateSaveVisibilityCommand : ViewCommand<SearchRivalView>(
        "updateSaveVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SearchRivalView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<SearchRivalView>(
        "showSaveSuccessfully",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SearchRivalView ) {
            view.showSaveSuccessfully()
        }
    }

    inner class FireBaseAuthCommand(
        val onAuth: (String, Boolean) -> Unit,
        val onError: (String) -> Unit
    ) : ViewCommand<SearchRivalView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        /**
         * The captured callbacks are passed on unchanged, so they fire for whichever view handles
         * the replayed call.
         */
        override fun apply(view: SearchRivalView) {
            view.fireBaseAuth(onAuth, onError)
        }
    }

    inner class FireBaseExplicitAuthCommand(
        val onAuth: (String, Boolean) -> Unit,
        val onError: (String) -> Unit
    ) : ViewCommand<SearchRivalView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchRivalView) {
            view.fireBaseExplicitAuth(onAuth, onError)
        }
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<SearchRivalView>(
        "showNeedToUpgrade",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SearchRivalView) {
            view.showNeedToUpgrade()
        }
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) :
        ViewCommand<SearchRivalView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchRivalView) {
            view.showPushSubscribe(bundle)
        }
    }

    /**
     * The tag TAG_PROGRESS is shared with DismissProgressCommand below, so changing the tag or
     * strategy here without changing it there separates how the two are queued.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) :
        ViewCommand<SearchRivalView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: SearchRivalView) {
            view.showProgress(mode)
        }
    }

    /**
     * Keep the tag and strategy in step with ShowProgressCommand; the two progress commands are
     * the only ones here not keyed by their own method name.
     */
    inner class DismissProgressCommand : ViewCommand<SearchRivalView>(
        "TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(view: SearchRivalView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand(val response: ResponseInfo<out Any>) :
        ViewCommand<SearchRivalView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchRivalView) {
            view.showError(response)
        }
    }

    /**
     * The 1 suffix only keeps this class apart from ShowErrorCommand, since each showError
     * overload needs its own command class.
     */
    inner class ShowError1Command(val s: String?) :
        ViewCommand<SearchRivalView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchRivalView) {
            view.showError(s)
        }
    }

}
