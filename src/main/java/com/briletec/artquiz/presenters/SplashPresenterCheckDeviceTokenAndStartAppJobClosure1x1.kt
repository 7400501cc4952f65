/*
 * Suspending block run in a coroutine scope; it ignores the scope and calls updateDeviceToken on
 * the SplashPresenter it was built with.
 */
package com.briletec.artquiz.presenters

import kotlinx.coroutines.CoroutineScope

internal class SplashPresenterCheckDeviceTokenAndStartAppJobClosure1x1(
    private val presenter: SplashPresenter
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.updateDeviceToken()
    }
}
