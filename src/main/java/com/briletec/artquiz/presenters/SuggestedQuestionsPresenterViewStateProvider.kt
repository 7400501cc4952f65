/*
 * Supplies the view state for SuggestedQuestionsView by returning a new
 * SuggestedQuestionsView$$State on each getViewState call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`SuggestedQuestionsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SuggestedQuestionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SuggestedQuestionsView$$State`()
}
