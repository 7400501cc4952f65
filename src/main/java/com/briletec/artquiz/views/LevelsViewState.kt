/*
 * Implements LevelsView as a Moxy view state that sits between the presenter and whatever views
 * are attached. Every call is wrapped in a command object and handed to viewCommands.beforeApply
 * so the command's strategy can update the stored queue. The call is then forwarded to each
 * attached view, and the command is passed to afterApply. When no view is attached, forwarding and
 * afterApply are skipped, so the queue replays whatever the strategy kept once a view attaches.
 * init uses AddToEndSingleStrategy, the two progress commands use a tag-based strategy, and all
 * other commands run once.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.dialogs.LevelCompleteIn
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.viewmodels.LevelsViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import android.graphics.drawable.Drawable
import android.os.Bundle
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by this exact class name
class `LevelsView$$State` : MvpViewState<LevelsView>(), LevelsView {
    /**
     * The order matters: beforeApply runs first so the strategy records the command even when
     * hasNotView returns early, and afterApply runs only after every attached view has been
     * called.
     */
    override fun init(model: LevelsViewModel) {
        val command = InitCommand(model)
        viewCommands.beforeApply(command)

        // With no attached view, afterApply is skipped; for AddToEndSingleStrategy the command is
        // already stored, so the next view to attach receives init from the queue.
        if (hasNotView()) {
            return
        }

        // Forwards to each attached view, so with two views attached both receive the same model.
        for (view in views) {
            view.init(model)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops any earlier InitCommand before adding this one, so calling init
     * twice leaves only the second model to be replayed on attach.
     */
    inner class InitCommand(
        val model: LevelsViewModel)
        : ViewCommand<LevelsView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.init(model)

        }
    }

    override fun showDownloadDialog(data: CategoryDetails) {
        val command = ShowDownloadDialogCommand(data)
        // OneExecutionStateStrategy queues the command here and removes it in afterApply, so a
        // dialog requested while no view is attached is shown once, on the next attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDownloadDialog(data)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the CategoryDetails reference until apply runs, which may be later than the
     * presenter's call when no view is attached.
     */
    inner class ShowDownloadDialogCommand(
        val data: CategoryDetails)
        : ViewCommand<LevelsView>("showDownloadDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.showDownloadDialog(data)

        }
    }

    override fun showAwardComplete(award: Drawable) {
        val command = ShowAwardCompleteCommand(award)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAwardComplete(award)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAwardCompleteCommand(
        val award: Drawable)
        : ViewCommand<LevelsView>("showAwardComplete", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.showAwardComplete(award)

        }
    }

    /**
     * lvl and stars are passed through unchanged; this view state does no range check on them.
     */
    override fun playLevel(data: CategoryDetails, lvl: Int, stars: Int) {
        val command = PlayLevelCommand(data, lvl, stars)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.playLevel(data, lvl, stars)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps all three arguments so a queued playLevel replays exactly as requested, for example
     * lvl 3 with stars 2 reaches the view as 3 and 2.
     */
    inner class PlayLevelCommand(
        val data: CategoryDetails,
        
        val lvl: Int,
        
        val stars: Int)
        : ViewCommand<LevelsView>("playLevel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.playLevel(data, lvl, stars)

        }
    }

    override fun showAlert(title: String, msg: String) {
        val command = ShowAlertCommand(title, msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlert(title, msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * title and msg are stored as given, under the tag showAlert, which is distinct from the
     * showError commands.
     */
    inner class ShowAlertCommand(
        val title: String,
        
        val msg: String)
        : ViewCommand<LevelsView>("showAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.showAlert(title, msg)

        }
    }

    override fun showLevelUnavailableMsg() {
        val command = ShowLevelUnavailableMsgCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLevelUnavailableMsg()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Argument-less commands still get a fresh instance per call, so two calls made while detached
     * queue two messages, each shown once.
     */
    inner class ShowLevelUnavailableMsgCommand
        : ViewCommand<LevelsView>("showLevelUnavailableMsg", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.showLevelUnavailableMsg()

        }
    }

    override fun showQuestionsUnavailableMsg() {
        val command = ShowQuestionsUnavailableMsgCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showQuestionsUnavailableMsg()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowQuestionsUnavailableMsgCommand
        : ViewCommand<LevelsView>("showQuestionsUnavailableMsg", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.showQuestionsUnavailableMsg()

        }
    }

    override fun showDownloadDiscovery(data: CategoryDetails) {
        val command = ShowDownloadDiscoveryCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDownloadDiscovery(data)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDownloadDiscoveryCommand(
        val data: CategoryDetails)
        : ViewCommand<LevelsView>("showDownloadDiscovery", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.showDownloadDiscovery(data)

        }
    }

    /**
     * scrollTo is one-shot: a reattached view will not repeat a scroll that was already applied,
     * only one queued while it was detached.
     */
    override fun scrollTo(index: Int) {
        val command = ScrollToCommand(index)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.scrollTo(index)
        }

        viewCommands.afterApply(command)
    }

    inner class ScrollToCommand(
        val index: Int)
        : ViewCommand<LevelsView>("scrollTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.scrollTo(index)

        }
    }

    override fun showLevelComplete(args: LevelCompleteIn) {
        val command = ShowLevelCompleteCommand(args)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLevelComplete(args)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLevelCompleteCommand(
        val args: LevelCompleteIn)
        : ViewCommand<LevelsView>("showLevelComplete", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.showLevelComplete(args)

        }
    }

    /**
     * category and level travel together in one command, so a queued request replays with the pair
     * captured at call time.
     */
    override fun showLevelQuestions(category: Category, level: Int) {
        val command = ShowLevelQuestionsCommand(category, level)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLevelQuestions(category, level)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLevelQuestionsCommand(
        val category: Category,
        
        val level: Int)
        : ViewCommand<LevelsView>("showLevelQuestions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.showLevelQuestions(category, level)

        }
    }

    /**
     * From here on the methods come from AppView rather than LevelsView itself; the view state has
     * to implement them because LevelsView extends AppView.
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

    inner class UpdateSaveVisibilityCommand
        : ViewCommand<LevelsView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.updateSaveVisibility()

        }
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

    inner class ShowSaveSuccessfullyCommand
        : ViewCommand<LevelsView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.showSaveSuccessfully()

        }
    }

    /**
     * The callbacks are captured in the command; while no view is attached, the queue keeps them
     * referenced until a view attaches and runs it.
     */
    override fun fireBaseAuth(onResult: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseAuthCommand(onResult, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.fireBaseAuth(onResult, onError)
        }

        viewCommands.afterApply(command)
    }

    inner class FireBaseAuthCommand(
        val onResult: (String, Boolean) -> Unit,
        
        val onError: (String) -> Unit)
        : ViewCommand<LevelsView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.fireBaseAuth(onResult, onError)

        }
    }

    /**
     * Same flow as fireBaseAuth but with its own command class and tag, so the two auth requests
     * are queued and executed independently.
     */
    override fun fireBaseExplicitAuth(onResult: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onResult, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.fireBaseExplicitAuth(onResult, onError)
        }

        viewCommands.afterApply(command)
    }

    inner class FireBaseExplicitAuthCommand(
        val onResult: (String, Boolean) -> Unit,
        
        val onError: (String) -> Unit)
        : ViewCommand<LevelsView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.fireBaseExplicitAuth(onResult, onError)

        }
    }

    /**
     * Takes no arguments, and each call queues its own command, so a request made while detached
     * appears once on attach.
     */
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

    inner class ShowNeedToUpgradeCommand
        : ViewCommand<LevelsView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.showNeedToUpgrade()

        }
    }

    /**
     * bundle is nullable and is forwarded as is, including null.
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

    inner class ShowPushSubscribeCommand(
        val bundle: Bundle?)
        : ViewCommand<LevelsView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.showPushSubscribe(bundle)

        }
    }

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

    /**
     * Unlike the other commands, this one is tagged TAG_PROGRESS instead of its method name. It
     * shares that tag with DismissProgressCommand and goes through
     * AddToEndSingleByTagStateStrategy, so show and dismiss are handled as entries of one tag.
     */
    inner class ShowProgressCommand(
        val mode: ProgressMode)
        : ViewCommand<LevelsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.showProgress(mode)

        }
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

    /**
     * Shares TAG_PROGRESS with ShowProgressCommand, so the by-tag strategy handles show and
     * dismiss as one tag rather than as two unrelated commands.
     */
    inner class DismissProgressCommand
        : ViewCommand<LevelsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.dismissProgress()

        }
    }

    /**
     * There are two showError overloads; Kotlin picks one by argument type, ResponseInfo here and
     * String? below.
     */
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
     * The out projection lets a ResponseInfo with any payload type be queued.
     */
    inner class ShowErrorCommand(
        val info: ResponseInfo<out Any>)
        : ViewCommand<LevelsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.showError(info)

        }
    }

    /**
     * msg may be null and is forwarded unchanged.
     */
    override fun showError(msg: String?) {
        val command = ShowError1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The 1 suffix keeps this class apart from ShowErrorCommand, yet both carry the tag showError;
     * under the one-execution strategy each instance is still queued and run on its own.
     */
    inner class ShowError1Command(
        val msg: String?)
        : ViewCommand<LevelsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelsView) {
            view.showError(msg)

        }
    }
}
