/*
 * Records each call made on a puzzle-level-details view as a Moxy command object and forwards it
 * to every attached view, so that a view which attaches later can be brought up to date. Each
 * interface method follows the same path: it builds the command and lets the command's strategy
 * edit the stored queue through beforeApply. It then stops if no view is attached, calls the
 * method on every view, and lets the strategy edit the queue again through afterApply. The
 * strategy named in each command's constructor decides what stays in the queue: init keeps only
 * its latest call, one-shot events are dropped once delivered, and the two progress calls share a
 * tag.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.viewmodels.PuzzleLevelDetailsViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PuzzleLevelDetailsView$$State` : MvpViewState<PuzzleLevelDetailsView>(), PuzzleLevelDetailsView {

    /**
     * beforeApply runs before the view check, so the command is queued even when no view is
     * attached, and it is replayed on the next attach.
     */
    override fun init(model: PuzzleLevelDetailsViewModel) {
        val command = InitCommand(model)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.init(model) }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a new init removes any earlier queued init, so a view that
     * reattaches receives only the latest model.
     */
    inner class InitCommand(
        val model: PuzzleLevelDetailsViewModel
    ) : ViewCommand<PuzzleLevelDetailsView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PuzzleLevelDetailsView) = view.init(model)
    }

    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateSaveVisibility() }
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy the command stays queued while no view is attached and is
     * removed in afterApply once it has been delivered, so a delivered call is not replayed on a
     * later attach.
     */
    inner class UpdateSaveVisibilityCommand :
        ViewCommand<PuzzleLevelDetailsView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleLevelDetailsView) = view.updateSaveVisibility()
    }

    /**
     * The command takes no argument, so every queued instance is alike, and only the strategy
     * decides how many of them are replayed.
     */
    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSaveSuccessfully() }
        viewCommands.afterApply(command)
    }

    inner class ShowSaveSuccessfullyCommand :
        ViewCommand<PuzzleLevelDetailsView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleLevelDetailsView) = view.showSaveSuccessfully()
    }

    /**
     * Both callbacks are stored in the command, so while no view is attached they stay referenced
     * by the queue until a view arrives and receives them.
     */
    override fun fireBaseAuth(onSuccess: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseAuthCommand(onSuccess, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.fireBaseAuth(onSuccess, onError) }
        viewCommands.afterApply(command)
    }

    inner class FireBaseAuthCommand(
        val onSuccess: (String, Boolean) -> Unit,
        val onError: (String) -> Unit
    ) : ViewCommand<PuzzleLevelDetailsView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleLevelDetailsView) = view.fireBaseAuth(onSuccess, onError)
    }

    /**
     * This follows the same path as fireBaseAuth but uses its own command name, so the two are
     * queued and delivered as separate events.
     */
    override fun fireBaseExplicitAuth(onSuccess: (String, Boolean) -> Unit, onError: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onSuccess, onError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.fireBaseExplicitAuth(onSuccess, onError) }
        viewCommands.afterApply(command)
    }

    inner class FireBaseExplicitAuthCommand(
        val onSuccess: (String, Boolean) -> Unit,
        val onError: (String) -> Unit
    ) : ViewCommand<PuzzleLevelDetailsView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleLevelDetailsView) = view.fireBaseExplicitAuth(onSuccess, onError)
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNeedToUpgrade() }
        viewCommands.afterApply(command)
    }

    inner class ShowNeedToUpgradeCommand :
        ViewCommand<PuzzleLevelDetailsView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleLevelDetailsView) = view.showNeedToUpgrade()
    }

    /**
     * The bundle may be null, and it is passed on to each view unchanged.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPushSubscribe(bundle) }
        viewCommands.afterApply(command)
    }

    inner class ShowPushSubscribeCommand(
        val bundle: Bundle?
    ) : ViewCommand<PuzzleLevelDetailsView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleLevelDetailsView) = view.showPushSubscribe(bundle)
    }

    /**
     * The mode is stored in the command, so a replay on a later attach uses the value from this
     * call.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress(mode) }
        viewCommands.afterApply(command)
    }

    /**
     * This command and DismissProgressCommand share the tag TAG_PROGRESS and the same strategy, so
     * that strategy can match a dismiss against a queued show by tag.
     */
    inner class ShowProgressCommand(
        val mode: ProgressMode
    ) : ViewCommand<PuzzleLevelDetailsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PuzzleLevelDetailsView) = view.showProgress(mode)
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissProgress() }
        viewCommands.afterApply(command)
    }

    inner class DismissProgressCommand :
        ViewCommand<PuzzleLevelDetailsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PuzzleLevelDetailsView) = view.dismissProgress()
    }

    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(info) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
        val info: ResponseInfo<out Any>
    ) : ViewCommand<PuzzleLevelDetailsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleLevelDetailsView) = view.showError(info)
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * ShowError1Command serves the String overload of showError. It uses the same name, showError,
     * as ShowErrorCommand and differs only in the argument type it stores and passes on.
     */
    inner class ShowError1Command(
        val message: String?
    ) : ViewCommand<PuzzleLevelDetailsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PuzzleLevelDetailsView) = view.showError(message)
    }

}
