/*
 * Buffers every DownloadView call so that views attached later, or attached again after being
 * recreated, get the right state. Each override wraps its arguments in a ViewCommand and passes it
 * to the command queue in beforeApply. It then forwards the call to each attached view and calls
 * afterApply. When no view is attached, the method returns after beforeApply, so the command stays
 * in the queue and is replayed when a view attaches. Each inner command class pairs a tag with a
 * strategy class, and the strategy decides what the queue keeps.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.DownloadViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements DownloadView itself, so callers can use it in place of a real view, while views holds
 * the views that are attached right now.
 */
open class `DownloadView$$State` : MvpViewState<DownloadView>(), DownloadView {
    override fun init(model: DownloadViewModel) {
        val command = InitCommand(model)
        // beforeApply runs before the view check so the strategy records the command even when no
        // view is there to receive it.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a command that its strategy would drop after running
        // stays queued until a view attaches.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.init(model)
        }

        // afterApply comes only after every attached view has run the call. For one-execution
        // commands, this step removes them from the queue so they are not replayed on the next
        // attach.
        viewCommands.afterApply(command)
    }

    override fun updateProgress(progress: Float) {
        // With no view attached, calls with 0.3 and then 0.7 leave only the 0.7 command queued,
        // because AddToEndSingleStrategy removes the older command of the same class. A view that
        // attaches later goes straight to 0.7.
        val command = UpdateProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateProgress(progress)
        }

        viewCommands.afterApply(command)
    }

    override fun showDownloadProgress() {
        // This command is built with the same tag as DismissDownloadProgressCommand, so the
        // strategy sees the two as one tagged pair.
        val command = ShowDownloadProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDownloadProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun dismissDownloadProgress() {
        val command = DismissDownloadProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.dismissDownloadProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateSaveVisibility()
        }

        viewCommands.afterApply(command)
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSaveSuccessfully()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The callbacks are stored in the command and kept there until a view runs it, so with no view
     * attached they may run long after this call returns.
     */
    override fun fireBaseAuth(
        callback: (authParams: String, needFirebaseReg: Boolean) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        val command = FireBaseAuthCommand(callback, errorCallback)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.fireBaseAuth(callback, errorCallback)
        }

        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(
        callback: (authParams: String, needFirebaseReg: Boolean) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        val command = FireBaseExplicitAuthCommand(callback, errorCallback)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.fireBaseExplicitAuth(callback, errorCallback)
        }

        viewCommands.afterApply(command)
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNeedToUpgrade()
        }

        viewCommands.afterApply(command)
    }

    /**
     * fromPush may be null and is passed through unchanged, both now and when the command is
     * replayed.
     */
    override fun showPushSubscribe(fromPush: Bundle?) {
        val command = ShowPushSubscribeCommand(fromPush)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPushSubscribe(fromPush)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProgress(mode)
        }

        viewCommands.afterApply(command)
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.dismissProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload and the String one queue different command classes that share the tag
     * showError, and each runs only once.
     */
    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(info)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: String?) {
        val command = ShowError1Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last model passed in is kept and re-applied when a view attaches, because earlier
     * InitCommands are removed from the queue.
     */
    inner class InitCommand(val model: DownloadViewModel) : ViewCommand<DownloadView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadView) {
            view.init(model)
        }
    }

    inner class UpdateProgressCommand(val progress: Float) : ViewCommand<DownloadView>("updateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadView) {
            view.updateProgress(progress)
        }
    }

    /**
     * This literal tag must match DownloadView.TAG_DOWNLOAD, which the interface uses for the same
     * two methods.
     */
    inner class ShowDownloadProgressCommand() : ViewCommand<DownloadView>("TAG_DOWNLOAD", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: DownloadView) {
            view.showDownloadProgress()
        }
    }

    inner class DismissDownloadProgressCommand() : ViewCommand<DownloadView>("TAG_DOWNLOAD", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: DownloadView) {
            view.dismissDownloadProgress()
        }
    }

    /**
     * With OneExecutionStateStrategy, the command runs on the views attached at the time and is
     * then dropped, so it is not repeated for a view that is recreated later.
     */
    inner class UpdateSaveVisibilityCommand() : ViewCommand<DownloadView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand() : ViewCommand<DownloadView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * Both callbacks stay referenced for as long as this command sits in the queue.
     */
    inner class FireBaseAuthCommand(val callback: (authParams: String, needFirebaseReg: Boolean) -> Unit, val errorCallback: (String) -> Unit) : ViewCommand<DownloadView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadView) {
            view.fireBaseAuth(callback, errorCallback)
        }
    }

    inner class FireBaseExplicitAuthCommand(val callback: (authParams: String, needFirebaseReg: Boolean) -> Unit, val errorCallback: (String) -> Unit) : ViewCommand<DownloadView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadView) {
            view.fireBaseExplicitAuth(callback, errorCallback)
        }
    }

    inner class ShowNeedToUpgradeCommand() : ViewCommand<DownloadView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadView) {
            view.showNeedToUpgrade()
        }
    }

    inner class ShowPushSubscribeCommand(val fromPush: Bundle?) : ViewCommand<DownloadView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadView) {
            view.showPushSubscribe(fromPush)
        }
    }

    /**
     * This command shares TAG_PROGRESS with DismissProgressCommand, the same pairing the download
     * commands use with TAG_DOWNLOAD.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<DownloadView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: DownloadView) {
            view.showProgress(mode)
        }
    }

    inner class DismissProgressCommand() : ViewCommand<DownloadView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: DownloadView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<DownloadView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadView) {
            view.showError(info)
        }
    }

    /**
     * The queue tells this command apart from ShowErrorCommand by its class, not by its tag, since
     * both use showError.
     */
    inner class ShowError1Command(val error: String?) : ViewCommand<DownloadView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadView) {
            view.showError(error)
        }
    }
}
