/*
 * Gives Moxy the view state object that holds commands for QuestionsView.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`QuestionsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `QuestionsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `QuestionsView$$State`()
    }
}
