/*
 * Queues ProfileView calls made by a Moxy presenter and forwards each one to every attached view.
 * Every override follows the same order: it builds a command holding the arguments, lets the
 * command's strategy update the queue through beforeApply, calls each attached view directly, then
 * lets the strategy finish through afterApply. When no view is attached, the method returns right
 * after beforeApply. The command then waits in the queue, and its apply method runs once a view
 * attaches. The ProfileView calls and the inherited ones are handled the same way; only the tag
 * and the strategy class differ.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.model.battles.AvatarModel
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.utils.ScrollMode
import com.briletec.artquiz.viewmodels.ProfileViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Records every view call as a command and replays it to attached views per its strategy.
open class `ProfileView$$State` : MvpViewState<ProfileView>(),
    ProfileView {


    /**
     * init is the one ProfileView call kept for replay: under AddToEndSingleStrategy, calling
     * init(a) then init(b) while detached leaves only init(b) queued, so a newly attached view is
     * built from the latest profile, even a null one.
     */
    override fun init(profile: ProfileViewModel?) {
        val command = InitCommand(profile)
        // beforeApply runs before the hasNotView check so the command is queued even when no view
        // will receive it now.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.init(profile)
        }

        // afterApply runs only after views actually received the call; for one-execution commands
        // this drops the command so it is not delivered a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the profile exactly as passed at call time; apply is what the queue invokes when
     * delivering it to a view that attaches later.
     */
    inner class InitCommand(@JvmField val arg0: ProfileViewModel?) : ViewCommand<ProfileView>(
        "init",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ProfileView) {
            view.init(arg0)
        }
    }

    override fun editProfile(user: UserModel) {
        val command = EditProfileCommand(user)
        viewCommands.beforeApply(command)

        // Under OneExecutionStateStrategy, returning here leaves the edit request queued, so the
        // first view to attach later opens it once.
        if (hasNotView()) return

        for (view in views) {
            view.editProfile(user)
        }

        viewCommands.afterApply(command)
    }

    inner class EditProfileCommand(@JvmField val arg0: UserModel) : ViewCommand<ProfileView>(
        "editProfile",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ProfileView) {
            view.editProfile(arg0)
        }
    }

    override fun pickAvatar(current: AvatarModel) {
        val command = PickAvatarCommand(current)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.pickAvatar(current)
        }

        viewCommands.afterApply(command)
    }

    inner class PickAvatarCommand(@JvmField val arg0: AvatarModel) : ViewCommand<ProfileView>(
        "pickAvatar",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ProfileView) {
            view.pickAvatar(arg0)
        }
    }

    /**
     * A scroll request made while detached is delivered once on the next attach; several requests
     * made in that time are all kept and delivered in order.
     */
    override fun scrollToFirstAward(mode: ScrollMode) {
        val command = ScrollToFirstAwardCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.scrollToFirstAward(mode)
        }

        viewCommands.afterApply(command)
    }

    inner class ScrollToFirstAwardCommand(@JvmField val arg0: ScrollMode) : ViewCommand<ProfileView>(
        "scrollToFirstAward",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ProfileView) {
            view.scrollToFirstAward(arg0)
        }
    }

    /**
     * The members from here on are not declared in ProfileView itself but are inherited through
     * AppView, yet they get the same command handling.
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

    inner class UpdateSaveVisibilityCommand : ViewCommand<ProfileView>(
        "updateSaveVisibility",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ProfileView) {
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

    inner class ShowSaveSuccessfullyCommand : ViewCommand<ProfileView>(
        "showSaveSuccessfully",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ProfileView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * Both callbacks are stored in the command, so a request made with no view attached keeps both
     * lambdas reachable until a view attaches and the command is applied.
     */
    override fun fireBaseAuth(
        action: (String, Boolean) -> Unit,
        error: (String) -> Unit
    ) {
        val command = FireBaseAuthCommand(action, error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseAuth(action, error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * arg0 is the action callback taking a String and a Boolean, and arg1 is the error callback
     * taking a String; the command only forwards them and never invokes them itself.
     */
    inner class FireBaseAuthCommand(
        @JvmField val arg0: (String, Boolean) -> Unit,
        @JvmField val arg1: (String) -> Unit
    ) : ViewCommand<ProfileView>(
        "fireBaseAuth",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ProfileView) {
            view.fireBaseAuth(arg0, arg1)
        }
    }

    /**
     * Same queueing as fireBaseAuth, but as its own command type, so a replay calls
     * fireBaseExplicitAuth on the view rather than fireBaseAuth.
     */
    override fun fireBaseExplicitAuth(
        action: (String, Boolean) -> Unit,
        error: (String) -> Unit
    ) {
        val command = FireBaseExplicitAuthCommand(action, error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseExplicitAuth(action, error)
        }

        viewCommands.afterApply(command)
    }

    inner class FireBaseExplicitAuthCommand(
        @JvmField val arg0: (String, Boolean) -> Unit,
        @JvmField val arg1: (String) -> Unit
    ) : ViewCommand<ProfileView>(
        "fireBaseExplicitAuth",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ProfileView) {
            view.fireBaseExplicitAuth(arg0, arg1)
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

    inner class ShowNeedToUpgradeCommand : ViewCommand<ProfileView>(
        "showNeedToUpgrade",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ProfileView) {
            view.showNeedToUpgrade()
        }
    }

    /**
     * The Bundle may be null and is passed on as is, both now and when a queued command is
     * replayed.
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

    inner class ShowPushSubscribeCommand(@JvmField val arg0: Bundle?) : ViewCommand<ProfileView>(
        "showPushSubscribe",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ProfileView) {
            view.showPushSubscribe(arg0)
        }
    }

    /**
     * showProgress and dismissProgress share the tag TAG_PROGRESS and
     * AddToEndSingleByTagStateStrategy, so that strategy deals with both under one tag instead of
     * by method name.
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

    inner class ShowProgressCommand(@JvmField val arg0: ProgressMode) : ViewCommand<ProfileView>(
        "TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java
    ) {

        override fun apply(view: ProfileView) {
            view.showProgress(arg0)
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
     * Takes no arguments and reuses the tag of ShowProgressCommand, so the tag-based strategy
     * treats show and dismiss as one group in the queue.
     */
    inner class DismissProgressCommand : ViewCommand<ProfileView>(
        "TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java
    ) {

        override fun apply(view: ProfileView) {
            view.dismissProgress()
        }
    }

    /**
     * showError is overloaded; this variant takes a ResponseInfo with any payload type.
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

    /**
     * ShowErrorCommand and ShowError1Command carry the same showError tag but are separate
     * classes, one per overload; the trailing 1 only keeps the class names apart.
     */
    inner class ShowErrorCommand(@JvmField val arg0: ResponseInfo<out Any>) : ViewCommand<ProfileView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ProfileView) {
            view.showError(arg0)
        }
    }

    /**
     * A null text is forwarded unchanged to each view, and also on replay if the command was
     * queued.
     */
    override fun showError(text: String?) {
        val command = ShowError1Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(text)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(@JvmField val arg0: String?) : ViewCommand<ProfileView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ProfileView) {
            view.showError(arg0)
        }
    }
}
