/*
 * Declares the commands a presenter sends to the energy screen; each runs once by default, except
 * init, whose latest model Moxy keeps and replays to a newly attached view.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.presenters.EnergyPresenter
import com.briletec.artquiz.viewmodels.EnergyViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface EnergyView : AppView {
    @AddToEndSingle
    fun init(model: EnergyViewModel)

    fun exit()
    fun showBuyFaberge()
    fun sendUpdate()
    fun sendStartLastAction()
    fun showWriteOffAnim(count: Int)
    fun showBuyConfirmation(type: EnergyPresenter.BuyType, coins: Int)
}
