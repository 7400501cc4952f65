/*
 * Suspends the calling coroutine until the job returned by the presenter's loadProfile has
 * finished.
 */
package com.briletec.artquiz.presenters

import kotlinx.coroutines.CoroutineScope

/**
 * waits until the profile is loaded
 */
internal class BattlesPresenterAwaitEventsAndReplayJobClosure1x1(
    private val presenter: BattlesPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadProfile().join()
    }
}
