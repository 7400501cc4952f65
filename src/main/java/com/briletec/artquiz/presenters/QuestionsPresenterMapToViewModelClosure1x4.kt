/*
 * Reacts to a collapsed line count reported for one question model: when the question has a
 * description and it takes at most one line, extra expand lines are cleared and the collapse and
 * more-button flags are reset.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.viewmodels.QuestionViewModel
import com.briletec.databinding.observable.value
import com.briletec.utils.launchUI
import moxy.presenterScope

// When the description fits in a single line, no expand control is needed.
internal class QuestionsPresenterMapToViewModelClosure1x4(
    private val model: QuestionViewModel,
    private val presenter: QuestionsPresenter
) : (Int) -> Unit {
    override fun invoke(collapsedLines: Int) {
        if (collapsedLines <= 1 && model.hasDescr.value) {
            model.expandExtraLines.value = 0
            // Only the collapse and more-button flags are set inside a coroutine launched in the
            // presenter's scope; expandExtraLines is set directly.
            presenter.presenterScope.launchUI {
                model.collapsed.value = false
                model.hasMoreButton.value = false
            }
        }
    }
}
