/*
 * Declares the Faberges screen contract: by default each command is kept as the latest state for
 * replay, while the purchase launch and exit run once.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.billing.BasePurchaseFlowInfo
import com.briletec.artquiz.viewmodels.FabergesViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface FabergesView: AppView {
    fun init(model: FabergesViewModel)

    @OneExecution
    fun launchPurchaseFlow(info: BasePurchaseFlowInfo)

    @OneExecution
    fun exit(newCount: Int)
}
