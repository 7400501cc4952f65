/*
 * Lists the calls a Moxy view for a single game accepts; the class-level OneExecution makes each
 * call run once, while init overrides it with AddToEndSingle so a view that attaches later still
 * receives the latest model.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.Question
import com.briletec.artquiz.screens.SingleGameOut
import com.briletec.artquiz.viewmodels.SingleGameViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SingleGameView: AppView {
    @AddToEndSingle
    fun init(model: SingleGameViewModel)

    fun showAnswerDescr(category: CategoryDetails, question: Question, correct: Boolean)
    fun dragNext()
    fun setResult(data: SingleGameOut)
    fun exit()
    fun showQuitLevel(category: CategoryDetails)
}
