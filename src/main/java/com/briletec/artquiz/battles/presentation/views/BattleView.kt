/*
 * Declares the battle screen's view calls; @OneExecution on the interface makes one-execution the
 * default strategy for every method.
 */
package com.briletec.artquiz.battles.presentation.views

import android.graphics.drawable.Drawable
import com.briletec.artquiz.battles.presentation.activities.BattleOut
import com.briletec.artquiz.battles.presentation.activities.EndGameIn
import com.briletec.artquiz.battles.presentation.models.BattleViewModel
import com.briletec.artquiz.views.AppView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface BattleView: AppView {
    /**
     * Overrides that default, so the latest init stays queued and is replayed to each view that
     * attaches.
     */
    @AddToEndSingle
    fun init(viewModel: BattleViewModel)

    fun showRivalHintUse(hintIcon: Drawable)
    fun tick()

    fun askLeave()

    fun setBattleResult(out: BattleOut)
    fun showEndGame(input: EndGameIn)
    fun exit()

}
