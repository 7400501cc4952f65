/*
 * Records every CategoriesView call as a Moxy command, so a presenter can talk to views that may
 * be detached or recreated. Each override builds its command and hands it to
 * viewCommands.beforeApply, which lets the command's strategy edit the saved queue. It then
 * forwards the call to every attached view and calls afterApply, so the strategy can drop what was
 * just delivered. When no view is attached, the method returns before forwarding and before
 * afterApply, leaving the command queued for replay on the next attach. The inner command classes
 * carry the call's arguments for that later replay.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.model.Category
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CategoriesView$$State` : MvpViewState<CategoriesView>(), CategoriesView {

    /**
     * Uses AddToEndSingleStrategy, so a newer InitCommand replaces any older one in the queue;
     * after init(a) then init(b) with no view attached, a reattached view receives only init(b).
     */
    inner class InitCommand(val categories: List<Category>) : ViewCommand<CategoriesView>(
        "init",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.init(categories)
        }
    }

    /**
     * Follows the same replace-the-previous rule as InitCommand, so only the most recent coin text
     * is replayed.
     */
    inner class ShowCoinsCommand(val text: String) : ViewCommand<CategoriesView>(
        "showCoins",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showCoins(text)
        }
    }

    /**
     * OneExecutionStateStrategy keeps the message queued until it has been delivered once, and
     * afterApply then removes it; two calls made while detached are both replayed, in order, on
     * the next attach and never again.
     */
    inner class ShowMessageCommand(val text:String) : ViewCommand<CategoriesView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showMessage(text)
        }
    }

    inner class HideMessageCommand : ViewCommand<CategoriesView>(
        "hideMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.hideMessage()
        }
    }

    inner class ShowDailyPictureTimesCommand : ViewCommand<CategoriesView>(
        "showDailyPictureTimes",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showDailyPictureTimes()
        }
    }

    inner class ShowDailyPictureCommand : ViewCommand<CategoriesView>(
        "showDailyPicture",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showDailyPicture()
        }
    }

    inner class UpdateSaveVisibilityCommand : ViewCommand<CategoriesView>(
        "updateSaveVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<CategoriesView>(
        "showSaveSuccessfully",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * Both callbacks are stored inside the queued command, so while no view is attached the
     * lambdas, and whatever they capture, stay referenced by this state until a view attaches and
     * the command runs.
     */
    inner class FireBaseAuthCommand(
        val onSuccess: (String, Boolean) -> Unit,
        val onFailure: (String) -> Unit
    ) : ViewCommand<CategoriesView>(
        "fireBaseAuth",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.fireBaseAuth(onSuccess, onFailure)
        }
    }

    inner class FireBaseExplicitAuthCommand(
        val onSuccess: (String, Boolean) -> Unit,
        val onFailure: (String) -> Unit
    ) : ViewCommand<CategoriesView>(
        "fireBaseExplicitAuth",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.fireBaseExplicitAuth(onSuccess, onFailure)
        }
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<CategoriesView>(
        "showNeedToUpgrade",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showNeedToUpgrade()
        }
    }

    /**
     * The bundle may be null and is passed to the view unchanged, both now and on replay.
     */
    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<CategoriesView>(
        "showPushSubscribe",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showPushSubscribe(bundle)
        }
    }

    /**
     * Shares the tag TAG_PROGRESS with DismissProgressCommand, and both use the project's
     * AddToEndSingleByTagStateStrategy, so that strategy sees show and dismiss as commands of one
     * tag rather than of two separate names.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<CategoriesView>(
        "TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showProgress(mode)
        }
    }

    /**
     * Takes no arguments and relies on the shared TAG_PROGRESS tag to be handled by the tag
     * strategy together with ShowProgressCommand.
     */
    inner class DismissProgressCommand : ViewCommand<CategoriesView>(
        "TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.dismissProgress()
        }
    }

    /**
     * Shares the tag showError with ShowError1Command; two classes exist because showError is
     * overloaded, with one version taking a ResponseInfo and the other a nullable message.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<CategoriesView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showError(info)
        }
    }

    inner class ShowError1Command(val message : String?) : ViewCommand<CategoriesView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showError(message)
        }
    }

    /**
     * Order matters: beforeApply runs before the hasNotView check, so the command is stored even
     * when nothing can receive it yet, and afterApply runs only after real delivery.
     */
    override fun init(categories: List<Category>) {
        val command = InitCommand(categories)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        // views may hold more than one attached view, and each one receives the same categories
        // list.
        for (view: CategoriesView in views) view.init(categories)
        viewCommands.afterApply(command)
    }

    override fun showCoins(text: String) {
        val command = ShowCoinsCommand(text)
        viewCommands.beforeApply(command)
        if (this.hasNotView())
            return
        for (view: CategoriesView in this.views) view.showCoins(text)
        viewCommands.afterApply(command)
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which is how this one-execution message stays queued
        // until a view attaches instead of being lost.
        if (this.hasNotView())
            return
        for (view: CategoriesView in this.views) view.showMessage(text)
        viewCommands.afterApply(command)
    }

    override fun hideMessage() {
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView())
            return
        for (view: CategoriesView in this.views) view.hideMessage()
        viewCommands.afterApply(command)
    }

    override fun showDailyPictureTimes() {
        val command = ShowDailyPictureTimesCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView())
            return
        for (view: CategoriesView in this.views) view.showDailyPictureTimes()
        viewCommands.afterApply(command)
    }

    override fun showDailyPicture() {
        val command = ShowDailyPictureCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView())
            return
        for (view: CategoriesView in this.views) view.showDailyPicture()
        viewCommands.afterApply(command)
    }

    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView())
            return
        for (view: CategoriesView in this.views) view.updateSaveVisibility()
        viewCommands.afterApply(command)
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView())
            return
        for (view: CategoriesView in this.views) view.showSaveSuccessfully()
        viewCommands.afterApply(command)
    }

    override fun fireBaseAuth(
        onSuccess: (String, Boolean) -> Unit,
        onFailure: (String) -> Unit
    ) {
        val command = FireBaseAuthCommand(onSuccess, onFailure)
        viewCommands.beforeApply(command)
        if (this.hasNotView())
            return
        // Every attached view is handed the same onSuccess and onFailure pair.
        for (view: CategoriesView in this.views) view.fireBaseAuth(onSuccess, onFailure)
        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(
        onSuccess: (String, Boolean) -> Unit,
        onFailure: (String) -> Unit
    ) {
        val command = FireBaseExplicitAuthCommand(onSuccess, onFailure)
        viewCommands.beforeApply(command)
        if (this.hasNotView())
            return
        for (view: CategoriesView in this.views) view.fireBaseExplicitAuth(onSuccess, onFailure)
        viewCommands.afterApply(command)
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView())
            return
        for (view: CategoriesView in this.views) view.showNeedToUpgrade()
        viewCommands.afterApply(command)
    }

    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)
        if (this.hasNotView())
            return
        for (view: CategoriesView in this.views) view.showPushSubscribe(bundle)
        viewCommands.afterApply(command)
    }

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (this.hasNotView())
            return
        for (view: CategoriesView in this.views) view.showProgress(mode)
        viewCommands.afterApply(command)
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView())
            return
        for (view: CategoriesView in this.views) view.dismissProgress()
        viewCommands.afterApply(command)
    }

    /**
     * ResponseInfo is taken with an out-projected type, so responses with any payload type can be
     * reported through this one method.
     */
    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        if(this.hasNotView())
            return
        for(view: CategoriesView in this.views) view.showError(info)
        viewCommands.afterApply(command)
    }

    /**
     * Builds ShowError1Command, not ShowErrorCommand, so that the replayed call selects the
     * String? overload of showError.
     */
    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if(this.hasNotView())
            return
        for(view: CategoriesView in this.views) view.showError(message)
        viewCommands.afterApply(command)
    }
}
