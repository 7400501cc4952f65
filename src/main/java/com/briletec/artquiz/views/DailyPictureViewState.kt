/*
 * Buffers every call a presenter makes on DailyPictureView and forwards it to whichever views are
 * attached. Each override wraps its arguments in an inner command object and hands it to
 * viewCommands.beforeApply, so the command's strategy can place it in the queue. It then either
 * stops when no view is attached or calls the same method on every attached view, and finally
 * calls afterApply. Each command names a tag and a strategy class: AddToEndSingleStrategy keeps
 * the latest command queued for views that attach later, while OneExecutionStateStrategy delivers
 * a command once and then drops it.
 */
package com.briletec.artquiz.views

import android.os.Bundle

import com.briletec.artquiz.viewmodels.DailyPictureViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode

import java.io.File

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call these overrides instead of the view; views holds every currently attached view,
 * so one call can reach several views at once or none.
 */
open class `DailyPictureView$$State` : MvpViewState<DailyPictureView>(), DailyPictureView {
    /**
     * InitCommand uses AddToEndSingleStrategy, so a second init replaces the first in the queue
     * and a view attached later receives only the latest model.
     */
    override fun init(model: DailyPictureViewModel) {
        val command = InitCommand(model)
        // beforeApply must run before the no-view check, otherwise a call made while detached
        // would be lost instead of queued for replay.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, which keeps a one-execution command queued until a
        // view attaches and the library replays it.
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.init(model)
        }
        // afterApply lets the strategy prune the queue after delivery; for this command the entry
        // stays, so it is restored when a view reattaches.
        viewCommands.afterApply(command)
    }

    /**
     * Repeated calls collapse to the last value: calling true then false while detached leaves
     * only false to replay.
     */
    override fun updateProgress(visible: Boolean) {
        val command = UpdateProgressCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.updateProgress(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * StartShareCommand runs once: if it is made while detached, it waits in the queue and fires
     * on the next attach, then afterApply removes it so a reattach does not share again.
     */
    override fun startShare(file: File, text: String) {
        val command = StartShareCommand(file, text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.startShare(file, text)
        }
        viewCommands.afterApply(command)
    }

    override fun updateAll() {
        val command = UpdateAllCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.updateAll()
        }
        viewCommands.afterApply(command)
    }

    override fun showEnergyDialog() {
        val command = ShowEnergyDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showEnergyDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: scrollTo(5) with no view attached queues ScrollToCommand(5); on attach the view
     * scrolls to 5 once and the command is dropped.
     */
    override fun scrollTo(position: Int) {
        val command = ScrollToCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.scrollTo(position)
        }
        viewCommands.afterApply(command)
    }

    override fun loadAd() {
        val command = LoadAdCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.loadAd()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This and the following overrides through showError are not declared in DailyPictureView, so
     * they come from the AppView supertype; they follow the same queue-then-forward pattern.
     */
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
     * Both callbacks are stored in the command, so while no view is attached they are kept alive
     * in the queue until it is replayed.
     */
    override fun fireBaseAuth(onAuth: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseAuthCommand(onAuth, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.fireBaseAuth(onAuth, onError)
        }
        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(onAuth: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onAuth, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.fireBaseExplicitAuth(onAuth, onError)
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

    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showPushSubscribe(bundle)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ShowProgressCommand and DismissProgressCommand share the tag TAG_PROGRESS and the strategy
     * AddToEndSingleByTagStateStrategy, so whatever that strategy does per tag applies to show and
     * dismiss as one group.
     */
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

    /**
     * The String overload uses ShowError1Command so its command class does not clash with
     * ShowErrorCommand; both carry the tag showError and run once.
     */
    override fun showError(text: String?) {
        val command = ShowError1Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showError(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command's tag, and the second is the strategy class
     * the library uses to manage its place in the queue.
     */
    inner class InitCommand(val model: DailyPictureViewModel) : ViewCommand<DailyPictureView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.init(model)
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier queued UpdateProgressCommand before adding this
     * one, so at most one progress state is replayed.
     */
    inner class UpdateProgressCommand(val visible: Boolean) : ViewCommand<DailyPictureView>("updateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.updateProgress(visible)
        }
    }

    inner class StartShareCommand(val file: File, val text: String) : ViewCommand<DailyPictureView>("startShare", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.startShare(file, text)
        }
    }

    inner class UpdateAllCommand : ViewCommand<DailyPictureView>("updateAll", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.updateAll()
        }
    }

    inner class ShowEnergyDialogCommand : ViewCommand<DailyPictureView>("showEnergyDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.showEnergyDialog()
        }
    }

    inner class ScrollToCommand(val position: Int) : ViewCommand<DailyPictureView>("scrollTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.scrollTo(position)
        }
    }

    inner class LoadAdCommand : ViewCommand<DailyPictureView>("loadAd", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.loadAd()
        }
    }

    inner class UpdateSaveVisibilityCommand : ViewCommand<DailyPictureView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<DailyPictureView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * The lambdas are invoked by the view, not here; apply only passes them on.
     */
    inner class FireBaseAuthCommand(val onAuth: (String, Boolean) -> Unit, val onError: (String) -> Unit) : ViewCommand<DailyPictureView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.fireBaseAuth(onAuth, onError)
        }
    }

    inner class FireBaseExplicitAuthCommand(val onAuth: (String, Boolean) -> Unit, val onError: (String) -> Unit) : ViewCommand<DailyPictureView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.fireBaseExplicitAuth(onAuth, onError)
        }
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<DailyPictureView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.showNeedToUpgrade()
        }
    }

    /**
     * bundle may be null and is passed through unchanged.
     */
    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<DailyPictureView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.showPushSubscribe(bundle)
        }
    }

    /**
     * Its tag is TAG_PROGRESS rather than the method name, so it matches DismissProgressCommand
     * below.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<DailyPictureView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.showProgress(mode)
        }
    }

    inner class DismissProgressCommand : ViewCommand<DailyPictureView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<DailyPictureView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.showError(info)
        }
    }

    /**
     * It has the same tag as ShowErrorCommand; only the payload type differs.
     */
    inner class ShowError1Command(val text: String?) : ViewCommand<DailyPictureView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DailyPictureView) {
            view.showError(text)
        }
    }
}
