/*
 * Function object bound to one level model and its presenter: an active level becomes the selected
 * level and redraws views, while an inactive one shows an unavailable message.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.LevelModel

internal class LevelsPresenterMapToViewModelClosure1x1(
    private val model: LevelModel,
    private val presenter: LevelsPresenter
) : () -> Unit {

    override fun invoke() {
        if (model.active) {
            presenter.selectedLevel = model.number
            // With no data loaded, the selected level still changes but nothing is redrawn.
            presenter.data?.run {
                presenter.updateViews(this, hasNoData = false)
            }
        } else {
            presenter.viewState.showLevelUnavailableMsg()
        }
    }
}
