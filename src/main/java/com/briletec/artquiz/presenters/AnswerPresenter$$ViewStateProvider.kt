/*
 * Supplies Moxy with the answer view state; each getViewState call returns a new AnswerView$$State
 * instance.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`AnswerView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AnswerPresenter$$ViewStateProvider`
         : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AnswerView$$State`()
    }
}
