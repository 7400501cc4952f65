/*
 * Defines the rewards view contract: init is kept and replayed to views that attach later, while
 * updateItems, showMessage and hideMessage are each delivered once.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.RewardsViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface RewardsView : AppView {

    @AddToEndSingle
    fun init(model: RewardsViewModel)

    fun updateItems()

    fun showMessage(message: String?)

    fun hideMessage()
}
