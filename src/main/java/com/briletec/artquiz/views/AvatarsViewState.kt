/*
 * Records each AvatarsView call as a command object, so a presenter can call the view while no
 * screen is attached. Each method builds its command and hands it to viewCommands.beforeApply,
 * which queues it according to the strategy named on the command. It then forwards the call to
 * every attached view and calls afterApply, so the strategy can drop the command. When no view is
 * attached, the forwarding and afterApply are skipped, and the command stays queued for the next
 * attach. Each command class holds the call's arguments and replays them through apply, using a
 * tag and strategy that match the annotations on AvatarsView.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.model.Lottie
import com.briletec.artquiz.viewmodels.AvatarsViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Name must match the one Moxy expects for the generated view state.
class `AvatarsView$$State` : MvpViewState<AvatarsView>(), AvatarsView {
    override fun init(model: AvatarsViewModel) {
        // The command is built even when no view is attached, because the queue, not the view,
        // keeps the call for later.
        val command = InitCommand(model)
        // Under AddToEndSingleStrategy this replaces any earlier InitCommand in the queue, so
        // repeated init calls leave only the latest model to replay.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the queued command is applied when a view attaches
        // instead of being lost.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same model object, since one view state can have several
        // views attached at once.
        views.forEach { it.init(model) }

        // For AddToEndSingleStrategy afterApply leaves the command queued, so init is replayed to
        // any view attached later.
        viewCommands.afterApply(command)
    }

    /**
     * Stores the model so apply can replay exactly the argument given to init.
     */
    inner class InitCommand(val model: AvatarsViewModel) : ViewCommand<AvatarsView>(
        "init",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Used when the queue is replayed to a view; it forwards straight to the view without
         * checks.
         */
        override fun apply(view: AvatarsView) {
            view.init(model)
        }
    }

    /**
     * Same flow as init, but under OneExecutionStateStrategy the command is kept only until it has
     * been delivered once.
     */
    override fun select(id: Int) {
        val command = SelectCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.select(id) }

        // Under OneExecutionStateStrategy this removes the command, so a view attached later does
        // not repeat the selection.
        viewCommands.afterApply(command)
    }

    /**
     * Holds only the id; once delivered, the selection is not remembered by the view state.
     */
    inner class SelectCommand(val id: Int) : ViewCommand<AvatarsView>(
        "select",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AvatarsView) {
            view.select(id)
        }
    }

    /**
     * Both icon and lottieIcon may be null and are passed through unchanged; this class does not
     * choose between them.
     */
    override fun showBuy(id: Int, coins: Int, icon: String?, lottieIcon: Lottie?) {
        val command = ShowBuyCommand(id, coins, icon, lottieIcon)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showBuy(id, coins, icon, lottieIcon) }

        viewCommands.afterApply(command)
    }

    /**
     * Carries all four arguments, so a purchase prompt requested while detached is shown with the
     * same values once a view attaches.
     */
    inner class ShowBuyCommand(
        val id: Int,
        val coins: Int,
        val icon: String?,
        val lottieIcon: Lottie?
    ) : ViewCommand<AvatarsView>(
        "showBuy",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AvatarsView) {
            view.showBuy(id, coins, icon, lottieIcon)
        }
    }

    /**
     * count is forwarded as given; no range check is made here.
     */
    override fun showWriteOffAnim(count: Int) {
        val command = ShowWriteOffAnimCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showWriteOffAnim(count) }

        viewCommands.afterApply(command)
    }

    inner class ShowWriteOffAnimCommand(val count: Int) : ViewCommand<AvatarsView>(
        "showWriteOffAnim",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AvatarsView) {
            view.showWriteOffAnim(count)
        }
    }

    /**
     * Takes no arguments; if it is called twice while detached, both commands stay queued, because
     * the one-shot strategy does not merge them.
     */
    override fun showBuyFaberge() {
        val command = ShowBuyFabergeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showBuyFaberge() }

        viewCommands.afterApply(command)
    }

    inner class ShowBuyFabergeCommand : ViewCommand<AvatarsView>(
        "showBuyFaberge",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AvatarsView) {
            view.showBuyFaberge()
        }
    }

    /**
     * Declared by AppView, like the other methods below; it follows the same queue-then-forward
     * pattern.
     */
    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateSaveVisibility() }

        viewCommands.afterApply(command)
    }

    inner class UpdateSaveVisibilityCommand : ViewCommand<AvatarsView>(
        "updateSaveVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AvatarsView) {
            view.updateSaveVisibility()
        }
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSaveSuccessfully() }

        viewCommands.afterApply(command)
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<AvatarsView>(
        "showSaveSuccessfully",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AvatarsView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * The success and error lambdas are stored in the command, so they stay referenced while the
     * command waits in the queue for a view.
     */
    override fun fireBaseAuth(success: (String, Boolean) -> Unit, error: (String) -> Unit) {
        val command = FireBaseAuthCommand(success, error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.fireBaseAuth(success, error) }

        viewCommands.afterApply(command)
    }

    inner class FireBaseAuthCommand(
        val success: (String, Boolean) -> Unit, val error: (String) -> Unit
    ) : ViewCommand<AvatarsView>(
        "fireBaseAuth",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AvatarsView) {
            view.fireBaseAuth(success, error)
        }
    }

    /**
     * Stores its callbacks the same way as fireBaseAuth, under its own tag and command class.
     */
    override fun fireBaseExplicitAuth(success: (String, Boolean) -> Unit, error: (String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(success, error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.fireBaseExplicitAuth(success, error) }

        viewCommands.afterApply(command)
    }

    inner class FireBaseExplicitAuthCommand(
        val success: (String, Boolean) -> Unit, val error: (String) -> Unit
    ) : ViewCommand<AvatarsView>(
        "fireBaseExplicitAuth",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AvatarsView) {
            view.fireBaseExplicitAuth(success, error)
        }
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showNeedToUpgrade() }

        viewCommands.afterApply(command)
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<AvatarsView>(
        "showNeedToUpgrade",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AvatarsView) {
            view.showNeedToUpgrade()
        }
    }

    /**
     * A null bundle is queued and forwarded as null.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val command = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showPushSubscribe(bundle) }

        viewCommands.afterApply(command)
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<AvatarsView>(
        "showPushSubscribe",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AvatarsView) {
            view.showPushSubscribe(bundle)
        }
    }

    /**
     * Uses the project's tag-based strategy rather than a tag equal to the method name.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgress(mode) }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag TAG_PROGRESS with DismissProgressCommand, so both reach
     * AddToEndSingleByTagStateStrategy with the same tag value.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<AvatarsView>(
        "TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(view: AvatarsView) {
            view.showProgress(mode)
        }
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.dismissProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * Uses the same tag and strategy as ShowProgressCommand, keeping showing and dismissing
     * progress under one tag.
     */
    inner class DismissProgressCommand : ViewCommand<AvatarsView>(
        "TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(view: AvatarsView) {
            view.dismissProgress()
        }
    }

    /**
     * This overload takes a response object; its command shares the showError tag with the string
     * overload's command.
     */
    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(info) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<AvatarsView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AvatarsView) {
            view.showError(info)
        }
    }

    /**
     * A null message is queued and forwarded as null.
     */
    override fun showError(s: String?) {
        val command = ShowError1Command(s)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(s) }

        viewCommands.afterApply(command)
    }

    /**
     * Named ShowError1Command because each showError overload needs its own command class; the tag
     * is still showError.
     */
    inner class ShowError1Command(val s: String?) : ViewCommand<AvatarsView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AvatarsView) {
            view.showError(s)
        }
    }
}
