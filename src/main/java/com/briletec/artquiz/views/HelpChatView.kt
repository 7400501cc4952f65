/*
 * Declares the help chat screen's Moxy view contract, where calls run once except init, which is
 * kept for replay.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.HelpChatViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface HelpChatView: AppView {
    @AddToEndSingle
    fun init(model: HelpChatViewModel)
}
