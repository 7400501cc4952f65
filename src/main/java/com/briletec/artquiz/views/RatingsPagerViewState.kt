/*
 * Stands in for RatingsPagerView on the presenter side, forwarding each call to the attached views
 * and keeping a command queue for views that attach later. Each override wraps its arguments in an
 * inner ViewCommand and passes it to viewCommands.beforeApply so the command's strategy can update
 * the queue. It then returns early when no view is attached, or calls the same method on every
 * attached view and finishes with afterApply. The apply methods of the commands repeat the call
 * with the stored arguments, which is how queued calls reach a view that attaches afterwards.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements RatingsPagerView itself, so a presenter calls this object exactly as it would call a
 * real view.
 */
class `RatingsPagerView$$State` : MvpViewState<RatingsPagerView>(), RatingsPagerView {
    override fun updateSaveVisibility() {
        // With OneExecutionStateStrategy, beforeApply appends the command and afterApply removes
        // it once the views have run it, so a delivered call is not replayed.
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued and runs once on the next
        // view that attaches.
        if (hasNotView()) return

        for (view in views) {
            view.updateSaveVisibility()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Has no arguments; its tag is the method name and the strategy class decides how the queue
     * treats it.
     */
    inner class UpdateSaveVisibilityCommand() : ViewCommand<RatingsPagerView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsPagerView) {
            view.updateSaveVisibility()
        }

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


    inner class ShowSaveSuccessfullyCommand() : ViewCommand<RatingsPagerView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsPagerView) {
            view.showSaveSuccessfully()
        }

    }

    /**
     * Same flow as the other calls, but the two callbacks travel with the command, so a view
     * attached later receives these same lambda instances.
     */
    override fun fireBaseAuth(onSuccess: (provider: String, isLinked: Boolean) -> Unit, onFailure: (error: String) -> Unit) {
        val command = FireBaseAuthCommand(onSuccess, onFailure)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseAuth(onSuccess, onFailure)
        }
        viewCommands.afterApply(command)
    }


    /**
     * While this command waits in the queue, it keeps both callbacks and anything they capture
     * referenced.
     */
    inner class FireBaseAuthCommand(
        @JvmField val onSuccess: (provider: String, isLinked: Boolean) -> Unit,
        @JvmField val onFailure: (error: String) -> Unit
    ) : ViewCommand<RatingsPagerView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsPagerView) {
            view.fireBaseAuth(onSuccess, onFailure)
        }

    }

    /**
     * Mirrors fireBaseAuth but uses its own command class and tag, so the two calls stay distinct
     * entries in the queue.
     */
    override fun fireBaseExplicitAuth(onSuccess: (provider: String, isLinked: Boolean) -> Unit, onFailure: (error: String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onSuccess, onFailure)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseExplicitAuth(onSuccess, onFailure)
        }
        viewCommands.afterApply(command)
    }


    inner class FireBaseExplicitAuthCommand(
        @JvmField val onSuccess: (provider: String, isLinked: Boolean) -> Unit,
        @JvmField val onFailure: (error: String) -> Unit
    ) : ViewCommand<RatingsPagerView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsPagerView) {
            view.fireBaseExplicitAuth(onSuccess, onFailure)
        }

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


    inner class ShowNeedToUpgradeCommand() : ViewCommand<RatingsPagerView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsPagerView) {
            view.showNeedToUpgrade()
        }

    }

    /**
     * The bundle may be null and is forwarded unchanged.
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
     * Stores the same Bundle reference it was given, not a copy, so later changes to that bundle
     * show up when the command is replayed.
     */
    inner class ShowPushSubscribeCommand(
        @JvmField val bundle: Bundle?
    ) : ViewCommand<RatingsPagerView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsPagerView) {
            view.showPushSubscribe(bundle)
        }

    }

    /**
     * Progress calls use AddToEndSingleByTagStateStrategy from com.briletec.mvp rather than a Moxy
     * built-in, so their queue handling is defined in that class.
     */
    override fun showProgress(isLoading: ProgressMode) {
        val command = ShowProgressCommand(isLoading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(isLoading)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Carries the tag TAG_PROGRESS instead of its method name, the same tag DismissProgressCommand
     * uses, so a tag-based strategy sees both progress calls under one key.
     */
    inner class ShowProgressCommand(
        @JvmField val isLoading: ProgressMode
    ) : ViewCommand<RatingsPagerView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(view: RatingsPagerView) {
            view.showProgress(isLoading)
        }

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
     * Shares TAG_PROGRESS with ShowProgressCommand, so showing and dismissing progress are grouped
     * by the same tag.
     */
    inner class DismissProgressCommand() : ViewCommand<RatingsPagerView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(view: RatingsPagerView) {
            view.dismissProgress()
        }

    }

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
     * Both error commands use the tag showError; the suffix in ShowError1Command only tells apart
     * the class for the String overload from this one for ResponseInfo.
     */
    inner class ShowErrorCommand(
        @JvmField val info: ResponseInfo<out Any>
    ) : ViewCommand<RatingsPagerView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsPagerView) {
            view.showError(info)
        }

    }

    /**
     * Overload for a plain message, which may be null and is passed on as is.
     */
    override fun showError(errorMessage: String?) {
        val command = ShowError1Command(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(errorMessage)
        }
        viewCommands.afterApply(command)
    }


    inner class ShowError1Command(
        @JvmField val errorMessage: String?
    ) : ViewCommand<RatingsPagerView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RatingsPagerView) {
            view.showError(errorMessage)
        }

    }

}
