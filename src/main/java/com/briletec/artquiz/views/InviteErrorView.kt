/*
 * Invite-error view: exitFromBattle and exit run once, while the latest init model is kept and
 * replayed on reattach.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.InviteErrorViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface InviteErrorView : AppView{
    @AddToEndSingle
    fun init(model: InviteErrorViewModel)
    fun exitFromBattle()
    fun exit()
}
