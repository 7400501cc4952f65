/*
 * Records each presenter call on PreviewsView as a Moxy view command and forwards it to every
 * attached view. Each override builds a command object and passes it to viewCommands.beforeApply,
 * so the command's strategy can queue it. It returns early when no view is attached; otherwise it
 * calls the same method on each view, then afterApply completes the strategy's bookkeeping. The
 * inner command classes hold the call's arguments, a tag and a strategy class, and their apply
 * method replays the call on a view that attaches later. The strategy each command uses mirrors
 * the annotations on PreviewsView.
 */
package com.briletec.artquiz.views

import android.os.Bundle
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.viewmodels.PreviewsViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements PreviewsView itself, so a presenter calls it exactly like a view; views is the set of
 * currently attached views kept by MvpViewState.
 */
class `PreviewsView$$State` : MvpViewState<PreviewsView>(), PreviewsView {

    /**
     * init uses AddToEndSingleStrategy, so only the newest init is kept in the queue, and it is
     * replayed to any view that attaches afterwards, for example a recreated screen.
     */
    override fun init(model: PreviewsViewModel) {
        val viewCommand =
            InitCommand(model)
        // beforeApply must run before the early return below, or a call made while no view is
        // attached would be lost instead of queued for later delivery.
        viewCommands.beforeApply(viewCommand)

        // With no view attached the call stops here; the command waits in viewCommands until a
        // view attaches and its apply method runs.
        if (hasNotView()) return

        for (view in views) {
            view.init(model)
        }

        // Runs only after every attached view got the call; under init's strategy the command
        // stays queued so later views still receive it.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Like each OneExecution method here, the command is queued by beforeApply and removed by
     * afterApply, so it reaches views once: at once if a view is attached, otherwise when the next
     * view attaches.
     */
    override fun updateAll() {
        val viewCommand =
            UpdateAllCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.updateAll()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun startCurrent() {
        val viewCommand =
            StartCurrentCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.startCurrent()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun scrollToDefault() {
        val viewCommand =
            ScrollToDefaultCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.scrollToDefault()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The model is kept in the command, so a wallpaper applied while detached is still delivered
     * with that same object when a view attaches.
     */
    override fun applyWallpaper(model: WallpaperModel) {
        val viewCommand =
            ApplyWallpaperCommand(model)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.applyWallpaper(model)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Only this index travels with the command; if several updates are queued while detached, each
     * is delivered in turn on attach.
     */
    override fun updateProgress(index: Int) {
        val viewCommand =
            UpdateProgressCommand(index)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.updateProgress(index)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The array is stored by reference in the command, so changes made to it before a delayed
     * delivery show up in the replayed call.
     */
    override fun requestPermissionsAndDoAction(permissions: Array<String>) {
        val viewCommand =
            RequestPermissionsAndDoActionCommand(permissions)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.requestPermissionsAndDoAction(permissions)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The count is captured when the presenter calls, not when the animation actually runs on a
     * view.
     */
    override fun showWriteOffAnim(count: Int) {
        val viewCommand =
            ShowWriteOffAnimCommand(count)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showWriteOffAnim(count)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showBuyFaberge() {
        val viewCommand =
            ShowBuyFabergeCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showBuyFaberge()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Queued like applyWallpaper, so the confirmation shows for the model chosen at call time even
     * if the view attaches later.
     */
    override fun showBuyConfirmation(model: WallpaperModel) {
        val viewCommand =
            ShowBuyConfirmationCommand(model)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showBuyConfirmation(model)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun updateSaveVisibility() {
        val viewCommand =
            UpdateSaveVisibilityCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.updateSaveVisibility()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showSaveSuccessfully() {
        val viewCommand =
            ShowSaveSuccessfullyCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showSaveSuccessfully()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Both callbacks are stored in the command; if no view is attached they are held until the
     * next attach and then run through whichever view receives the command.
     */
    override fun fireBaseAuth(onResult: (String, Boolean) -> Unit, onFailure: (String) -> Unit) {
        val viewCommand =
            FireBaseAuthCommand(onResult, onFailure)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseAuth(onResult, onFailure)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Same flow as fireBaseAuth, with its own command and tag, so the two calls are queued and
     * delivered separately.
     */
    override fun fireBaseExplicitAuth(onResult: (String, Boolean) -> Unit, onFailure: (String) -> Unit) {
        val viewCommand =
            FireBaseExplicitAuthCommand(onResult, onFailure)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.fireBaseExplicitAuth(onResult, onFailure)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showNeedToUpgrade() {
        val viewCommand =
            ShowNeedToUpgradeCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showNeedToUpgrade()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * A null bundle is passed through unchanged, both now and on replay.
     */
    override fun showPushSubscribe(bundle: Bundle?) {
        val viewCommand =
            ShowPushSubscribeCommand(bundle)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showPushSubscribe(bundle)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Progress commands go through AddToEndSingleByTagStateStrategy under the shared tag
     * TAG_PROGRESS instead of their method names, so show and dismiss are handled as one tagged
     * group.
     */
    override fun showProgress(mode: ProgressMode) {
        val viewCommand =
            ShowProgressCommand(mode)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(mode)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Uses the same TAG_PROGRESS tag as showProgress, so the tag-based strategy sees both calls
     * together.
     */
    override fun dismissProgress() {
        val viewCommand =
            DismissProgressCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.dismissProgress()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showError(info: ResponseInfo<out Any>) {
        val viewCommand =
            ShowErrorCommand(info)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(info)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The nullable-string overload builds ShowError1Command; the suffix keeps its class name apart
     * from ShowErrorCommand used by the ResponseInfo overload.
     */
    override fun showError(s: String?) {
        val viewCommand =
            ShowError1Command(s)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(s)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The string is the command's tag and the class is the strategy viewCommands applies to it;
     * apply is what replays the call on a later view.
     */
    inner class InitCommand(
        val model: PreviewsViewModel
    ) : ViewCommand<PreviewsView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.init(model)
        }
    }

    /**
     * The tag is the method name; with OneExecutionStateStrategy the command is removed after its
     * first delivery, so it is never replayed.
     */
    inner class UpdateAllCommand :
        ViewCommand<PreviewsView>("updateAll", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.updateAll()
        }
    }

    inner class StartCurrentCommand :
        ViewCommand<PreviewsView>("startCurrent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.startCurrent()
        }
    }

    inner class ScrollToDefaultCommand :
        ViewCommand<PreviewsView>("scrollToDefault", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.scrollToDefault()
        }
    }

    inner class ApplyWallpaperCommand(
        val model: WallpaperModel
    ) : ViewCommand<PreviewsView>("applyWallpaper", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.applyWallpaper(model)
        }
    }

    inner class UpdateProgressCommand(
        val index: Int
    ) : ViewCommand<PreviewsView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.updateProgress(index)
        }
    }

    /**
     * Declared over several lines only for length; it behaves like the other OneExecution
     * commands.
     */
    inner class RequestPermissionsAndDoActionCommand(
        val permissions: Array<String>
    ) : ViewCommand<PreviewsView>(
        "requestPermissionsAndDoAction",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: PreviewsView) {
            view.requestPermissionsAndDoAction(permissions)
        }
    }

    inner class ShowWriteOffAnimCommand(
        val count: Int
    ) : ViewCommand<PreviewsView>("showWriteOffAnim", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.showWriteOffAnim(count)
        }
    }

    inner class ShowBuyFabergeCommand :
        ViewCommand<PreviewsView>("showBuyFaberge", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.showBuyFaberge()
        }
    }

    inner class ShowBuyConfirmationCommand(
        val model: WallpaperModel
    ) : ViewCommand<PreviewsView>("showBuyConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.showBuyConfirmation(model)
        }
    }

    inner class UpdateSaveVisibilityCommand :
        ViewCommand<PreviewsView>("updateSaveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.updateSaveVisibility()
        }
    }

    inner class ShowSaveSuccessfullyCommand :
        ViewCommand<PreviewsView>("showSaveSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.showSaveSuccessfully()
        }
    }

    /**
     * Holds both callbacks as fields so apply can pass the same lambdas when the command is
     * delivered after a delay.
     */
    inner class FireBaseAuthCommand(
        val onResult: (String, Boolean) -> Unit,
        val onFailure: (String) -> Unit
    ) : ViewCommand<PreviewsView>("fireBaseAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.fireBaseAuth(onResult, onFailure)
        }
    }

    inner class FireBaseExplicitAuthCommand(
        val onResult: (String, Boolean) -> Unit,
        val onFailure: (String) -> Unit
    ) : ViewCommand<PreviewsView>("fireBaseExplicitAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.fireBaseExplicitAuth(onResult, onFailure)
        }
    }

    inner class ShowNeedToUpgradeCommand :
        ViewCommand<PreviewsView>("showNeedToUpgrade", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.showNeedToUpgrade()
        }
    }

    inner class ShowPushSubscribeCommand(
        val bundle: Bundle?
    ) : ViewCommand<PreviewsView>("showPushSubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.showPushSubscribe(bundle)
        }
    }

    /**
     * TAG_PROGRESS matches the tag in PreviewsView's StateStrategyType annotation and is shared
     * with DismissProgressCommand.
     */
    inner class ShowProgressCommand(
        val mode: ProgressMode
    ) : ViewCommand<PreviewsView>(
        "TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(view: PreviewsView) {
            view.showProgress(mode)
        }
    }

    /**
     * Same tag and strategy as ShowProgressCommand, so the two progress commands fall under one
     * tag.
     */
    inner class DismissProgressCommand :
        ViewCommand<PreviewsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand(
        val info: ResponseInfo<out Any>
    ) : ViewCommand<PreviewsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.showError(info)
        }
    }

    /**
     * Shares the tag showError with ShowErrorCommand but calls the nullable-message overload;
     * under OneExecutionStateStrategy each is delivered once.
     */
    inner class ShowError1Command(
        val message: String?
    ) : ViewCommand<PreviewsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewsView) {
            view.showError(message)
        }
    }
}
