/*
 * A coroutine block that dismisses the presenter's progress and ignores the scope it receives.
 */
package com.briletec.mvp

import kotlinx.coroutines.CoroutineScope

internal class BasePresenterWithProgressClosure1x1(
    private val presenter: BasePresenter<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.dismissProgress()
    }
}
