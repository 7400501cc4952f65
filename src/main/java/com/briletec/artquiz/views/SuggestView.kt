/*
 * SuggestView contract: init is kept and replayed to reattached views, while showSuccess and
 * showPreview each run only once.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.model.battles.QuestionModel
import com.briletec.artquiz.viewmodels.SuggestViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SuggestView : AppView {

    @AddToEndSingle
    fun init(model: SuggestViewModel)

    fun showSuccess()

    fun showPreview(model: QuestionModel)

}
