/*
 * Records each call a presenter makes on an EventView as a Moxy command and forwards it to every
 * attached view. Each method builds its command and hands it to viewCommands.beforeApply so the
 * strategy can queue it. It then calls the same method on each attached view and finally calls
 * afterApply so the strategy can keep or drop the command. When no view is attached the method
 * stops after beforeApply, leaving the command queued for Moxy to replay when a view attaches. The
 * strategy class and tag given to each inner command decide which commands survive that replay.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.EventViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements EventView by delegating to the attached views, so a presenter can call it whether or
 * not a view currently exists.
 */
class `EventView$$State` : MvpViewState<EventView>(), EventView {
    override fun init(model: EventViewModel) {
        val command = InitCommand(model)
        // beforeApply runs before the attach check, so the command is queued even with no view
        // present; with AddToEndSingleStrategy it also replaces any earlier init command.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued until a view attaches and
        // Moxy replays it.
        if (hasNotView()) return

        for (view in views) {
            view.init(model)
        }

        // AddToEndSingleStrategy does nothing in afterApply, so the latest init stays queued and
        // is replayed to any view that attaches later.
        viewCommands.afterApply(command)
    }

    /**
     * Each method from here on follows the same pattern: beforeApply, attach check, delivery to
     * all views, afterApply.
     */
    override fun showRatings() {
        val command = ShowRatingsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showRatings()
        }

        viewCommands.afterApply(command)
    }

    override fun showRewards() {
        val command = ShowRewardsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showRewards()
        }

        viewCommands.afterApply(command)
    }

    override fun showHintsInfo() {
        val command = ShowHintsInfoCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showHintsInfo()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: exit() called while detached is queued by OneExecutionStateStrategy. It is
     * delivered once when a view attaches and is then removed by afterApply.
     */
    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.exit()
        }

        viewCommands.afterApply(command)
    }

    override fun increaseFaberge() {
        val command = IncreaseFabergeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.increaseFaberge()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The overrides from here down implement members EventView inherits through AppView and follow
     * the same pattern.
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
     * The callbacks are stored in the command, so while it waits in the queue it keeps references
     * to them and to whatever they capture.
     */
    override fun fireBaseAuth(
        onAuth: (String, Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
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
     * The bundle may be null and is handed to each view unchanged, both now and on replay.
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
     * Queued under the shared TAG_PROGRESS tag with AddToEndSingleByTagStateStrategy, the same tag
     * and strategy dismissProgress uses.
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
     * Both showError overloads use the command name showError; this one carries a ResponseInfo of
     * any payload type.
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

    /**
     * The nullable-message overload is wrapped in ShowError1Command, so the two overloads stay
     * distinct command classes while sharing one name.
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

    /**
     * The first ViewCommand argument is the command's tag; the second is the strategy class Moxy
     * uses to manage its place in the queue.
     */
    inner class InitCommand(val model: EventViewModel) :
        ViewCommand<EventView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EventView) = view.init(model)
    }

    /**
     * With OneExecutionStateStrategy the command is kept only until it has been applied once, so a
     * view that attaches later does not see it again.
     */
    inner class ShowRatingsCommand() :
        ViewCommand<EventView>("showRatings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventView) = view.showRatings()
    }

    inner class ShowRewardsCommand() :
        ViewCommand<EventView>("showRewards", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventView) = view.showRewards()
    }

    inner class ShowHintsInfoCommand() :
        ViewCommand<EventView>("showHintsInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventView) = view.showHintsInfo()
    }

    inner class ExitCommand() :
        ViewCommand<EventView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventView) = view.exit()
    }

    inner class IncreaseFabergeCommand() :
        ViewCommand<EventView>("increaseFaberge", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventView) = view.increaseFaberge()
    }

    inner class UpdateSaveVisibilityCommand() :
        ViewCommand<EventView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventView) = view.updateSaveVisibility()
    }

    inner class ShowSaveSuccessfullyCommand() :
        ViewCommand<EventView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventView) = view.showSaveSuccessfully()
    }

    /**
     * Holds both callbacks so a delayed replay hands the view the same functions the presenter
     * passed.
     */
    inner class FireBaseAuthCommand(
        val onAuth: (String, Boolean) -> Unit,
        val onError: (String) -> Unit
    ) :
        ViewCommand<EventView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventView) = view.fireBaseAuth(onAuth, onError)
    }

    inner class FireBaseExplicitAuthCommand(
        val onAuth: (String, Boolean) -> Unit,
        val onError: (String) -> Unit
    ) :
        ViewCommand<EventView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventView) = view.fireBaseExplicitAuth(onAuth, onError)
    }

    inner class ShowNeedToUpgradeCommand() :
        ViewCommand<EventView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventView) = view.showNeedToUpgrade()
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) :
        ViewCommand<EventView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventView) = view.showPushSubscribe(bundle)
    }

    /**
     * ShowProgressCommand and DismissProgressCommand both use the tag TAG_PROGRESS instead of
     * their method names, so the tag-based strategy treats them under one key.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) :
        ViewCommand<EventView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: EventView) = view.showProgress(mode)
    }

    /**
     * Sharing TAG_PROGRESS with ShowProgressCommand, this command takes the same key in the
     * tag-based strategy as any queued show.
     */
    inner class DismissProgressCommand() :
        ViewCommand<EventView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: EventView) = view.dismissProgress()
    }

    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) :
        ViewCommand<EventView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventView) = view.showError(info)
    }

    /**
     * Uses the same showError tag as ShowErrorCommand but carries the nullable message string
     * instead of a ResponseInfo.
     */
    inner class ShowError1Command(val message: String?) :
        ViewCommand<EventView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventView) = view.showError(message)
    }
}
