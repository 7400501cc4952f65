/*
 * Declares the rival-search screen contract that the generated view state relays. The
 * interface-level OneExecution makes each method declared here a one-shot command, except init,
 * which AddToEndSingle keeps queued as the latest model for re-created views.
 */
package com.briletec.artquiz.battles.presentation.views

import com.briletec.artquiz.battles.presentation.activities.BattleIn
import com.briletec.artquiz.battles.presentation.activities.SearchRivalOut
import com.briletec.artquiz.battles.presentation.dialogs.InviteErrorIn
import com.briletec.artquiz.battles.presentation.models.SearchRivalViewModel
import com.briletec.artquiz.views.AppView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SearchRivalView : AppView {

    @AddToEndSingle
    fun init(model: SearchRivalViewModel)

    fun setSearchRivalResult(out: SearchRivalOut)
    fun startBattle(model: BattleIn)

    fun shareInviteUrl(url: String)
    fun showInviteError(input: InviteErrorIn)

    fun vibrate()

    fun exit()
}
