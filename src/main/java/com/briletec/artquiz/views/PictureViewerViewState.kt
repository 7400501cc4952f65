/*
 * Buffers calls made on the picture viewer view so a Moxy presenter can issue them whether or not
 * a view is attached. Each override wraps its arguments in a command object, passes it to
 * viewCommands.beforeApply, forwards the call to every attached view, then calls afterApply so the
 * command's strategy can update the queue. With no view attached, the loop and afterApply are
 * skipped and the command stays queued for replay when a view attaches. Most commands use
 * one-execution semantics, while the two progress commands share a tag and a tag-based strategy.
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
 * Implements the view interface itself, so the presenter calls it as if it were a view; views
 * holds the currently attached views managed by MvpViewState.
 */
class `PictureViewerView$$State` : MvpViewState<PictureViewerView>(), PictureViewerView {
    /**
     * Both auth callbacks are captured in the command, so a queued request keeps the same lambdas
     * until it is replayed.
     */
    override fun fireBaseExplicitAuth(callback: (String, Boolean) -> Unit, errorCallback: (String) -> Unit) {
        val pictureViewerViewCommand = FireBaseExplicitAuthCommand(callback, errorCallback)
        viewCommands.beforeApply(pictureViewerViewCommand)

        // Returning before afterApply is what leaves the command queued; under the one-execution
        // strategy it then runs once when a view attaches and is removed afterwards.
        if (hasNotView()) {
            return
        }

        for (pictureViewerView in views) {
            pictureViewerView.fireBaseExplicitAuth(callback, errorCallback)
        }

        // Reached only after every attached view got the call; for one-execution commands this
        // removes the command, so a view that attaches later does not receive it again.
        viewCommands.afterApply(pictureViewerViewCommand)
    }

    override fun showError(response: ResponseInfo<out Any>) {
        val pictureViewerViewCommand = ShowErrorCommand(response)
        viewCommands.beforeApply(pictureViewerViewCommand)

        if (hasNotView()) {
            return
        }

        for (pictureViewerView in views) {
            pictureViewerView.showError(response)
        }

        viewCommands.afterApply(pictureViewerViewCommand)
    }
    /**
     * Overload taking a plain message; it has its own command class so a replay calls this String?
     * overload, not the ResponseInfo one.
     */
    override fun showError(s: String?) {
        val pictureViewerViewCommand = ShowError1Command(s)
        viewCommands.beforeApply(pictureViewerViewCommand)

        if (hasNotView()) {
            return
        }

        for (pictureViewerView in views) {
            pictureViewerView.showError(s)
        }

        viewCommands.afterApply(pictureViewerViewCommand)
    }

    override fun fireBaseAuth(callback: (String, Boolean) -> Unit, errorCallback: (String) -> Unit) {
        val pictureViewerViewCommand = FireBaseAuthCommand(callback, errorCallback)
        viewCommands.beforeApply(pictureViewerViewCommand)

        if (hasNotView()) {
            return
        }

        for (pictureViewerView in views) {
            pictureViewerView.fireBaseAuth(callback, errorCallback)
        }

        viewCommands.afterApply(pictureViewerViewCommand)
    }

    /**
     * Uses the same tag and strategy class as showProgress, so whatever the tag-based strategy
     * keeps for TAG_PROGRESS covers both showing and dismissing.
     */
    override fun dismissProgress() {
        val pictureViewerViewCommand = DismissProgressCommand()
        viewCommands.beforeApply(pictureViewerViewCommand)

        if (hasNotView()) {
            return
        }

        for (pictureViewerView in views) {
            pictureViewerView.dismissProgress()
        }

        viewCommands.afterApply(pictureViewerViewCommand)
    }

    override fun showNeedToUpgrade() {
        val pictureViewerViewCommand = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(pictureViewerViewCommand)

        if (hasNotView()) {
            return
        }

        for (pictureViewerView in views) {
            pictureViewerView.showNeedToUpgrade()
        }

        viewCommands.afterApply(pictureViewerViewCommand)
    }

