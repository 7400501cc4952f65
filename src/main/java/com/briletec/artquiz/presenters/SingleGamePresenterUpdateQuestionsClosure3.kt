/*
 * Two-argument function that passes its second question view model to changeTo on the first and
 * returns Unit.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.viewmodels.SingleGameQuestionViewModel

internal object SingleGamePresenterUpdateQuestionsClosure3: Function2<SingleGameQuestionViewModel, SingleGameQuestionViewModel, Unit> {
    override fun invoke(transferTo: SingleGameQuestionViewModel, it: SingleGameQuestionViewModel) {
        transferTo.changeTo(it)
    }

}
