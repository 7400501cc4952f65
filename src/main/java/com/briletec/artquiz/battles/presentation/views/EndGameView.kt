/*
 * The contract a presenter drives when a battle's end screen is shown. Calls are delivered once to
 * an attached view by default, while init is kept and replayed to any view that attaches later.
 */
package com.briletec.artquiz.battles.presentation.views

import com.briletec.artquiz.battles.presentation.activities.EndGameOut
import com.briletec.artquiz.battles.presentation.models.EndGameViewModel
import com.briletec.artquiz.screens.QuestionsIn
import com.briletec.artquiz.views.AppView

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface EndGameView : AppView {
    @AddToEndSingle
    fun init(model: EndGameViewModel)

    fun startConfetti()

    fun setEndGameResult(out: EndGameOut)

    fun showBattleQuestions(input: QuestionsIn)

    fun exit()
}
