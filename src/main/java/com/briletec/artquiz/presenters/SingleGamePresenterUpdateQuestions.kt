/*
 * Identity test for question view models: two items are treated as the same exactly when their ids
 * are equal.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.viewmodels.SingleGameQuestionViewModel

internal object SingleGamePresenterUpdateQuestionsClosure2 :
        (SingleGameQuestionViewModel, SingleGameQuestionViewModel) -> Boolean {
    override fun invoke(f: SingleGameQuestionViewModel, s: SingleGameQuestionViewModel): Boolean = f.id == s.id
}
