/*
 * Adds init and showPreview to AppView; init falls under the interface-wide @AddToEndSingle, which
 * keeps its latest call for replay.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.battles.QuestionModel
import com.briletec.artquiz.viewmodels.QuestionsViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface QuestionsView : AppView {
    fun init(model: QuestionsViewModel)
    /**
     * Overrides that default, so each preview is delivered once.
     */
    @OneExecution
    fun showPreview(model:QuestionModel,title:String,category: Category?)
}
