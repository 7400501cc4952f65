/*
 * Relays each WallpapersView call from a presenter to every attached view, and records it as a
 * Moxy ViewCommand so that views attaching later get it replayed. Every method follows one
 * pattern. It builds a command and hands it to viewCommands.beforeApply, which lets the queue's
 * strategy decide whether the command stays. It returns early if no view is attached, and
 * otherwise calls the method on each view and then afterApply. The strategy class each command
 * names sets replay: init keeps only its latest copy, most others run once, and the two progress
 * commands share a tag.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.WallpapersViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements WallpapersView itself so a presenter can call it as the view. The overrides beyond
 * init, scrollParallaxToStart and updateAll come from AppView, the only supertype of
 * WallpapersView.
 */
class `WallpapersView$$State` : MvpViewState<WallpapersView>(), WallpapersView {

    override fun init(model: WallpapersViewModel) {
        val command = InitCommand(model)
        // The command is queued before the attached-view check, so a call made while no view is
        // attached is kept and replayed when one attaches, instead of being lost.
        viewCommands.beforeApply(command)

        // Returns without afterApply, so the command stays queued under its strategy's rules until
        // a view appears.
        if (hasNotView())
            return

        for (view in views) {
            view.init(model)
        }

        // afterApply lets the strategy drop delivered commands that should not be replayed, such
        // as one-execution ones.
        viewCommands.afterApply(command)
    }

    inner class InitCommand(val model: WallpapersViewModel) : ViewCommand<WallpapersView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WallpapersView) {
            view.init(model)
        }
    }

    override fun scrollParallaxToStart() {
        val command = ScrollParallaxToStartCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.scrollParallaxToStart()
        }

        viewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy the command is delivered once and then removed, so a
     * recreated view does not scroll again.
     */
    inner class ScrollParallaxToStartCommand : ViewCommand<WallpapersView>("scrollParallaxToStart", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WallpapersView) {
            view.scrollParallaxToStart()
        }
    }

    override fun updateAll() {
        val command = UpdateAllCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.updateAll()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Runs once like the scroll command, so a view attaching later does not receive a stale
     * refresh.
     */
    inner class UpdateAllCommand : ViewCommand<WallpapersView>("updateAll", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WallpapersView) {
            view.updateAll()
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

    inner class UpdateSaveVisibilityCommand : ViewCommand<WallpapersView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WallpapersView) {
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

    inner class ShowSaveSuccessfullyCommand : ViewCommand<WallpapersView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WallpapersView) {
            view.showSaveSuccessfully()
        }
    }

    override fun fireBaseAuth(onResult: (id: String, success: Boolean) -> Unit, onError: (info: String) -> Unit) {
        val command = FireBaseAuthCommand(onResult, onError)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.fireBaseAuth(onResult, onError)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both callbacks are stored in the command. If no view is attached, they stay referenced until
     * a view attaches and the auth call is replayed.
     */
    inner class FireBaseAuthCommand(val onResult: (id: String, success: Boolean) -> Unit, val onError: (info: String) -> Unit) : ViewCommand<WallpapersView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WallpapersView) {
            view.fireBaseAuth(onResult, onError)
        }
    }

    override fun fireBaseExplicitAuth(onResult: (id: String, success: Boolean) -> Unit, onError: (info: String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onResult, onError)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.fireBaseExplicitAuth(onResult, onError)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same shape as FireBaseAuthCommand but calls fireBaseExplicitAuth, and it also runs once.
     */
    inner class FireBaseExplicitAuthCommand(val onResult: (id: String, success: Boolean) -> Unit, val onError: (info: String) -> Unit) : ViewCommand<WallpapersView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WallpapersView) {
            view.fireBaseExplicitAuth(onResult, onError)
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

    inner class ShowNeedToUpgradeCommand : ViewCommand<WallpapersView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WallpapersView) {
            view.showNeedToUpgrade()
        }
    }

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

    /**
     * The nullable Bundle is held as given and passed through unchanged when replayed.
     */
    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<WallpapersView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WallpapersView) {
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
     * Both progress commands pass the tag TAG_PROGRESS instead of their method name, so
     * AddToEndSingleByTagStateStrategy receives the same tag from each and can handle them as one
     * group.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<WallpapersView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: WallpapersView) {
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
     * Shares TAG_PROGRESS with ShowProgressCommand; keep both tags equal when editing either one.
     */
    inner class DismissProgressCommand : ViewCommand<WallpapersView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: WallpapersView) {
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
     * The ResponseInfo is held by the command until it has been delivered once.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<WallpapersView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WallpapersView) {
            view.showError(info)
        }
    }

    /**
     * Overload for a plain, possibly null message. Its command class carries the 1 suffix so its
     * name does not clash with ShowErrorCommand.
     */
    override fun showError(s: String?) {
        val command = ShowError1Command(s)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showError(s)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses the same command name, showError, as the ResponseInfo overload, and both run once.
     */
    inner class ShowError1Command(val s: String?) : ViewCommand<WallpapersView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WallpapersView) {
            view.showError(s)
        }
    }
}