    /**
     * mode is stored in the command, so a replayed call restores the same progress mode.
     */
    override fun showProgress(mode: ProgressMode) {
        val pictureViewerViewCommand = ShowProgressCommand(mode)
        viewCommands.beforeApply(pictureViewerViewCommand)

        if (hasNotView()) {
            return
        }

        for (pictureViewerView in views) {
            pictureViewerView.showProgress(mode)
        }

        viewCommands.afterApply(pictureViewerViewCommand)
    }

    /**
     * bundle may be null and is passed through unchanged, both on the direct call and on replay.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val pictureViewerViewCommand = ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(pictureViewerViewCommand)

        if (hasNotView()) {
            return
        }

        for (pictureViewerView in views) {
            pictureViewerView.showPushSubscribe(bundle)
        }

        viewCommands.afterApply(pictureViewerViewCommand)
    }

    /**
     * Carries no arguments, so a replayed call gives the view only the call itself and it must
     * work out visibility from its own state.
     */
    override fun updateSaveVisibility() {
        val savePictureViewerCommand = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(savePictureViewerCommand)

        if (hasNotView()) {
            return
        }

        for (currentPictureViewerView in views) {
            currentPictureViewerView.updateSaveVisibility()
        }

        viewCommands.afterApply(savePictureViewerCommand)

    }

    override fun showSaveSuccessfully() {
        val showSuccessPictureViewerCommand = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(showSuccessPictureViewerCommand)

        if (hasNotView()) {
            return
        }

        for (currentPictureViewerView in views) {
            currentPictureViewerView.showSaveSuccessfully()
        }

        viewCommands.afterApply(showSuccessPictureViewerCommand)
    }



    /**
     * Each command's apply reinvokes the matching view method with the captured arguments; the
     * first ViewCommand argument is the tag and the second names the strategy class.
     */
    inner class UpdateSaveVisibilityCommand : ViewCommand<PictureViewerView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PictureViewerView) {
            mvpView.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<PictureViewerView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PictureViewerView) {
            mvpView.showSaveSuccessfully()
        }
    }

    inner class  FireBaseAuthCommand(val callback: (String, Boolean) -> Unit, val errorCallback: (String) -> Unit) :
            ViewCommand<PictureViewerView>("fireBaseAuth",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PictureViewerView) {
            mvpView.fireBaseAuth(callback, errorCallback)
        }
    }

    inner class  FireBaseExplicitAuthCommand(val callback: (String, Boolean) -> Unit, val errorCallback: (String) -> Unit) :
            ViewCommand<PictureViewerView>("fireBaseExplicitAuth",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PictureViewerView) {
            mvpView.fireBaseExplicitAuth(callback, errorCallback)
        }
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<PictureViewerView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PictureViewerView) {
            mvpView.showNeedToUpgrade()
        }
    }

    inner class ShowPushSubscribeCommand(val bundle: Bundle?) : ViewCommand<PictureViewerView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PictureViewerView) {
            mvpView.showPushSubscribe(bundle)
        }
    }

    /**
     * The tag is TAG_PROGRESS rather than the method name, which ties this command to
     * DismissProgressCommand under one tag.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<PictureViewerView>("TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: PictureViewerView) {
            mvpView.showProgress(mode)
        }
    }

    inner class DismissProgressCommand : ViewCommand<PictureViewerView>("TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: PictureViewerView) {
            mvpView.dismissProgress()
        }
    }

    /**
     * Shares the tag showError with ShowError1Command; the command class, not the tag, decides
     * which overload apply calls.
     */
    inner class ShowErrorCommand(val response: ResponseInfo<out Any>) :
        ViewCommand<PictureViewerView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PictureViewerView) {
            mvpView.showError(response)
        }
    }
    /**
     * Holds a nullable message, so a null error text is replayed as null.
     */
    inner class ShowError1Command(val s: String?) :
        ViewCommand<PictureViewerView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PictureViewerView) {
            mvpView.showError(s)
        }
    }
}
