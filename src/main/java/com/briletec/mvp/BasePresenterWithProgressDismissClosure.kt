/*
 * Dismisses the presenter's progress only while the shared inProgress flag is true. Inside a
 * launchUI coroutine on presenterScope, it clears the flag and then calls dismissProgress.
 */
package com.briletec.mvp

import com.briletec.utils.launchUI

import java.util.concurrent.atomic.AtomicReference

import moxy.presenterScope

internal class BasePresenterWithProgressDismissClosure(
    private val inProgress: AtomicReference<Boolean?>,
    private val presenter: BasePresenter<*>
) : () -> Unit {

    override fun invoke() {
        // A false or null flag leaves progress untouched.
        if (inProgress.get() == true) {
            presenter.presenterScope.launchUI {
                inProgress.set(false)
                presenter.dismissProgress()
            }
        }
    }
}
