/*
 * When called, shows the questions-unavailable message if selection has not completed, otherwise
 * opens the presenter's selected level for its category.
 */
package com.briletec.artquiz.presenters

class LevelsPresenterUpdateViewsClosure6(private val selectionCompleted: Boolean, private val presenter: LevelsPresenter) : () -> Unit {
    override fun invoke() {
        if (!selectionCompleted)
            presenter.viewState.showQuestionsUnavailableMsg()
        else
            presenter.viewState.showLevelQuestions(presenter.args.category, presenter.selectedLevel)
    }
}
