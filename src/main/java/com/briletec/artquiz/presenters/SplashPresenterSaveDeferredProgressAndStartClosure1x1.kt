package com.briletec.artquiz.presenters

internal object SplashPresenterSaveDeferredProgressAndStartClosure1x1: Function0<Boolean> {
    /**
     * Always reports false: no retries, so each deferred result is tried once and what fails stays
     * queued.
     */
    override fun invoke() = false
}
