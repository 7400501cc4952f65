/*
 * Collects a Boolean flow and, on true, asks the presenter to start a battle or sign in first,
 * then clears the shared startBattle flag.
 */
package com.briletec.artquiz.fragments

import com.briletec.artquiz.presenters.BattlesPresenter
import kotlinx.coroutines.flow.FlowCollector

internal class BattlesFragmentOnViewCreatedClosure2x1(private val fragment: BattlesFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.presenter.doActionOrSignIn(BattlesPresenter.Action.START_BATTLE)
            // Clearing the flag consumes the request so it is not acted on twice.
            BattlesFragment.startBattle.value = false
        }
    }
}
