/*
 * Handles a tap on an answer. If the question has no selected answer yet, it records the answer id
 * in the presenter's userAnswers map under the question id, refreshes the answers, and plays the
 * correct or incorrect sound. After a one-second delay it asks the view to show the answer
 * description.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.model.Answer
import com.briletec.artquiz.model.Question
import com.briletec.artquiz.music.SoundsPlayer
import com.briletec.utils.launchHere
import kotlinx.coroutines.delay
import moxy.presenterScope

internal class SingleGamePresenterMapToViewModelClosure1x1(
        private val selectedAnswerId: Int?,
        private val presenter: SingleGamePresenter,
        private val question: Question,
        private val answer: Answer
) : () -> Unit {

    override fun invoke() {
        // Only the first answer given to a question is taken
        if (selectedAnswerId == null) {
            presenter.userAnswers[question.id] = answer.id

            presenter.updateAnswers()

            SoundsPlayer.play(if (answer.isCorrect) R.raw.correct_answer else R.raw.incorrect_answer)
            // The delayed call is launched in presenterScope, so invoke returns at once instead of
            // waiting out the second.
            launchHere(presenter.presenterScope) {
                delay(1000)
                presenter.viewState.showAnswerDescr(presenter.args.category, question, answer.isCorrect)
            }
        }
    }
}
