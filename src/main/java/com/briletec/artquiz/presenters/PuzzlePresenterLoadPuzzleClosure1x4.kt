package com.briletec.artquiz.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Starts the level music no earlier than two seconds after startTime.
internal class PuzzlePresenterLoadPuzzleClosure1x4(
    private val startTime: Long,
    private val presenter: PuzzlePresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits the rest of two seconds since startTime, never negative: 500 ms elapsed gives 1500
        // ms, 2500 ms elapsed gives 0.
        delay((2000 - (System.currentTimeMillis() - startTime)).coerceAtLeast(0))
        presenter.playMusic(presenter.args.story.levelMusic)
    }
}
