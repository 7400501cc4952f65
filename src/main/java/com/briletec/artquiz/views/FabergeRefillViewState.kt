/*
 * Buffers and forwards FabergeRefillView calls through Moxy's MvpViewState, so a presenter can
 * call the screen whether or not a view is attached. Each overridden method wraps its arguments in
 * a ViewCommand and passes it to viewCommands.beforeApply so the command's strategy can queue it.
 * It then calls the same method on every attached view and lets afterApply settle the queue. The
 * tag and strategy class given to each command's constructor decide how that command sits in the
 * queue.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FabergeRefillView$$State` : MvpViewState<FabergeRefillView>(), FabergeRefillView {
    /**
     * Unlike the one-shot calls on this interface, the progress calls build commands tagged
     * TAG_PROGRESS under AddToEndSingleByTagStateStrategy, so that strategy decides how they are
     * queued.
     */
    override fun showProgress(mode: ProgressMode) {
        val command =
            ShowProgressCommand(mode)
        // beforeApply has to come first: it lets the command's strategy place the command in the
        // queue before any view sees it, and that is what makes replay possible.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so with no view attached the command stays queued and
        // is replayed through its apply once a view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(mode)
        }
        // afterApply runs only after every view has been called, so the strategy can prune
        // delivered commands from the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, afterApply removes the delivered exit, so a view that
     * attaches later does not exit a second time.
     */
    override fun exit() {
        val command =
            ExitCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.exit()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Arguments pass through unchanged: playAnimAndExit(3, 10) with no view attached is stored as
     * PlayAnimAndExitCommand(3, 10) and replayed with 3 and 10 when a view attaches.
     */
    override fun playAnimAndExit(from: Int, to: Int) {
        val command =
            PlayAnimAndExitCommand(
                from,
                to
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.playAnimAndExit(from, to)
        }
        viewCommands.afterApply(command)
    }

    override fun updateSaveVisibility() {
        val command =
            UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateSaveVisibility()
        }
        viewCommands.afterApply(command)
    }

    override fun showSaveSuccessfully() {
        val command =
            ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSaveSuccessfully()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This class never invokes either callback; it only hands them to the view's fireBaseAuth, and
     * the command holds references to both while it waits in the queue.
     */
    override fun fireBaseAuth(
        onSuccess: (token: String, needRegister: Boolean) -> Unit,
        onError: (error: String) -> Unit
    ) {
        val command =
            FireBaseAuthCommand(
                onSuccess,
                onError
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.fireBaseAuth(onSuccess, onError)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same flow as fireBaseAuth, but it is recorded as a distinct command with its own tag.
     */
    override fun fireBaseExplicitAuth(
        onSuccess: (token: String, needRegister: Boolean) -> Unit,
        onError: (error: String) -> Unit
    ) {
        val command =
            FireBaseExplicitAuthCommand(
                onSuccess,
                onError
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.fireBaseExplicitAuth(onSuccess, onError)
        }
        viewCommands.afterApply(command)
    }

    override fun showNeedToUpgrade() {
        val command =
            ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNeedToUpgrade()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null bundle is accepted and reaches the view as is, both on direct delivery and on replay.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val command =
            ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPushSubscribe(bundle)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissProgress() {
        val command =
            DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two showError overloads use separate command classes, ShowErrorCommand and
     * ShowError1Command, and both carry the tag showError.
     */
    override fun showError(error: ResponseInfo<out Any>) {
        val command =
            ShowErrorCommand(
                error
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command =
            ShowError1Command(
                message
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same tag and strategy class as DismissProgressCommand, so the strategy handles
     * showing and dismissing progress under one tag key.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) :
        ViewCommand<FabergeRefillView>(
            "TAG_PROGRESS",
            AddToEndSingleByTagStateStrategy::class.java
        ) {
        override fun apply(view: FabergeRefillView) {
            view.showProgress(mode)
        }
    }

    /**
     * apply replays a queued exit on a view that attached after the call was made.
     */
    inner class ExitCommand :
        ViewCommand<FabergeRefillView>(
            "exit",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FabergeRefillView) {
            view.exit()
        }
    }

    inner class PlayAnimAndExitCommand(val from: Int, val to: Int) :
        ViewCommand<FabergeRefillView>(
            "playAnimAndExit",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FabergeRefillView) {
            view.playAnimAndExit(from, to)
        }
    }

    inner class UpdateSaveVisibilityCommand :
        ViewCommand<FabergeRefillView>(
            "updateSaveVisibility",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FabergeRefillView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand :
        ViewCommand<FabergeRefillView>(
            "showSaveSuccessfully",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FabergeRefillView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * Keeps both callbacks referenced for as long as the command stays queued.
     */
    inner class FireBaseAuthCommand(
        val onSuccess: (token: String, needRegister: Boolean) -> Unit,
        val onError: (error: String) -> Unit
    ) :
        ViewCommand<FabergeRefillView>(
            "fireBaseAuth",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FabergeRefillView) {
            view.fireBaseAuth(onSuccess, onError)
        }
    }

    inner class FireBaseExplicitAuthCommand(
        val onSuccess: (token: String, needRegister: Boolean) -> Unit,
        val onError: (error: String) -> Unit
    ) :
        ViewCommand<FabergeRefillView>(
            "fireBaseExplicitAuth",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FabergeRefillView) {
            view.fireBaseExplicitAuth(onSuccess, onError)
        }
    }

    inner class ShowNeedToUpgradeCommand :
        ViewCommand<FabergeRefillView>(
            "showNeedToUpgrade",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FabergeRefillView) {
            view.showNeedToUpgrade()
        }
    }

    /**
     * bundle is stored as given, including null.
     */
    inner class ShowPushSubscribeCommand(val bundle: Bundle?) :
        ViewCommand<FabergeRefillView>(
            "showPushSubscribe",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FabergeRefillView) {
            view.showPushSubscribe(bundle)
        }
    }

    /**
     * Shares TAG_PROGRESS with ShowProgressCommand; the two differ only in which view method apply
     * calls.
     */
    inner class DismissProgressCommand :
        ViewCommand<FabergeRefillView>(
            "TAG_PROGRESS",
            AddToEndSingleByTagStateStrategy::class.java
        ) {
        override fun apply(view: FabergeRefillView) {
            view.dismissProgress()
        }
    }

    /**
     * The field is named info, though the interface parameter is error; apply passes it on
     * unchanged.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) :
        ViewCommand<FabergeRefillView>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FabergeRefillView) {
            view.showError(info)
        }
    }

    /**
     * Has the same tag as ShowErrorCommand, but apply calls the String? overload, so the message
     * reaches the view unchanged, including null.
     */
    inner class ShowError1Command(val message: String?) :
        ViewCommand<FabergeRefillView>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FabergeRefillView) {
            view.showError(message)
        }
    }
}
