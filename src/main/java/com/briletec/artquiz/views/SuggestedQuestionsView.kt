/*
 * Screen contract adding one call, init, which hands the view its SuggestedQuestionsViewModel.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.SuggestedQuestionsViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface SuggestedQuestionsView : AppView {

    fun init(model: SuggestedQuestionsViewModel)
}
