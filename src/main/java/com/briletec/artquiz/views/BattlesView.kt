/*
 * Declares the commands a presenter can send to the battles screen; Moxy passes each call through
 * a view state, and the strategy annotations decide whether a call is replayed to a view attached
 * later.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.dialogs.EnergyDialog
import com.briletec.artquiz.model.battles.HelpChatType
import com.briletec.artquiz.presenters.BattlesPresenter
import com.briletec.artquiz.viewmodels.BattlesViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Every method below uses one-time delivery unless it has its own strategy annotation.
 */
@OneExecution
interface BattlesView : AppView {
    /**
     * Stays in the view state after delivery, so a recreated view receives the latest model again.
     */
    @AddToEndSingle
    fun init(model: BattlesViewModel)
    fun showEnergyInfo(percent: Int, title: CharSequence, msg: CharSequence)
    fun showRefillEnergy(type: EnergyDialog.Type)
    fun showRatings()
    fun startBattle()
    fun startTraining()

    fun startBattleWhenResumed()
    fun startTrainingWhenResumed()
    fun startBattleByLobby(lobbyId: String)
    fun createLobbyWhenResumed()
    fun suggest()
    fun showHintsInfo(nextAction: BattlesPresenter.Action)
    fun showHelpChat(type: HelpChatType, nextAction: BattlesPresenter.Action)


}
