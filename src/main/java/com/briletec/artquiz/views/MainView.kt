/*
 * Declares the commands a presenter sends to the main screen, with Moxy strategy annotations
 * deciding which calls a view state keeps for a view that attaches later.
 */
package com.briletec.artquiz.views

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.briletec.artquiz.model.MainTab
import com.briletec.artquiz.model.NotificationModel
import com.briletec.artquiz.model.battles.InviteModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Methods without their own annotation take this strategy, so each call is delivered once and then
 * dropped rather than replayed.
 */
@OneExecution
interface MainView: AppView {
    /**
     * Only init and updateBadges override the default, so only their latest call is kept and
     * replayed.
     */
    @AddToEndSingle
    fun init()

    @AddToEndSingle
    fun updateBadges(badges: Map<MainTab, Int>)

    fun reloadCurrent()

    fun showOnboard()

    fun startBattleAsInvited(lobbyId: String)

    fun startBattleAsInvitedWhenResumed(lobbyId: String)

    fun showInvite(model: InviteModel)

    fun showRefillEnergy()

    fun loadAd()

    fun showEvent(event: NotificationModel)

    fun showUpdateFlow(info: AppUpdateInfo)

    fun showRestartView()

    fun showDailyPicture()
}
