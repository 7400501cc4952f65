/*
 * Supplies Moxy with the answer-description view state; each getViewState call returns a new
 * AnswerDescrView$$State instance.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`AnswerDescrView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AnswerDescrPresenter$$ViewStateProvider`
         : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AnswerDescrView$$State`()
    }
}
