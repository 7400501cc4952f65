/*
 * Update step for answer view models: it calls changeTo on the first item, passing the second.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.viewmodels.SingleGameAnswerViewModel

internal object SingleGamePresenterUpdateAnswersClosure3 :
        (SingleGameAnswerViewModel, SingleGameAnswerViewModel) -> Unit {
    override fun invoke(f: SingleGameAnswerViewModel, s: SingleGameAnswerViewModel) {
        f.changeTo(s)
    }
}
