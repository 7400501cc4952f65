/*
 * Moxy view contract: commands run once by default, while only the latest init call stays queued
 * for views.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.AnswerDescrViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface AnswerDescrView: AppView {

    @AddToEndSingle
    fun init(model: AnswerDescrViewModel)

    fun exit(requestKey: String)

}
