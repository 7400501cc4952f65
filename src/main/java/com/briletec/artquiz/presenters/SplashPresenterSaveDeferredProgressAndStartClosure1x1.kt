package com.briletec.artquiz.presenters

internal object SplashPresenterSaveDeferredProgressAndStartClosure1x1: Function0<Boolean> {
    /**
     * Always reports false, meaning no deferred progress was saved.
     */
    override fun invoke() = false
}
