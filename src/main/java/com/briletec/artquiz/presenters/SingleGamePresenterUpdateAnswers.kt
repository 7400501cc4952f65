/*
 * Identity test for answer view models: two items count as the same when their ids match.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.viewmodels.SingleGameAnswerViewModel

internal object SingleGamePresenterUpdateAnswersClosure2 :
        (SingleGameAnswerViewModel, SingleGameAnswerViewModel) -> Boolean {
    override fun invoke(f: SingleGameAnswerViewModel, s: SingleGameAnswerViewModel): Boolean = f.id == s.id
}
