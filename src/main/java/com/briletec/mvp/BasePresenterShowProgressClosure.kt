/*
 * Shows the presenter's progress indicator after an optional delay. When no mode is given, it uses
 * REFRESH if the presenter has content and LOADING otherwise.
 */
package com.briletec.mvp

import com.briletec.ui.controls.ProgressMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BasePresenterShowProgressClosure(
    private val delayMillis: Long,
    private val presenter: BasePresenter<*>,
    private val mode: ProgressMode?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A zero or negative delay skips waiting and shows progress at once.
        if (delayMillis > 0) {
            delay(delayMillis)
        }
        (presenter.viewState as BaseView).showProgress(
            mode ?: if (presenter.hasContent) ProgressMode.REFRESH else ProgressMode.LOADING
        )
    }
}
