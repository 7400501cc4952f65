/*
 * Fills an InviteErrorViewModel from the invite-error cause in the arguments and hands that model
 * to the view. On first attach the view receives the model through init, then setupViewModel sets
 * every text, visibility flag and click handler on it. Each cause, FRIEND_IS_GONE or
 * TOO_LONG_WAITING, has its own branch in every when. The click lambdas call back into the view
 * state to close the dialog or leave the battle.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.battles.presentation.dialogs.InviteErrorIn
import com.briletec.artquiz.battles.presentation.dialogs.InviteErrorIn.Cause
import com.briletec.artquiz.viewmodels.InviteErrorViewModel
import com.briletec.artquiz.views.InviteErrorView
import com.briletec.databinding.observable.value
import com.briletec.ui.utils.string
import moxy.InjectViewState

@InjectViewState
class InviteErrorPresenter(private val args: InviteErrorIn) : AppPresenter<InviteErrorView>() {

    private val viewModel = InviteErrorViewModel()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.init(viewModel)
        setupViewModel()
    }

    private fun setupViewModel() {
        // Gone-friend errors show a title, a description and a go-to-battles button, while waiting
        // timeouts show a wait button and a plain cancel button.
        viewModel.title.value = when (args.cause) {
            Cause.FRIEND_IS_GONE -> string(R.string.game_is_already_over)
            Cause.TOO_LONG_WAITING -> string(R.string.unfortunately_your_friend_did_not_join)
        }

        viewModel.descr.value = when (args.cause) {
            Cause.FRIEND_IS_GONE -> string(R.string.unfortunately_your_friend_is_gone)
            Cause.TOO_LONG_WAITING -> ""
        }

        viewModel.waitText.value = when (args.cause) {
            Cause.FRIEND_IS_GONE -> ""
            Cause.TOO_LONG_WAITING -> string(R.string.wait_more)
        }

        viewModel.cancelText.value = when (args.cause) {
            Cause.FRIEND_IS_GONE -> string(R.string.go_to_battles)
            Cause.TOO_LONG_WAITING -> string(R.string.cancel)
        }

        // These flags read the texts assigned above, so they must stay after them; an empty string
        // hides the section, so TOO_LONG_WAITING gives hasDescr false and FRIEND_IS_GONE gives
        // hasWait false.
        viewModel.hasDescr.value = !viewModel.descr.value.isNullOrEmpty()
        viewModel.hasWait.value = !viewModel.waitText.value.isNullOrEmpty()

        // Tapping outside leaves the battle only when the friend is gone; for a waiting timeout it
        // does nothing.
        viewModel.onOutsideClick.value = {
            if(args.cause == Cause.FRIEND_IS_GONE) viewState.exitFromBattle()
        }

        // Waiting only closes the dialog, while cancel also leaves the battle.
        viewModel.onWaitClick.value = { viewState.exit() }
        viewModel.onCancelClick.value = { viewState.exitFromBattle() }
    }

}
