/*
 * Records each call made on the music settings view as a command and forwards it to every attached
 * view. Every method builds its command and passes it to viewCommands.beforeApply first. It
 * returns early when no view is attached; otherwise it calls each view directly and then
 * afterApply. A view attaching later is replayed from that queue, and each command's strategy
 * decides which entries survive.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.MusicSettingsViewModel
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MusicSettingsView$$State` : MvpViewState<MusicSettingsView>(), MusicSettingsView {
    /**
     * Queued with AddToEndSingleStrategy, so a second init drops the earlier InitCommand: init(a)
     * then init(b) leaves only InitCommand(b) to run on a view attaching later.
     */
    inner class InitCommand(val model: MusicSettingsViewModel) : ViewCommand<MusicSettingsView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MusicSettingsView) {
            view.init(model)
        }
    }

    /**
     * Show and dismiss share the tag TAG_PROGRESS and the same strategy class from
     * com.briletec.mvp, so that strategy receives both under one tag.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<MusicSettingsView>("TAG_PROGRESS", com.briletec.mvp.AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: MusicSettingsView) {
            view.showProgress(mode)
        }
    }

    inner class DismissProgressCommand : ViewCommand<MusicSettingsView>("TAG_PROGRESS", com.briletec.mvp.AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: MusicSettingsView) {
            view.dismissProgress()
        }
    }

    /**
     * Both showError overloads use the tag showError with OneExecutionStateStrategy, so an error
     * raised while detached is shown once when a view attaches and is then dropped from the queue.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<out Any>) : ViewCommand<MusicSettingsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MusicSettingsView) {
            view.showError(info)
        }
    }

    /**
     * Carries the nullable String overload; s is passed to the view as is, null included.
     */
    inner class ShowError1Command(val s: String?) : ViewCommand<MusicSettingsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MusicSettingsView) {
            view.showError(s)
        }
    }

    override fun init(model: MusicSettingsViewModel) {
        val command = InitCommand(model)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued as beforeApply left it
        // until a view attaches.
        if (hasNotView()) return

        views.forEach {
            it.init(model)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProgress(mode)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.dismissProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(info: ResponseInfo<out Any>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(info)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(s: String?) {
        val command = ShowError1Command(s)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(s)
        }
        viewCommands.afterApply(command)
    }

}
