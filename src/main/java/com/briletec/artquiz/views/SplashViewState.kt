/*
 * Moxy view state for SplashView that stands between a presenter and its attached views. Each
 * interface method wraps its arguments in an inner ViewCommand and passes it to
 * viewCommands.beforeApply. It then calls the same method on every attached view and finishes with
 * afterApply. The strategy class named by each command decides whether the command stays queued
 * for views that attach later. Most commands here use OneExecutionStateStrategy, while the two
 * progress commands share TAG_PROGRESS under AddToEndSingleByTagStateStrategy, and the overloaded
 * showError methods get separate command classes.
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
 * Inherits views, viewCommands and hasNotView from MvpViewState, and implementing SplashView lets
 * a presenter call it as if it were the view itself.
 */
class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

    /**
     * The command is recorded before the view check on purpose. With no view attached, the early
     * return leaves it queued by OneExecutionStateStrategy, so the first view to attach still
     * receives startApp once.
     */
    override fun startApp() {
        val command = StartAppCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startApp()
        }

        // afterApply lets the strategy drop the command now that every attached view has run it.
        // Under OneExecutionStateStrategy it is removed, so a later reattach does not start the
        // app again.
        viewCommands.afterApply(command)
    }

    inner class StartAppCommand :
        ViewCommand<SplashView>("startApp", OneExecutionStateStrategy::class.java) {

        /**
         * Called when the queue replays this command to a view that attached after startApp was
         * requested.
         */
        override fun apply(view: SplashView) {
            view.startApp()
        }

    }

    /**
     * A null message is passed through unchanged and kept in the command for delayed delivery.
     */
    override fun showMessage(message: String?) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String?) :
        ViewCommand<SplashView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.showMessage(message)
        }

    }

    /**
     * Declared in AppView and takes no arguments, so a queued instance carries no data; delivery
     * follows the same once-only path as startApp.
     */
    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateSaveVisibility()
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateSaveVisibilityCommand :
        ViewCommand<SplashView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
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

    inner class ShowSaveSuccessfullyCommand :
        ViewCommand<SplashView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.showSaveSuccessfully()
        }

    }

    /**
     * Both lambdas are held by FireBaseAuthCommand until delivered, so anything they capture stays
     * reachable while the command waits in the queue for a view.
     */
    override fun fireBaseAuth(
        callback: (token: String, isNew: Boolean) -> Unit,
        errorCallback: (token: String) -> Unit,
    ) {
        val command = FireBaseAuthCommand(callback, errorCallback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseAuth(callback, errorCallback)
        }

        viewCommands.afterApply(command)
    }

    inner class FireBaseAuthCommand(
        val callback: (token: String, isNew: Boolean) -> Unit,
        val errorCallback: (token: String) -> Unit,
    ) :
        ViewCommand<SplashView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.fireBaseAuth(callback, errorCallback)
        }

    }

    /**
     * Same flow as fireBaseAuth but with its own command class and tag, so a pending explicit
     * request and a pending plain one are separate commands.
     */
    override fun fireBaseExplicitAuth(
        callback: (token: String, isNew: Boolean) -> Unit,
        errorCallback: (token: String) -> Unit,
    ) {
        val command = FireBaseExplicitAuthCommand(callback, errorCallback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseExplicitAuth(callback, errorCallback)
        }

        viewCommands.afterApply(command)
    }

    inner class FireBaseExplicitAuthCommand(
        val callback: (token: String, isNew: Boolean) -> Unit,
        val errorCallback: (token: String) -> Unit,
    ) :
        ViewCommand<SplashView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.fireBaseExplicitAuth(callback, errorCallback)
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

    inner class ShowNeedToUpgradeCommand :
        ViewCommand<SplashView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.showNeedToUpgrade()
        }

    }

    /**
     * The Bundle, which may be null, is stored by reference in the command and handed to the view
     * as is.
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

    inner class ShowPushSubscribeCommand(
        val bundle: Bundle?,
    ) :
        ViewCommand<SplashView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.showPushSubscribe(bundle)
        }

    }

    /**
     * Unlike the other commands, the tag here is TAG_PROGRESS rather than the method name.
     * DismissProgressCommand uses the same tag, so AddToEndSingleByTagStateStrategy handles both
     * under one key.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(mode)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(
        val mode: ProgressMode,
    ) :
        ViewCommand<SplashView>(
            "TAG_PROGRESS",
            AddToEndSingleByTagStateStrategy::class.java
        ) {

        override fun apply(view: SplashView) {
            view.showProgress(mode)
        }

    }

    /**
     * Must keep the same tag as showProgress. Otherwise show and dismiss would fall under
     * different keys in the tag-based strategy.
     */
    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class DismissProgressCommand :
        ViewCommand<SplashView>(
            "TAG_PROGRESS",
            AddToEndSingleByTagStateStrategy::class.java
        ) {

        override fun apply(view: SplashView) {
            view.dismissProgress()
        }

    }

    /**
     * The out projection lets a ResponseInfo with any payload type be queued.
     */
    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(info)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
        val info: ResponseInfo<out Any>,
    ) :
        ViewCommand<SplashView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.showError(info)
        }

    }

    /**
     * Overload for a plain message that reuses the tag showError but has its own class,
     * ShowError1Command, so the two overloads queue as distinct commands.
     */
    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(
        val message: String?,
    ) :
        ViewCommand<SplashView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.showError(message)
        }

    }

}
