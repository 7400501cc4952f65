/*
 * Records each FavoritesView call as a Moxy ViewCommand and passes it to every attached view, so a
 * presenter can call the view state whether or not a screen is attached. Every override follows
 * one order: build the command, let its strategy queue it through beforeApply, stop if no view is
 * attached, call each view, then let the strategy prune the queue through afterApply. The strategy
 * named by each command class decides what stays queued for views that attach later.
 */
package com.briletec.artquiz.views

import android.graphics.RectF
import android.os.Bundle
import com.briletec.artquiz.viewmodels.FavoritesViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FavoritesView$$State` : MvpViewState<FavoritesView>(), FavoritesView {
    override fun init(model: FavoritesViewModel) {
        val command = InitCommand(model)
        // beforeApply hands the command to AddToEndSingleStrategy, which drops any earlier
        // InitCommand from the queue and appends this one. Calling init with model A and then
        // model B leaves only the B command, so a view attached later is initialised once, with B.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a command whose strategy removes it after delivery
        // stays queued and reaches the next view to attach. For example, showPainting called while
        // the screen is detached runs once when a view attaches.
        if (hasNotView()) {
            return
        }

        // views holds each currently attached view, and each one receives the same arguments in
        // turn.
        for (view in views) {
            view.init(model)
        }

        // For InitCommand the add-to-end-single strategy leaves the queue as it is here, so the
        // command is kept for replay to views attached later.
        viewCommands.afterApply(command)
    }

    override fun showPainting(paintingId: Int, adapterPosition: Int, imageBounds: RectF, title: String?, subtitle: String?) {
        val command = ShowPaintingCommand(paintingId, adapterPosition, imageBounds, title, subtitle)
        // OneExecutionStateStrategy adds the command to the queue here and removes that same
        // instance in afterApply, so with a view attached the command does not outlive the call.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPainting(paintingId, adapterPosition, imageBounds, title, subtitle)
        }

        viewCommands.afterApply(command)
    }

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

    override fun fireBaseAuth(onSuccess: (token: String, isNew: Boolean) -> Unit, onError: (err: String) -> Unit) {
        // While this command waits in the queue it keeps references to both callbacks, and they
        // are handed to the view only when it is delivered.
        val command = FireBaseAuthCommand(onSuccess, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.fireBaseAuth(onSuccess, onError)
        }

        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(onSuccess: (token: String, isNew: Boolean) -> Unit, onError: (err: String) -> Unit) {
        val command = FireBaseExplicitAuthCommand(onSuccess, onError)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.fireBaseExplicitAuth(onSuccess, onError)
        }

        viewCommands.afterApply(command)
    }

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

    override fun showProgress(mode: ProgressMode) {
        // ShowProgressCommand and DismissProgressCommand share the tag TAG_PROGRESS and the by-tag
        // strategy, so that strategy handles show and dismiss under one key when deciding what
        // stays queued.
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

    override fun showError(s: String?) {
        // The String overload uses ShowError1Command, a separate class from ShowErrorCommand used
        // by the ResponseInfo overload, while both carry the tag showError.
        val command = ShowError1Command(s)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(s)
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply is what the queue calls when it replays a stored command to a view, so its call has to
     * match the forwarding done in init.
     */
    inner class InitCommand(val model: FavoritesViewModel) : ViewCommand<FavoritesView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoritesView) {
            view.init(model)
        }
    }
    /**
     * imageBounds is stored by reference, so a delivery from the queue passes the same RectF
     * object the caller supplied.
     */
    inner class ShowPaintingCommand(val paintingId: Int, val adapterPosition: Int, val imageBounds: RectF, val title: String?, val subtitle: String?) : ViewCommand<FavoritesView>("showPainting", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoritesView) {
            view.showPainting(paintingId, adapterPosition, imageBounds, title, subtitle)
        }
    }
    inner class UpdateSaveVisibilityCommand : ViewCommand<FavoritesView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoritesView) {
            view.updateSaveVisibility()
        }
    }
    inner class ShowSaveSuccessfullyCommand : ViewCommand<FavoritesView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoritesView) {
            view.showSaveSuccessfully()
        }
    }

    inner class FireBaseAuthCommand(val onSuccess: (token: String, isNew: Boolean) -> Unit, val onError: (err: String) -> Unit) : ViewCommand<FavoritesView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoritesView) {
            view.fireBaseAuth(onSuccess, onError)
        }
    }
    inner class FireBaseExplicitAuthCommand(val onSuccess: (token: String, isNew: Boolean) -> Unit, val onError: (err: String) -> Unit) : ViewCommand<FavoritesView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoritesView) {
            view.fireBaseExplicitAuth(onSuccess, onError)
        }
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<FavoritesView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoritesView) {
            view.showNeedToUpgrade()
        }
    }
    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<FavoritesView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoritesView) {
            view.showPushSubscribe(bundle)
        }
    }

    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<FavoritesView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: FavoritesView) {
            view.showProgress(mode)
        }
    }
    inner class DismissProgressCommand : ViewCommand<FavoritesView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: FavoritesView) {
            view.dismissProgress()
        }
    }
    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<FavoritesView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoritesView) {
            view.showError(info)
        }
    }
    /**
     * The tag matches ShowErrorCommand, but OneExecutionStateStrategy adds and removes queued
     * commands by instance, so a string error and a response error queued while detached do not
     * displace each other.
     */
    inner class ShowError1Command(val s: String?) : ViewCommand<FavoritesView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoritesView) {
            view.showError(s)
        }
    }
}
