package com.briletec.artquiz.presenters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the nested closure on the IO dispatcher; a null result falls back to
 * presenter.model.fabergeCount, so the caller always gets an Int.
 */
internal class EventPresenterOnFirstViewAttachNewCoinsClosure3x1(
    private val presenter: EventPresenter
) : suspend () -> Int {
    // Falls back to the locally known count when the server gives no value
    override suspend fun invoke(): Int =
        withContext(Dispatchers.IO, EventPresenterOnFirstViewAttachNewCoinsClosure3x1x1(presenter))
            ?: presenter.model.fabergeCount
}
