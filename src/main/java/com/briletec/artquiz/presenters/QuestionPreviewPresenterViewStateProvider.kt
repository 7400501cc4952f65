/*
 * Gives Moxy the view state for QuestionPreviewPresenter: each getViewState call builds and
 * returns a new QuestionPreviewView$$State.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`QuestionPreviewView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `QuestionPreviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `QuestionPreviewView$$State`()
    }
}
