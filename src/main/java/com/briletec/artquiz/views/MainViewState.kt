/*
 * Relays each MainView call to every attached view while recording it as a Moxy command, so a view
 * that attaches later can be brought up to date. Each method builds a command holding its
 * arguments, passes it to viewCommands.beforeApply, calls every attached view directly if there is
 * one, then calls afterApply. The command's strategy decides what stays queued: init and
 * updateBadges keep only their latest call, most others wait until delivered once, and the two
 * progress commands share one tag. Methods that MainView does not declare itself come in through
 * AppView.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.briletec.artquiz.model.MainTab
import com.briletec.artquiz.model.NotificationModel
import com.briletec.artquiz.model.battles.InviteModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state of MainView by this class name.
open class `MainView$$State` : MvpViewState<MainView>(), MainView {
    /**
     * beforeApply runs before the view check, so the command is recorded even with no view
     * attached; under AddToEndSingleStrategy it replaces any earlier InitCommand in the queue.
     */
    override fun init() {
        val command = InitCommand()
        viewCommands.beforeApply(command)
        // With no view attached there is nothing to call now, and the command recorded above is
        // what a view receives when it attaches.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call, not just one; with two views attached init runs twice
        // here.
        for (v in views.iterator()) {
            v.init()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the map instance the caller passed; three calls while detached leave one
     * command, so the view later gets a single updateBadges with the last counts.
     */
    override fun updateBadges(badges: Map<MainTab, Int>) {
        val command = UpdateBadgesCommand(badges)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.updateBadges(badges)
        }
        viewCommands.afterApply(command)
    }

    override fun reloadCurrent() {
        val command = ReloadCurrentCommand()
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which is where Moxy's one-execution strategy removes a
        // command; the command therefore stays queued and runs once on the next view that
        // attaches.
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.reloadCurrent()
        }
        // For this one-execution command afterApply drops it from the queue, so a view attaching
        // later does not reload a second time.
        viewCommands.afterApply(command)
    }

    override fun showOnboard() {
        val command = ShowOnboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.showOnboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each call gets its own queued command: two invitations arriving while detached both run on
     * attach, in call order, each with its own lobbyId.
     */
    override fun startBattleAsInvited(lobbyId: String) {
        val command = StartBattleAsInvitedCommand(lobbyId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.startBattleAsInvited(lobbyId)
        }
        viewCommands.afterApply(command)
    }

    override fun startBattleAsInvitedWhenResumed(lobbyId: String) {
        val command = StartBattleAsInvitedWhenResumedCommand(lobbyId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.startBattleAsInvitedWhenResumed(lobbyId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Every invite is kept as a separate command, so none is lost while no view is attached, and
     * each is shown once.
     */
    override fun showInvite(model: InviteModel) {
        val command = ShowInviteCommand(model)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.showInvite(model)
        }
        viewCommands.afterApply(command)
    }

    override fun showRefillEnergy() {
        val command = ShowRefillEnergyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.showRefillEnergy()
        }
        viewCommands.afterApply(command)
    }

    override fun loadAd() {
        val command = LoadAdCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.loadAd()
        }
        viewCommands.afterApply(command)
    }

    override fun showEvent(event: NotificationModel) {
        val command = ShowEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.showEvent(event)
        }
        viewCommands.afterApply(command)
    }

    override fun showUpdateFlow(info: AppUpdateInfo) {
        val command = ShowUpdateFlowCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.showUpdateFlow(info)
        }
        viewCommands.afterApply(command)
    }

    override fun showRestartView() {
        val command = ShowRestartViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.showRestartView()
        }
        viewCommands.afterApply(command)
    }

    override fun showDailyPicture() {
        val command = ShowDailyPictureCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.showDailyPicture()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Not declared in MainView, so it is inherited through AppView; its command still follows the
     * one-execution pattern used by most methods.
     */
    override fun updateSaveVisibility() {
        val command = UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.updateSaveVisibility()
        }
        viewCommands.afterApply(command)
    }

    override fun showSaveSuccessfully() {
        val command = ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.showSaveSuccessfully()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both handlers are stored in the command, so while it waits in the queue for a view they, and
     * whatever they capture, stay referenced by this view state.
     */
    override fun fireBaseAuth(
        resultHandler: (guid: String, isNew: Boolean) -> Unit,
        errorHandler: (message: String) -> Unit
    ) {
        val command = FireBaseAuthCommand(resultHandler, errorHandler)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.fireBaseAuth(resultHandler, errorHandler)
        }
        viewCommands.afterApply(command)
    }

    override fun fireBaseExplicitAuth(
        resultHandler: (guid: String, isNew: Boolean) -> Unit,
        errorHandler: (message: String) -> Unit
    ) {
        val command = FireBaseExplicitAuthCommand(resultHandler, errorHandler)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.fireBaseExplicitAuth(resultHandler, errorHandler)
        }
        viewCommands.afterApply(command)
    }

    override fun showNeedToUpgrade() {
        val command = ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.showNeedToUpgrade()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null Bundle is recorded and forwarded unchanged; neither this method nor its command
     * checks it.
     */
    override fun showPushSubscribe(args: Bundle?) {
        val command = ShowPushSubscribeCommand(args)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.showPushSubscribe(args)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike other methods, its command is tagged TAG_PROGRESS instead of by method name, and
     * dismissProgress uses the same tag and strategy.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.showProgress(mode)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.dismissProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(response: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.showError(response)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This String? overload needs its own command class, ShowError1Command, because
     * ShowErrorCommand already serves the ResponseInfo overload.
     */
    override fun showError(s: String?) {
        val command = ShowError1Command(s)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views.iterator()) {
            v.showError(s)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Its strategy matches the annotation on MainView.init, so the queue holds at most one
     * InitCommand and a reattached view gets init exactly once.
     */
    inner class InitCommand : ViewCommand<MainView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(v: MainView) {
            v.init()
        }
    }

    inner class UpdateBadgesCommand(@JvmField val arg0: Map<MainTab, Int>) : ViewCommand<MainView>("updateBadges", AddToEndSingleStrategy::class.java) {
        override fun apply(v: MainView) {
            v.updateBadges(arg0)
        }
    }

    inner class ReloadCurrentCommand : ViewCommand<MainView>("reloadCurrent", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.reloadCurrent()
        }
    }

    inner class ShowOnboardCommand : ViewCommand<MainView>("showOnboard", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.showOnboard()
        }
    }

    /**
     * Holds only the lobbyId string; it and StartBattleAsInvitedWhenResumedCommand use the same
     * strategy and differ only in which view method apply calls.
     */
    inner class StartBattleAsInvitedCommand(@JvmField val arg0: String) : ViewCommand<MainView>("startBattleAsInvited", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.startBattleAsInvited(arg0)
        }
    }

    inner class StartBattleAsInvitedWhenResumedCommand(@JvmField val arg0: String) : ViewCommand<MainView>("startBattleAsInvitedWhenResumed", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.startBattleAsInvitedWhenResumed(arg0)
        }
    }

    inner class ShowInviteCommand(@JvmField val arg0: InviteModel) : ViewCommand<MainView>("showInvite", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.showInvite(arg0)
        }
    }

    inner class ShowRefillEnergyCommand : ViewCommand<MainView>("showRefillEnergy", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.showRefillEnergy()
        }
    }

    inner class LoadAdCommand : ViewCommand<MainView>("loadAd", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.loadAd()
        }
    }

    /**
     * The stored NotificationModel is passed to the view as it was given; the command does no
     * filtering of events.
     */
    inner class ShowEventCommand(@JvmField val arg0: NotificationModel) : ViewCommand<MainView>("showEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.showEvent(arg0)
        }
    }

    inner class ShowUpdateFlowCommand(@JvmField val arg0: AppUpdateInfo) : ViewCommand<MainView>("showUpdateFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.showUpdateFlow(arg0)
        }
    }

    inner class ShowRestartViewCommand : ViewCommand<MainView>("showRestartView", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.showRestartView()
        }
    }

    inner class ShowDailyPictureCommand : ViewCommand<MainView>("showDailyPicture", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.showDailyPicture()
        }
    }

    /**
     * This command and those below serve methods inherited through AppView; every one uses the
     * one-execution strategy except the two progress commands.
     */
    inner class UpdateSaveVisibilityCommand : ViewCommand<MainView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand : ViewCommand<MainView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.showSaveSuccessfully()
        }
    }

    /**
     * arg0 receives the guid and the isNew flag, arg1 the error message; being inner, the command
     * also refers back to this view state while queued.
     */
    inner class FireBaseAuthCommand(
            @JvmField val arg0: (guid: String, isNew: Boolean) -> Unit,
            @JvmField val arg1: (message: String) -> Unit
    ) : ViewCommand<MainView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.fireBaseAuth(arg0, arg1)
        }
    }

    inner class FireBaseExplicitAuthCommand(
            @JvmField val arg0: (guid: String, isNew: Boolean) -> Unit,
            @JvmField val arg1: (message: String) -> Unit
    ) : ViewCommand<MainView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.fireBaseExplicitAuth(arg0, arg1)
        }
    }

    inner class ShowNeedToUpgradeCommand : ViewCommand<MainView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.showNeedToUpgrade()
        }
    }

    inner class ShowPushSubscribeCommand(@JvmField val arg0: Bundle?) : ViewCommand<MainView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.showPushSubscribe(arg0)
        }
    }

    /**
     * The tag is shared with DismissProgressCommand and both use AddToEndSingleByTagStateStrategy,
     * so any tag matching in that strategy sees show and dismiss under the same key.
     */
    inner class ShowProgressCommand(@JvmField val arg0: ProgressMode) : ViewCommand<MainView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.showProgress(arg0)
        }
    }

    /**
     * Same tag and strategy as ShowProgressCommand; only the class and the view method called in
     * apply tell the two apart.
     */
    inner class DismissProgressCommand : ViewCommand<MainView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.dismissProgress()
        }
    }

    /**
     * Handles the ResponseInfo overload of showError and uses the method name as its tag.
     */
    inner class ShowErrorCommand(@JvmField val arg0: ResponseInfo<out Any>) : ViewCommand<MainView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.showError(arg0)
        }
    }

    /**
     * Handles the String? overload; it shares the tag showError with ShowErrorCommand, so only the
     * class tells the two error commands apart, and a null message is passed on as null.
     */
    inner class ShowError1Command(@JvmField val arg0: String?) : ViewCommand<MainView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(v: MainView) {
            v.showError(arg0)
        }
    }
}
